/*
 * Immutable copy of a ConsentRequestBuilder's debug flag, test device id and request options,
 * taken once at construction.
 */
package app.consent;

import app.params.ConsentRequestBuilder;

public final class ConsentSettings {

    public final boolean debugEnabled;

    public final RequestOptions requestOptions;

    public final String testDeviceId;

    public ConsentSettings(ConsentRequestBuilder builder) {
        this.debugEnabled = builder.debugEnabled;
        // Both builder values are cast, so a value of another type throws ClassCastException here.
        this.testDeviceId = (String) builder.testDeviceId;
        this.requestOptions = (RequestOptions) builder.requestOptions;
    }
}
