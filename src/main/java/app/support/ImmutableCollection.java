/*
 * Abstract read-only collection: AbstractCollection supplies the query methods from iterator and
 * size, while this class seals every mutator as a final method that throws. Subclasses describe
 * their storage as the slice of internalArray from internalOffset up to internalLength and copy
 * elements out with copyTo.
 */
package app.support;

import java.util.AbstractCollection;
import java.util.Collection;

/**
 * Read-only collection base. Every mutator throws UnsupportedOperationException, whatever the
 * argument; subclasses describe where their elements are stored.
 */
public abstract class ImmutableCollection extends AbstractCollection {

    /** The array holding the elements, shared with any views of it. */
    public abstract Object[] internalArray();

    /** Index in internalArray of this collection's first element. */
    public abstract int internalOffset();

    /** Index in internalArray just past this collection's last element. */
    public abstract int internalLength();

    /** True when this is a window onto a larger collection's storage. */
    public abstract boolean isPartialView();

    /** Copies the elements into arr from index 0 and returns how many were copied. */
    public abstract int copyTo(Object[] arr);

    /**
     * Each mutator is final, so no subclass can add mutation back; it throws before looking at the
     * argument, so null and duplicate arguments fail the same way.
     */
    public final boolean add(Object object) {
        throw new UnsupportedOperationException();
    }

    public final boolean remove(Object object) {
        throw new UnsupportedOperationException();
    }

    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    public final boolean removeAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    public final boolean retainAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    public final void clear() {
        throw new UnsupportedOperationException();
    }
}
