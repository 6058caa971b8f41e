/*
 * Checks, under Robolectric, that CodecInfo.parseCodecString turns a four-byte buffer into a codec
 * string or null, that the one-argument zza calls on CodecInfo hand the constructor's string to
 * the callback they are given, and that the no-argument zza returns a Handler whose looper thread
 * is named OverlayDisplayService. The second test carries settings from RequestBuilder into
 * RequestOptions, and from ConsentRequestBuilder into ConsentSettings.
 */
package app.consent;

import static org.junit.Assert.*;

import android.os.Handler;

import com.google.android.gms.internal.ads.Gm;
import com.google.android.gms.internal.ads.at;
import com.google.android.gms.internal.ads.om;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.params.ConsentRequestBuilder;
import app.request.RequestBuilder;

@RunWith(RobolectricTestRunner.class)
public class ConsentTest {

    /**
     * Puts header and levelByte third and fourth, behind two fixed 9s, and wraps the four bytes in
     * at. A rejected input gives a null CodecInfo, which maps to null so it can be asserted
     * directly.
     */
    private static String codec(int header, int levelByte) {
        CodecInfo info = CodecInfo.parseCodecString(new at(new byte[]{9, 9, (byte) header, (byte) levelByte}));
        return info == null ? null : info.codecString;
    }

    @Test
    public void parsesCodecStringsAndStartsItsThread() {
        assertEquals("hev1.08.06", codec(16, 48));
        assertEquals("dvhe.04.01", codec(8, 8));
        assertEquals("dvhe.05.63", codec(11, 248));
        assertEquals("dvhe.07.00", codec(14, 0));
        assertEquals("avc3.09.12", codec(18, 96));
        // A third byte of 12 or 2 is rejected, even with the level byte 48 that worked alongside
        // 16.
        assertNull(codec(12, 48));
        assertNull(codec(2, 48));
        List<String> seen = new ArrayList<>();
        new CodecInfo("x", 1).zza((om) value -> seen.add("om " + value));
        new CodecInfo("y").zza((Gm) value -> seen.add("Gm " + value));
        assertEquals(List.of("om x", "Gm y"), seen);
        // The Object returned is cast to Handler. Quitting its looper afterwards lets that thread
        // end with the test.
        Handler handler = (Handler) new CodecInfo().zza();
        assertEquals("OverlayDisplayService", handler.getLooper().getThread().getName());
        handler.getLooper().quit();
    }

    @Test
    public void settingsComeFromTheirBuilders() {
        RequestBuilder requestBuilder = new RequestBuilder(null);
        requestBuilder.maxAdContentRating = 3;
        // A content rating alone leaves the options disabled; adding one test device id enables
        // them.
        assertFalse(requestBuilder.build().enabled);
        requestBuilder.testDeviceIds.add("device");
        RequestOptions options = requestBuilder.build();
        assertTrue(options.enabled);
        assertEquals(3, options.maxAdContentRating);
        ConsentRequestBuilder builder = new ConsentRequestBuilder(6);
        builder.testDeviceId = "device";
        builder.requestOptions = options;
        ConsentSettings settings = new ConsentSettings(builder);
        assertEquals(options, settings.requestOptions);
        assertFalse(settings.debugEnabled);
        // testDeviceId accepts any object, so an Integer compiles. It then fails with
        // ClassCastException inside the ConsentSettings constructor.
        builder.testDeviceId = 5;
        try {
            new ConsentSettings(builder);
            fail();
        } catch (ClassCastException expected) {
        }
        // UNKNOWN has to stay the first constant, at ordinal 0.
        assertEquals(0, RequirementStatus.UNKNOWN.ordinal());
    }
}
