/*
 * Robolectric tests that boot the real application against a locally built proxy service and drive
 * the tunnel manager through up, failed-start and down transitions. They also check that a backend
 * whose binder throws on every call reports DOWN.
 */
package vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowTrafficStats;

import vpn.proxy.IXrayProxyService;
import vpn.proxy.XrayProxyService;
import vpn.tunnel.VpnConfig;
import vpn.tunnel.VpnTunnelManager;
import vpn.tunnel.VpnTunnelState;
import vpn.tunnel.XrayVpnBackend;

@RunWith(RobolectricTestRunner.class)
@Config(application = VpnApplicationTest.HostedVpnApplication.class)
public class VpnApplicationTest {
    /** The host part: Robolectric hands bindService only a binder registered before the call. */
    public static class HostedVpnApplication extends VpnApplication {
        /**
         * Kept so the test can open its own client to the same service and check whether the core
         * runs.
         */
        IBinder binder;

        @Override
        public void onCreate() {
            // Creates the service through Robolectric's lifecycle and keeps the binder its onBind
            // returns.
            binder = Robolectric.buildService(XrayProxyService.class).create().get().onBind(new Intent());
            shadowOf(this).setComponentNameAndServiceForBindService(new ComponentName(this, XrayProxyService.class), binder);
            super.onCreate();
        }
    }

    @Test
    public void bringsTheTunnelUpAndDownThroughTheProxyService() throws Exception {
        HostedVpnApplication app = (HostedVpnApplication) RuntimeEnvironment.getApplication();
        // Running queued main-looper work delivers onServiceConnected; before this,
        // getTunnelManager returns null.
        shadowOf(Looper.getMainLooper()).idle();
        VpnTunnelManager manager = app.getTunnelManager();
        IXrayProxyService proxy = IXrayProxyService.Stub.asInterface(app.binder);
        ShadowTrafficStats.setTotalRxBytes(2048);
        ShadowTrafficStats.setTotalTxBytes(512);
        // Statistics pass straight through from the shadowed counters: 2048 in, 512 out.
        assertEquals(2048, manager.getStatistics().getTotalRxBytes());
        assertEquals(512, manager.getStatistics().getTotalTxBytes());

        manager.setState(VpnTunnelState.UP, new VpnConfig("{}"));
        awaitState(manager, VpnTunnelState.UP);
        assertTrue(proxy.isRunning());

        // An empty string is not a JSON object, so start throws, startOrRestart returns -1 and the
        // backend settles on DOWN with the core stopped.
        manager.setState(VpnTunnelState.UP, new VpnConfig(""));
        awaitState(manager, VpnTunnelState.DOWN);
        assertFalse(proxy.isRunning());

        manager.setState(VpnTunnelState.UP, new VpnConfig("{}"));
        awaitState(manager, VpnTunnelState.UP);
        // DOWN ignores the configuration and stops the core.
        manager.setState(VpnTunnelState.DOWN, new VpnConfig("{}"));
        awaitState(manager, VpnTunnelState.DOWN);
        assertFalse(proxy.isRunning());
    }

    @Test
    public void aDeadProxyServiceLeavesTheTunnelDown() {
        // Each transaction on this binder throws RemoteException, and with no local interface
        // attached, asInterface wraps it in a proxy that calls transact.
        XrayVpnBackend backend = new XrayVpnBackend(IXrayProxyService.Stub.asInterface(new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                throw new RemoteException("dead");
            }
        }));
        // A null continuation is enough because setState finishes without suspending.
        assertSame(Unit.INSTANCE, backend.setState(VpnTunnelState.UP, new VpnConfig("{}"), null));
        assertEquals(VpnTunnelState.DOWN, backend.getTunnelState().getValue());
    }

    private static void awaitState(VpnTunnelManager manager, VpnTunnelState state) throws InterruptedException {
        // Polls every 10 ms for at most 500 rounds, about five seconds, since state changes land
        // on another thread.
        for (int i = 0; i < 500 && manager.getTunnelState().getValue() != state; i++) {
            Thread.sleep(10);
        }
        assertEquals(state, manager.getTunnelState().getValue());
    }
}
