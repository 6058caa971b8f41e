/*
 * Base for list iterators that refuse every change: add, remove and set all throw
 * UnsupportedOperationException, which leaves only traversal to subclasses.
 */
package app.support;

import java.util.Iterator;
import java.util.ListIterator;

public abstract class UnmodifiableListIterator implements ListIterator, Iterator {
    public final void add(Object object) {
        throw new UnsupportedOperationException();
    }

    public final void throwUnsupported() {
        throw new UnsupportedOperationException();
    }

    public final void remove() {
        this.throwUnsupported();
    }

    public final void set(Object object) {
        throw new UnsupportedOperationException();
    }
}
