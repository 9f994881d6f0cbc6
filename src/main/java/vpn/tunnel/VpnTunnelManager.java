/*
 * Non-suspending contract exposing tunnel state and statistics and requesting state changes.
 */
package vpn.tunnel;

import kotlinx.coroutines.flow.StateFlow;

public interface VpnTunnelManager {
    StateFlow getTunnelState();

    VpnStatistics getStatistics();

    void setState(VpnTunnelState tunnelState, VpnConfig vpnConfig);
}
