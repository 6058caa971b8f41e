/*
 * Bidirectional list iterator over indices 0 to size-1 whose subclasses supply only elementAt. The
 * cursor sits between elements, so next reads at position and then advances, while previous steps
 * back first and then reads.
 */
package app.support;

import com.google.android.gms.internal.ads.ox;

import java.util.NoSuchElementException;

public abstract class AbstractIndexedIterator extends UnmodifiableListIterator {
    public final int size;
    public int position;

    public AbstractIndexedIterator(int size, int position) {
        // Accepted positions run from 0 to size inclusive; size puts the cursor after the last
        // element, so size 3 allows 0 through 3.
        if (position >= 0) {
            if (position <= size) {
                this.size = size;
                this.position = position;
                return;
            }
        }
        throw new IndexOutOfBoundsException(ox.F0(position, size, "index"));
    }

    public abstract Object elementAt(int index);

    public final boolean hasNext() {
        return this.position < this.size;
    }

    public final boolean hasPrevious() {
        return this.position > 0;
    }

    public final Object next() {
        if (this.hasNext()) {
            return this.elementAt(this.position++);
        }
        throw new NoSuchElementException();
    }

    public final int nextIndex() {
        return this.position;
    }

    public final Object previous() {
        if (this.hasPrevious()) {
            // Decrements before reading: at position 2, previous returns element 1 and leaves the
            // cursor at 1, so a following next returns that same element again.
            return this.elementAt(--this.position);
        }
        throw new NoSuchElementException();
    }

    public final int previousIndex() {
        return this.position - 1;
    }
}
