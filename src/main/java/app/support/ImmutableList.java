/*
 * Read-only, random-access List base whose subclasses supply size and get. Equality, hashing,
 * searching, iteration and copying are all built on those two calls. Iterators come from
 * listIterator(int), which returns either an ImmutableListIterator that reads through get or the
 * one shared empty iterator. subList returns this list, the shared empty list, or a SubList view
 * over this list, and each positional mutator throws UnsupportedOperationException.
 */
package app.support;

import com.google.android.gms.internal.ads.ox;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public abstract class ImmutableList extends ImmutableCollection implements List, RandomAccess {
    public static final ImmutableListIterator emptyListIterator;

    static {
        // One iterator is shared by every empty list. With size 0 its cursor can never move. Its
        // list is a new empty one: RegularImmutableList.EMPTY is still null here when
        // RegularImmutableList is the class initialized first.
        emptyListIterator = new ImmutableListIterator(new RegularImmutableList(0, new Object[0]), 0);
    }

    public final boolean contains(Object object) {
        return this.indexOf(object) >= 0;
    }

    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // Any List with the same elements in the same order counts as equal, whatever its
        // implementation.
        if (!(object instanceof List)) {
            return false;
        }
        List list = (List) object;
        int size = this.size();
        if (size != list.size()) {
            return false;
        }
        // Random-access lists are compared index by index. Other lists are compared by walking
        // both iterators, and the final check fails if the other list still has elements left.
        if (list instanceof RandomAccess) {
            for (int i = 0; i < size; i++) {
                Object element = this.get(i);
                Object otherElement = list.get(i);
                // Identical references, including two nulls, match. Otherwise element.equals
                // decides, so a null here against a non-null there fails.
                if (element != otherElement && (element == null || !element.equals(otherElement))) {
                    return false;
                }
            }
            return true;
        }
        ImmutableListIterator iterator = this.listIterator(0);
        Iterator otherIterator = list.iterator();
        while (iterator.hasNext()) {
            if (!otherIterator.hasNext()) {
                return false;
            }
            Object element = iterator.next();
            Object otherElement = otherIterator.next();
            if (element != otherElement && (element == null || !element.equals(otherElement))) {
                return false;
            }
        }
        return !otherIterator.hasNext();
    }

    public final int hashCode() {
        int size = this.size();
        // Uses the same 31-based formula as List.hashCode, so equal lists of other types hash
        // alike; [a, b] gives (31 + a.hashCode()) * 31 + b.hashCode().
        int hash = 1;
        int index = 0;
        while (true) {
            if (index >= size) return hash;
            hash = hash * 31 + this.get(index).hashCode();
            ++index;
        }
    }

    public final int indexOf(Object object) {
        // A null is never found, so indexOf, and contains through it, report absence for null
        // without scanning.
        if (object == null) {
            return -1;
        }
        int size = this.size();
        int index = 0;
        while (true) {
            if (index >= size) return -1;
            if (object.equals(this.get(index))) {
                return index;
            }
            ++index;
        }
    }

    public final Iterator iterator() {
        return this.listIterator();
    }

    public final int lastIndexOf(Object object) {
        if (object == null) {
            return -1;
        }
        // Scans from the end so that the highest matching index wins; an empty list starts at -1
        // and returns at once.
        int index = this.size() - 1;
        while (true) {
            if (index < 0) return -1;
            if (object.equals(this.get(index))) {
                return index;
            }
            --index;
        }
    }

    public final ListIterator listIterator() {
        return this.listIterator(0);
    }

    @Override
    public int copyTo(Object[] arr) {
        // Writes elements into arr starting at slot 0 and returns the count; arr must have at
        // least size slots or the loop throws ArrayIndexOutOfBoundsException partway through.
        int size = this.size();
        int index = 0;
        while (index < size) {
            arr[index] = this.get(index);
            ++index;
        }
        return size;
    }

    public ImmutableList subList(int from, int to) {
        ox.z0(from, to, this.size());
        // The full range returns this list and an empty range returns the shared EMPTY list; with
        // size 5, from 1 and to 3 give a SubList at offset 1 with length 2.
        int length = to - from;
        return length == this.size() ? this : (length == 0 ? RegularImmutableList.EMPTY : new SubList(this, from, length));
    }

    /**
     * Every positional mutator throws, so the contents stay fixed after construction.
     */
    public final void add(int index, Object object) {
        throw new UnsupportedOperationException();
    }

    public final boolean addAll(int index, Collection collection) {
        throw new UnsupportedOperationException();
    }

    public final Object remove(int index) {
        throw new UnsupportedOperationException();
    }

    public final Object set(int index, Object object) {
        throw new UnsupportedOperationException();
    }

    /**
     * position may equal size, which puts the cursor at the end. Values outside 0..size throw
     * IndexOutOfBoundsException.
     */
    public final ImmutableListIterator listIterator(int position) {
        int size = this.size();
        if (position < 0 || position > size) {
            throw new IndexOutOfBoundsException(ox.F0(position, size, "index"));
        }
        // Empty lists share one iterator; position is already 0 here, because 0 is the only value
        // the range check allows when size is 0.
        if (this.isEmpty()) {
            return emptyListIterator;
        }
        return new ImmutableListIterator(this, position);
    }
}
