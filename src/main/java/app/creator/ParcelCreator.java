/*
 * Rebuilds a StatusResult from a parcel by walking the field headers, reading field 1 with
 * Status.CREATOR and jumping past every other field.
 */
package app.creator;

import android.os.Parcel;
import android.os.Parcelable;

import app.support.StatusResult;

import com.google.android.gms.common.api.Status;

/**
 * Reads back what StatusResult.writeToParcel wrote; kind 27 is the only kind in use. The object
 * header gives the length of the fields that follow; each field has its own header (id in the low
 * half, length after it), field 1 is the status and any other field is skipped.
 */
public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The first int of the object header is discarded; only the length that follows is used.
        parcel.readInt();
        int length = parcel.readInt();
        // end marks where this object's fields stop, so data after them in the same parcel is not
        // read as fields.
        int end = parcel.dataPosition() + length;
        Status status = null;
        while (parcel.dataPosition() < end) {
            int field = parcel.readInt();
            int size = parcel.readInt();
            int start = parcel.dataPosition();
            if ((field & 0xFFFF) == 1) {
                status = Status.CREATOR.createFromParcel(parcel);
            }
            // Seeking to start + size keeps the walk aligned whatever the field reader consumed,
            // e.g. a field starting at position 40 with size 12 always moves on to 52.
            parcel.setDataPosition(start + size);
        }
        // If field 1 is absent, status stays null and the StatusResult is built with null.
        return new StatusResult(status);
    }

    @Override
    public final Object[] newArray(int size) {
        return new StatusResult[size];
    }
}
