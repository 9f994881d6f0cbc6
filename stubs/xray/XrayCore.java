// Stand-in for the native Xray core, which no registry serves: it checks that the configuration is a
// JSON object and keeps a running flag. It moves no traffic.
package xray;

import org.json.JSONException;
import org.json.JSONObject;

public final class XrayCore {
    private boolean running;

    public void start(String configJson) throws JSONException {
        new JSONObject(configJson);
        running = true;
    }

    public void stop() {
        running = false;
    }

    public boolean isRunning() {
        return running;
    }
}
