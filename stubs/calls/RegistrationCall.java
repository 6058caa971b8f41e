// Stands in for Play services' location remote calls: kind 10 requests location updates for the
// callback's holder; the (builder, key) form is the unregister call, its key in argument (the
// client's unregisterListener does that work here).
package calls;

import com.google.android.gms.location.LocationRequest;

import internal.ListenerHandleKey;
import internal.RegistrationBuilder;
import support.FusedLocationClient;
import support.ListenerCallback;
import tasks.CompletionSource;

public final class RegistrationCall {
    public final Object owner;
    public final int kind;
    public final Object argument;

    public RegistrationCall(Object owner, int kind, Object argument) {
        this.owner = owner;
        this.kind = kind;
        this.argument = argument;
    }

    public RegistrationCall(RegistrationBuilder builder, ListenerHandleKey key) {
        this(builder, 0, key);
    }

    /** The kind 10 call: registers the holder with the client. */
    public void call(FusedLocationClient client, CompletionSource source) {
        client.requestLocationUpdates((LocationRequest) argument, ((ListenerCallback) owner).holder);
        source.setResult(null);
    }
}
