/*
 * Plain mutable holder: the three public fields start as false and null and are set directly by
 * callers.
 */
package app.params;

/** Collects the fields of ConsentSettings. Kind 6 is the only kind in use. */
public final class ConsentRequestBuilder {
    public final int kind;
    public boolean debugEnabled;
    public Object testDeviceId;
    public Object requestOptions;

    public ConsentRequestBuilder(int kind) {
        this.kind = kind;
    }
}
