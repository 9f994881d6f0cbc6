/*
 * Contract for a tunnel backend: observable tunnel state, traffic counters, and a suspending state
 * change.
 */
package vpn.tunnel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.StateFlow;

public interface VpnBackend {
    StateFlow getTunnelState();

    VpnStatistics getStatistics();

    Object setState(VpnTunnelState tunnelState, VpnConfig vpnConfig, Continuation<? super Unit> continuation);
}
