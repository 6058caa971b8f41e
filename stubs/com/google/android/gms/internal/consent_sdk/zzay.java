// Stands in for a User Messaging Platform consent-information value handed to the app's
// ConsentInfoCallback.
package com.google.android.gms.internal.consent_sdk;

public final class zzay {
}
