/*
 * Parcelable wrapper around a single Status, written as field 1 inside a header block; CREATOR is
 * a ParcelCreator built with argument 27.
 */
package app.support;

import android.os.Parcel;
import android.os.Parcelable;

import app.creator.ParcelCreator;
import app.parcel.ParcelableBase;

import com.google.android.gms.common.api.Status;

import v4.ViewFinder;

public final class StatusResult extends ParcelableBase {
    public static final Parcelable.Creator<StatusResult> CREATOR = new ParcelCreator(27);
    public final Status status;

    public StatusResult(Status status) {
        this.status = status;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // finishHeader takes the value that beginHeader returned, so every field write must sit
        // between the two calls.
        int i = ViewFinder.beginHeader(dest, 20293);
        ViewFinder.writeParcelable(dest, 1, this.status, flags);
        ViewFinder.finishHeader(dest, i);
    }
}
