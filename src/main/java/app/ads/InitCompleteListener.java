/*
 * After the ads SDK finishes starting, sets up request settings for the second splash screen. It
 * builds a RequestBuilder with a content-rating cap and one test device id, then a ConsentSettings
 * from a ConsentRequestBuilder. It stores the object returned by zza.a(splashTwo).b() in
 * SplashTwo.consentForm. Finally it calls that object's b method with the activity, the settings,
 * an ObjectHolder and a ConsentFailureListener.
 */
package app.ads;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.internal.consent_sdk.zza;
import com.quick.simple.calculator.SplashTwo;

import app.common.ObjectHolder;
import app.consent.ConsentSettings;
import app.listeners.ConsentFailureListener;
import app.params.ConsentRequestBuilder;
import app.request.RequestBuilder;

public final class InitCompleteListener implements OnInitializationCompleteListener {
    public final SplashTwo activity;

    public InitCompleteListener(SplashTwo splashTwo) {
        this.activity = splashTwo;
    }

    @Override // com.google.android.gms.ads.initialization.OnInitializationCompleteListener
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        int i = SplashTwo.defaultState;
        SplashTwo splashTwo = this.activity;
        RequestBuilder requestBuilder = new RequestBuilder(splashTwo);
        requestBuilder.maxAdContentRating = 3;
        requestBuilder.testDeviceIds.add("75382FD9A6884890B69F15CAA62BDE44");
        requestBuilder.build();
        ConsentRequestBuilder consentBuilder = new ConsentRequestBuilder(6);
        consentBuilder.debugEnabled = false;
        ConsentSettings settings = new ConsentSettings(consentBuilder);
        (splashTwo.consentForm = zza.a(splashTwo).b()).b(splashTwo, settings, new ObjectHolder(splashTwo), new ConsentFailureListener(splashTwo));
    }
}
