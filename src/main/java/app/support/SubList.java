/*
 * View of a contiguous range of a parent ImmutableList that maps index i to parent index offset +
 * i without copying.
 */
package app.support;

import com.google.android.gms.internal.ads.ox;

public final class SubList extends ImmutableList {
    public final transient int length;
    public final transient int offset;
    public final ImmutableList parent;

    public SubList(ImmutableList list, int off, int len) {
        this.parent = list;
        this.offset = off;
        this.length = len;
    }

    @Override
    public Object[] internalArray() {
        return this.parent.internalArray();
    }

    @Override
    public int internalOffset() {
        return this.parent.internalOffset() + this.offset;
    }

    @Override
    public Object get(int index) {
        // The index is checked against this view's length before mapping, so a read past the
        // view's end cannot reach later parent elements.
        ox.k0(index, this.length);
        return this.parent.get(this.offset + index);
    }

    @Override
    public int internalLength() {
        // Reports the end position in the shared backing array: a parent at internal offset 0 with
        // offset 2 and length 3 gives 5.
        return this.parent.internalOffset() + this.offset + this.length;
    }

    @Override
    public boolean isPartialView() {
        return true;
    }

    @Override
    public ImmutableList subList(int from, int to) {
        ox.z0(from, to, this.length);
        // Ranges are shifted onto the parent rather than wrapped again; from 1 and to 2 on a view
        // at offset 2 ask the parent for 3 to 4.
        return this.parent.subList(from + this.offset, to + this.offset);
    }

    @Override
    public int size() {
        return this.length;
    }
}
