// Stands in for Play services' RegistrationMethods.Builder: the register and unregister calls, the
// listener holder and the method key.
package internal;

import calls.RegistrationCall;
import support.ListenerCallback;

public final class RegistrationBuilder {
    public RegistrationCall register;
    public ListenerCallback unregister;
    public ListenerHandle holder;
    public int methodKey;
}
