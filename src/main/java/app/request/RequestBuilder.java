/*
 * Mutable option collector: callers set maxAdContentRating and add test device ids, then build
 * wraps the builder in a RequestOptions.
 */
package app.request;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.consent.RequestOptions;

/** Collects the ad request options: the content rating cap and the test devices. */
public final class RequestBuilder {
    public final Context context;
    public int maxAdContentRating;
    /**
     * The list starts empty, so build reports the options as disabled until an id is added;
     * maxAdContentRating defaults to 0.
     */
    public List<String> testDeviceIds = new ArrayList<>();

    public RequestBuilder(Context context) {
        this.context = context;
    }

    /** The options are enabled when at least one test device was added. */
    public final RequestOptions build() {
        return new RequestOptions(!testDeviceIds.isEmpty(), this);
    }
}
