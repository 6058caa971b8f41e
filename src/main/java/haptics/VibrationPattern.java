package haptics;

import android.os.VibrationEffect;

/**
 * Stateless holder for the app's vibration effect, built on demand through
 * VibrationEffect.createPredefined.
 */
public final class VibrationPattern {

    /** The short click the app vibrates with. */
    public static VibrationEffect defaultEffect() {
        return VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK);
    }
}
