/*
 * The callback receives the provider itself, so the listener pulls the value with get.
 */
package app.inject;

/** Told when a provider has a value to give. */
public interface ProviderListener {
    void onChanged(Provider provider);
}
