/*
 * Singleton that holds one fixed AppConfig built from two base addresses and two request paths,
 * returned unchanged by every getConfig call.
 */
package vpn.network;

public final class AppConfigDefaults {
    public static final AppConfigDefaults INSTANCE = new AppConfigDefaults();

    private static final AppConfig config = new AppConfig(
            "https://api-one.example",
            "/client-api/v1/download-anonymous-key",
            "https://api-two.example",
            "/auth/register"
    );

    private AppConfigDefaults() {
    }

    public final AppConfig getConfig() {
        return config;
    }
}
