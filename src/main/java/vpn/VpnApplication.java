/*
 * Application that binds to the proxy service at startup and, once the binding arrives, wraps the
 * returned binder in a backend and a tunnel manager that the rest of the app fetches.
 */
package vpn;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import vpn.proxy.IXrayProxyService;
import vpn.proxy.XrayProxyService;
import vpn.tunnel.VpnTunnelManager;
import vpn.tunnel.VpnTunnelManagerImpl;
import vpn.tunnel.XrayVpnBackend;

public class VpnApplication extends Application {
    /**
     * Stays null until onServiceConnected runs, which happens on the main thread after onCreate
     * has returned.
     */
    private VpnTunnelManager tunnelManager;

    private final ServiceConnection connection = new ServiceConnection() {
        public void onServiceConnected(ComponentName name, IBinder binder) {
            tunnelManager = new VpnTunnelManagerImpl(new XrayVpnBackend(IXrayProxyService.Stub.asInterface(binder)));
        }

        public void onServiceDisconnected(ComponentName name) {
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        bindService(new Intent(this, XrayProxyService.class), connection, BIND_AUTO_CREATE);
    }

    public VpnTunnelManager getTunnelManager() {
        return tunnelManager;
    }
}
