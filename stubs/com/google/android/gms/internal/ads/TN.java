// Stands in for Firebase Remote Config's ConfigContainer.Builder, under the short name the app
// uses: b holds the configs, a() builds the container.
package com.google.android.gms.internal.ads;

import org.json.JSONException;
import org.json.JSONObject;

import configdata.ConfigContainer;

public final class TN {
    public JSONObject b = new JSONObject();

    public ConfigContainer a() throws JSONException {
        return new ConfigContainer(new JSONObject(b.toString()));
    }
}
