package vpn.tunnel;

/**
 * The proxy configuration that the tunnel hands to the Xray proxy service.
 */
public final class VpnConfig {
    private final String configJson;

    public VpnConfig(String configJson) {
        this.configJson = configJson;
    }

    public final String getConfigJson() {
        return this.configJson;
    }
}
