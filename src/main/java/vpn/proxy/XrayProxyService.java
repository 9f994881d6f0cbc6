package vpn.proxy;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import xray.XrayCore;

public final class XrayProxyService extends Service {
    private final XrayCore core = new XrayCore();
    private String lastError;

    private final IXrayProxyService.Stub binder = new IXrayProxyService.Stub() {
        public int startOrRestart(String configJson) {
            synchronized (core) {
                core.stop();
                try {
                    core.start(configJson);
                    return 0;
                } catch (Exception e) {
                    lastError = e.getMessage();
                    return -1;
                }
            }
        }

        public void stop() {
            synchronized (core) {
                core.stop();
            }
        }

        public boolean isRunning() {
            synchronized (core) {
                return core.isRunning();
            }
        }

        public String getLastError() {
            synchronized (core) {
                return lastError;
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
