package app.support;

import com.google.android.gms.internal.ads.ox;

import java.util.NoSuchElementException;

/**
 * List iterator over indices 0..size-1. Subclasses supply only elementAt and inherit all read-only
 * ListIterator behaviour.
 */
public abstract class AbstractIndexedIterator extends UnmodifiableListIterator {
    public final int size;
    public int position;

    /**
     * position may equal size, which puts the cursor after the last element. Anything outside
     * 0..size throws.
     */
    public AbstractIndexedIterator(int n, int n2) {
        if (n2 >= 0) {
            if (n2 <= n) {
                this.size = n;
                this.position = n2;
                return;
            }
        }
        IndexOutOfBoundsException indexOutOfBoundsException = new IndexOutOfBoundsException(ox.F0(n2, n, "index"));
        throw indexOutOfBoundsException;
    }

    public abstract Object elementAt(int n);

    public final boolean hasNext() {
        int n = this.position;
        int n2 = this.size;
        return n < n2;
    }

    public final boolean hasPrevious() {
        int n = this.position;
        return n > 0;
    }

    public final Object next() {
        boolean bl = this.hasNext();
        if (bl) {
            // Reads the element at the cursor, then advances.
            Object object = this.elementAt(this.position++);
            return object;
        }
        NoSuchElementException noSuchElementException = new NoSuchElementException();
        throw noSuchElementException;
    }

    public final int nextIndex() {
        return this.position;
    }

    public final Object previous() {
        boolean bl = this.hasPrevious();
        if (bl) {
            // Steps back first, then reads, so previous() right after next() returns the same
            // element.
            Object object = this.elementAt(--this.position);
            return object;
        }
        NoSuchElementException noSuchElementException = new NoSuchElementException();
        throw noSuchElementException;
    }

    /**
     * Gives -1 at the start, as ListIterator requires.
     */
    public final int previousIndex() {
        return this.position + -1;
    }
}
