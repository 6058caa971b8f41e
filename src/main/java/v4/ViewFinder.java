/*
 * Static helpers that share no state. The parcel methods work as a set: beginHeader writes a
 * header word and a zero length and returns where the payload starts. The caller then writes the
 * payload, and finishHeader goes back to fill in its length; writeParcelable wraps one Parcelable
 * in that sequence. The other helpers cover view lookup, keyboard hiding, radix conversion,
 * argument checks and hash map sizing.
 */
package v4;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import java.math.BigInteger;

/**
 * Small static helpers: child view lookup, keyboard, radix conversion, argument checks, hash map
 * sizing, and the field headers of a parcel written field by field.
 */
public final class ViewFinder {

    /** The first view with this id among the children of root and their descendants, or null. */
    public static View findChild(View root, int id) {
        // A view that is not a ViewGroup has no children, so this returns null even when its own
        // id matches; root itself is never tested.
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            // findViewById on a child checks the child and then its descendants, so the children
            // are searched in order and the first hit wins.
            View child = group.getChildAt(i).findViewById(id);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** Hides the soft keyboard shown for the view's window. */
    public static void hideKeyboard(View view) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 passes no hide conditions, so the keyboard is hidden whether it was shown
        // implicitly or explicitly.
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** The digits, read in fromBase, written in toBase with upper-case letters: (2, 16, "FF") gives "11111111". */
    public static String convertRadix(int toBase, int fromBase, String digits) {
        // Digits that are invalid for fromBase, or an empty string, throw NumberFormatException. A
        // leading minus is kept: (16, 10, "-255") gives "-FF".
        return new BigInteger(digits, fromBase).toString(toBase).toUpperCase();
    }

    /** Returns the reference, or throws NullPointerException with the message when it is null. */
    public static <T> T checkNotNull(T reference, Object message) {
        if (reference == null) {
            // A null message becomes the text "null" through String.valueOf.
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }

    /** Returns the text, or throws IllegalArgumentException with the message when it is null or empty. */
    public static String checkNotEmpty(String text, Object message) {
        // TextUtils.isEmpty treats null and "" alike, so both throw; a string of spaces passes.
        if (TextUtils.isEmpty(text)) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
        return text;
    }

    /** A hash table capacity that holds expectedSize entries at load factor 0.75 without resizing. */
    public static int mapCapacity(int expectedSize) {
        if (expectedSize < 3) {
            // Small sizes get one extra slot: 0 gives 1 and 2 gives 3.
            return expectedSize + 1;
        }
        if (expectedSize < (1 << 30)) {
            // Dividing by the 0.75 load factor and adding 1 leaves room for every entry: 12 gives
            // 17 and 16 gives 22.
            return (int) (expectedSize / 0.75f + 1.0f);
        }
        // From 2^30 upward the result is capped at Integer.MAX_VALUE.
        return Integer.MAX_VALUE;
    }

    /**
     * Starts field id: writes the header word (0xFFFF0000 | id) and a length placeholder, and
     * returns the position after them for finishHeader.
     */
    public static int beginHeader(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        // The returned position is right after the placeholder; finishHeader relies on that
        // placeholder being the 4 bytes just before it.
        return parcel.dataPosition();
    }

    /** Fills in the length of the field that beginHeader started at start. */
    public static void finishHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        // Steps back over the 4-byte placeholder, writes the payload length there, then restores
        // the end position so later writes follow the field. With start 8 and end 20, it writes 12
        // at position 4.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    /** Writes the value as field id; a null value writes nothing. */
    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        if (value == null) {
            // When no header is written, a reader sees the field as absent rather than empty.
            return;
        }
        int start = beginHeader(parcel, id);
        // The Parcelable writes its own payload between the header and the length fill-in.
        value.writeToParcel(parcel, flags);
        finishHeader(parcel, start);
    }
}
