package app.support;

import java.util.Iterator;
import java.util.ListIterator;

/**
 * Base for read-only list iterators. add, set and remove always throw
 * UnsupportedOperationException, leaving only navigation to implement.
 */
public abstract class UnmodifiableListIterator implements ListIterator, Iterator {
    public final void add(Object object) {
        UnsupportedOperationException unsupportedOperationException = new UnsupportedOperationException();
        throw unsupportedOperationException;
    }

    public final void throwUnsupported() {
        UnsupportedOperationException unsupportedOperationException = new UnsupportedOperationException();
        throw unsupportedOperationException;
    }

    public final void remove() {
        this.throwUnsupported();
    }

    public final void set(Object object) {
        UnsupportedOperationException unsupportedOperationException = new UnsupportedOperationException();
        throw unsupportedOperationException;
    }
}
