/*
 * Immutable holder of two base URLs and two paths, set once in the constructor with no checks, so
 * null or empty values pass through unchanged.
 */
package vpn.network;

public final class AppConfig {
    private final String apiBaseUrl;
    private final String anonymousKeyPath;
    private final String authBaseUrl;
    private final String registerPath;

    public AppConfig(String apiBaseUrl, String anonymousKeyPath, String authBaseUrl, String registerPath) {
        this.apiBaseUrl = apiBaseUrl;
        this.anonymousKeyPath = anonymousKeyPath;
        this.authBaseUrl = authBaseUrl;
        this.registerPath = registerPath;
    }

    public final String getApiBaseUrl() {
        return this.apiBaseUrl;
    }

    public final String getAnonymousKeyPath() {
        return this.anonymousKeyPath;
    }

    public final String getAuthBaseUrl() {
        return this.authBaseUrl;
    }

    public final String getRegisterPath() {
        return this.registerPath;
    }
}
