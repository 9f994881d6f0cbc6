/*
 * Bound service exposing one core through a binder: start it with JSON, stop it, ask if it runs,
 * read the last failure message.
 */
package vpn.proxy;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import xray.XrayCore;

public final class XrayProxyService extends Service {
    private final XrayCore core = new XrayCore();
    private String lastError;

    private final IXrayProxyService.Stub binder = new IXrayProxyService.Stub() {
        // Stopping first turns a call while running into a restart; if start throws, the core
        // stays stopped, and lastError keeps that message even after later successes.
        public synchronized int startOrRestart(String configJson) {
            core.stop();
            try {
                core.start(configJson);
                return 0;
            } catch (Exception e) {
                lastError = e.getMessage();
                return -1;
            }
        }

        public synchronized void stop() {
            core.stop();
        }

        public synchronized boolean isRunning() {
            return core.isRunning();
        }

        public synchronized String getLastError() {
            return lastError;
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
