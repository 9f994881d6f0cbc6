/*
 * Tunnel manager that forwards state and statistics reads straight to its backend and runs each
 * state change as a coroutine, so callers never wait on the binder.
 */
package vpn.tunnel;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.StateFlow;

public final class VpnTunnelManagerImpl implements VpnTunnelManager {
    private final VpnBackend backend;
    // Binder calls block, so the backend runs on the IO dispatcher.
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());

    public VpnTunnelManagerImpl(VpnBackend backend) {
        this.backend = backend;
    }

    public StateFlow getTunnelState() {
        return this.backend.getTunnelState();
    }

    public VpnStatistics getStatistics() {
        return this.backend.getStatistics();
    }

    /**
     * Returns before the backend acts, so the result shows up later in getTunnelState; the backend
     * returns without suspending, so the continuation is passed through unused.
     */
    public void setState(VpnTunnelState tunnelState, VpnConfig vpnConfig) {
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> this.backend.setState(tunnelState, vpnConfig, continuation));
    }
}
