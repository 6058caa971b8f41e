/*
 * Subclasses supply only the writing; describeContents is final, returns 0 and cannot be
 * overridden.
 */
package app.parcel;

import android.os.Parcelable;

/** Parcelable whose contents never include file descriptors. */
public abstract class ParcelableBase implements Parcelable {
    @Override
    public final int describeContents() {
        return 0;
    }
}
