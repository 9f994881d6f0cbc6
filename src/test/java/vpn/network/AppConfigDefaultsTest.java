/*
 * Checks that the defaults object hands out one shared configuration and that its four getters
 * return the expected base URLs and paths.
 */
package vpn.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class AppConfigDefaultsTest {
    @Test
    public void givesOneSharedConfigWithTheEndpoints() {
        AppConfig config = AppConfigDefaults.INSTANCE.getConfig();
        // Same instance on a second call, not an equal copy.
        assertSame(config, AppConfigDefaults.INSTANCE.getConfig());
        assertEquals("https://api-one.example", config.getApiBaseUrl());
        assertEquals("/client-api/v1/download-anonymous-key", config.getAnonymousKeyPath());
        assertEquals("https://api-two.example", config.getAuthBaseUrl());
        assertEquals("/auth/register", config.getRegisterPath());
    }
}
