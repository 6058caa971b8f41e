// Stands in for Play services' register-listener method: the builder it came from, the holder,
// the required features, auto-resolve and the method key.
package internal;

public final class RegistrationParams {
    public RegistrationBuilder builder;
    public ListenerHandle holder;
    public Object[] features;
    public boolean autoResolve;
    public int methodKey;
}
