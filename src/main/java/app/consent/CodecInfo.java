/*
 * Carries a type tag and a string and implements two SDK interfaces. Its static parser turns two
 * values read from an at into a codec string or null. zza(Object) hands the string to one of two
 * listener types depending on the tag. zza() starts a HandlerThread named by the string and
 * returns a Handler on its looper.
 */
package app.consent;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;

import com.google.android.gms.internal.ads.Gm;
import com.google.android.gms.internal.ads.at;
import com.google.android.gms.internal.ads.cA;
import com.google.android.gms.internal.ads.dm;
import com.google.android.gms.internal.ads.om;

public final class CodecInfo implements dm, cA {
    /**
     * Only 1 routes zza(Object) to an om listener; the no-argument constructor sets 3 and the
     * one-argument constructor sets 0.
     */
    public final int type;
    public final String codecString;

    public CodecInfo() {
        this.type = 3;
        this.codecString = "OverlayDisplayService";
    }

    public CodecInfo(String codecString) {
        this.type = 0;
        this.codecString = codecString;
    }

    // Builds a codec string of the form "<type>.0<profile>.<level>" from two header bytes.
    public static CodecInfo parseCodecString(at data) {
        String codecType;
        data.j(2);
        int header = data.v();
        // For example, a header of 10 gives profile 5 and levelHighBit 0.
        int profile = header >> 1;
        int levelHighBit = header & 1;
        int levelByte = data.v();
        // Profiles 4, 5 and 7 map to dvhe, 8 to hev1 and 9 to avc3; any other profile returns
        // null.
        if(profile != 4 && profile != 5 && profile != 7) {
            if(profile == 8) {
                codecType = "hev1";
            }
            else if(profile == 9) {
                codecType = "avc3";
            }
            else {
                return null;
            }
        }
        else {
            codecType = "dvhe";
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(codecType);
        stringBuilder.append(".0");
        stringBuilder.append(profile);
        // Level takes the second value shifted right by 3, with the header's low bit placed at bit
        // 5; levelByte 48 with levelHighBit 0 gives 6, so the result reads dvhe.05.06.
        int level = (levelByte >> 3) | (levelHighBit << 5);
        // Pads one-digit levels to two digits: 6 becomes .06, while 12 stays .12.
        stringBuilder.append((level < 10 ? ".0" : "."));
        stringBuilder.append(level);
        return new CodecInfo(stringBuilder.toString());
    }

    @Override  // com.google.android.gms.internal.ads.cA
    public void zza(Object listener) {
        // Types 0 and 3, and any value other than 1, take the Gm branch.
        switch(this.type) {
            case 1: {
                ((om)listener).g(this.codecString);
                return;
            }
            default: {
                ((Gm)listener).zzf(this.codecString);
            }
        }
    }

    @Override  // com.google.android.gms.internal.ads.dm
    public Object zza() {
        // Each call starts a new thread at background priority, named codecString. It is not
        // quit here.
        HandlerThread handlerThread = new HandlerThread(this.codecString, Process.THREAD_PRIORITY_BACKGROUND);
        handlerThread.start();
        return new Handler(handlerThread.getLooper());
    }
    public CodecInfo(String codecString, int type) {
        this.type = type;
        this.codecString = codecString;
    }
}
