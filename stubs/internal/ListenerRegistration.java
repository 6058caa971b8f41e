// Stands in for Play services' RegistrationMethods: the register method, the unregister call and
// the on-connection runnable.
package internal;

import calls.RegistrationCall;

public final class ListenerRegistration {
    public final RegistrationParams params;
    public final RegistrationCall unregisterCall;
    public final TaskRunner runner;

    public ListenerRegistration(RegistrationParams params, RegistrationCall unregisterCall, TaskRunner runner) {
        this.params = params;
        this.unregisterCall = unregisterCall;
        this.runner = runner;
    }
}
