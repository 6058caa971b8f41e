/*
 * Stores the requesting object and answers the consent-update success callback; the callback body
 * is empty, so success changes no state here.
 */
package app.common;

import com.google.android.ump.ConsentInformation;

/**
 * Holds the activity that asked for a consent information update and hears its success. Success
 * means the consent state is known; with no form required nothing more is needed.
 */
public final class ObjectHolder implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final Object value;

    public ObjectHolder(Object value) {
        this.value = value;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
    }
}
