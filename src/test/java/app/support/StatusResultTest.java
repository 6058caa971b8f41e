/*
 * Writes a StatusResult into a Parcel and checks the header and length words at its start. It then
 * reads the result back through CREATOR and checks the status code and that reading stops exactly
 * where writing ended.
 */
package app.support;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StatusResultTest {

    @Test
    public void writesStatusAsFieldOneAndReadsItBack() {
        Parcel parcel = Parcel.obtain();
        new StatusResult(new Status(7)).writeToParcel(parcel, 0);
        int end = parcel.dataPosition();
        parcel.setDataPosition(0);
        // object header and length, then field 1's header and length
        int[] expected = {0xFFFF0000 | 20293, end - 8, 0xFFFF0001, end - 16};
        for (int word : expected) {
            assertEquals(word, parcel.readInt());
        }
        parcel.setDataPosition(0);
        assertEquals(7, StatusResult.CREATOR.createFromParcel(parcel).status.statusCode);
        // Reading consumed exactly what was written and left nothing behind.
        assertEquals(end, parcel.dataPosition());
    }
}
