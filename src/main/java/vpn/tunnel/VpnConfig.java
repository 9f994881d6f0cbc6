/*
 * Wraps the JSON configuration text that is handed unchanged to the proxy service on each UP
 * request.
 */
package vpn.tunnel;

public final class VpnConfig {
    private final String configJson;

    public VpnConfig(String configJson) {
        this.configJson = configJson;
    }

    public final String getConfigJson() {
        return this.configJson;
    }
}
