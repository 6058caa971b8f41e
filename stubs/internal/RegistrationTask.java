// Stands in for Play services' register-listener API call: runs the registration's register call
// against the client, completing the source.
package internal;

import support.FusedLocationClient;
import tasks.CompletionSource;

public final class RegistrationTask {
    public final ListenerRegistration registration;
    public final CompletionSource source;

    public RegistrationTask(ListenerRegistration registration, CompletionSource source) {
        this.registration = registration;
        this.source = source;
    }

    public void run(FusedLocationClient client) {
        registration.params.builder.register.call(client, source);
    }
}
