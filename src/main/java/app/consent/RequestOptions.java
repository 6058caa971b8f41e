/*
 * Immutable pair of an enabled flag and the maximum ad content rating copied from a
 * RequestBuilder.
 */
package app.consent;

import app.request.RequestBuilder;

public final class RequestOptions {
    public final boolean enabled;
    public final int maxAdContentRating;

    public RequestOptions(boolean enabled, RequestBuilder builder) {
        this.enabled = enabled;
        this.maxAdContentRating = builder.maxAdContentRating;
    }
}
