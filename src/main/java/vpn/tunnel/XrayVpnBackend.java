/*
 * Drives the proxy service over its binder and publishes each outcome in a state flow that starts
 * at DOWN; statistics come from device-wide counters, not the service.
 */
package vpn.tunnel;

import android.net.TrafficStats;
import android.os.RemoteException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import vpn.proxy.IXrayProxyService;

public final class XrayVpnBackend implements VpnBackend {
    private final IXrayProxyService proxyService;
    private final MutableStateFlow<VpnTunnelState> tunnelState = StateFlowKt.MutableStateFlow(VpnTunnelState.DOWN);

    public XrayVpnBackend(IXrayProxyService proxyService) {
        this.proxyService = proxyService;
    }

    public StateFlow getTunnelState() {
        return this.tunnelState;
    }

    /**
     * Totals cover the whole device since boot, and TrafficStats gives -1 where counters are
     * unsupported.
     */
    public VpnStatistics getStatistics() {
        return new VpnStatistics(TrafficStats.getTotalRxBytes(), TrafficStats.getTotalTxBytes());
    }

    /**
     * Finishes on the calling thread and returns Unit without suspending; UP passes through
     * CONNECTING to UP on result 0 or DOWN on any other, other states stop the service, and
     * vpnConfig is read only for UP.
     */
    public Object setState(VpnTunnelState tunnelState, VpnConfig vpnConfig, Continuation<? super Unit> continuation) {
        try {
            if (tunnelState == VpnTunnelState.UP) {
                this.tunnelState.setValue(VpnTunnelState.CONNECTING);
                int result = this.proxyService.startOrRestart(vpnConfig.getConfigJson());
                this.tunnelState.setValue(result == 0 ? VpnTunnelState.UP : VpnTunnelState.DOWN);
            } else {
                this.proxyService.stop();
                this.tunnelState.setValue(VpnTunnelState.DOWN);
            }
        } catch (RemoteException e) {
            this.tunnelState.setValue(VpnTunnelState.DOWN);
        }
        return Unit.INSTANCE;
    }
}
