/*
 * Array-backed ImmutableList that exposes the first elementCount slots of the given array. The
 * array is stored as passed rather than copied, and the internal accessors expose it with offset
 * 0.
 */
package app.support;

import com.google.android.gms.internal.ads.ox;

import java.util.Objects;

public final class RegularImmutableList extends ImmutableList {
    public static final RegularImmutableList EMPTY;
    public final transient Object[] elements;
    public final transient int elementCount;

    static {
        EMPTY = new RegularImmutableList(0, new Object[0]);
    }

    /**
     * arrayLen may be smaller than arr.length; slots past it are ignored by get, size and copyTo.
     */
    public RegularImmutableList(int arrayLen, Object[] arr) {
        this.elements = arr;
        this.elementCount = arrayLen;
    }

    @Override
    public Object[] internalArray() {
        return this.elements;
    }

    @Override
    public int internalOffset() {
        return 0;
    }

    @Override
    public Object get(int index) {
        ox.k0(index, this.elementCount);
        Object obj = this.elements[index];
        // A null slot inside the range raises NullPointerException instead of being returned.
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override
    public int internalLength() {
        return this.elementCount;
    }

    @Override
    public boolean isPartialView() {
        return false;
    }

    @Override
    public int copyTo(Object[] arr) {
        // Copies the backing slots in one block rather than calling get per element, so the null
        // check in get is skipped here.
        System.arraycopy(this.elements, 0, arr, 0, this.elementCount);
        return this.elementCount;
    }

    @Override
    public int size() {
        return this.elementCount;
    }
}
