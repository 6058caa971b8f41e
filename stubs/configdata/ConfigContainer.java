// Stands in for Firebase Remote Config's ConfigContainer: one set of key/value configs.
package configdata;

import com.google.android.gms.internal.ads.TN;

import org.json.JSONObject;

public final class ConfigContainer {
    public final JSONObject configs;

    public ConfigContainer(JSONObject configs) {
        this.configs = configs;
    }

    public static TN builder() {
        return new TN();
    }
}
