package app.support;

import com.google.android.gms.internal.ads.ox;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/**
 * Read-only, random-access List base. Every mutator throws UnsupportedOperationException.
 */
public abstract class ImmutableList extends ImmutableCollection implements List, RandomAccess {
    public static final ImmutableListIterator emptyListIterator;

    static {
        // One iterator is shared by every empty list. With size 0 its cursor can never move. Its
        // list is a new empty one: RegularImmutableList.EMPTY is still null here when
        // RegularImmutableList is the class initialized first.
        ImmutableListIterator listIterator = new ImmutableListIterator(new RegularImmutableList(0, new Object[0]), 0);
        emptyListIterator = listIterator;
    }

    /**
     * indexOf returns -1 for null, so contains(null) is always false.
     */
    public final boolean contains(Object object) {
        int n = this.indexOf(object);
        return n >= 0;
    }

    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // Equals any List with the same elements in the same order, whatever its class.
        if (!(object instanceof List)) {
            return false;
        }
        List list = (List) object;
        int n = this.size();
        if (n != list.size()) {
            return false;
        }
        // Index access is used only when the other list is RandomAccess. Otherwise both lists are
        // walked with iterators.
        if (list instanceof RandomAccess) {
            for (int i = 0; i < n; i++) {
                Object object2 = this.get(i);
                Object object3 = list.get(i);
                if (object2 != object3 && (object2 == null || !object2.equals(object3))) {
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
            Object object3 = iterator.next();
            Object object4 = otherIterator.next();
            if (object3 != object4 && (object3 == null || !object3.equals(object4))) {
                return false;
            }
        }
        // Sizes already matched, but a leftover element in the other iterator still means unequal.
        return !otherIterator.hasNext();
    }

    /**
     * Same formula as List.hashCode (h = 31*h + e), so this agrees with other equal lists. [1,2]
     * gives 31*(31+1)+2 = 994. A null element would throw here.
     */
    public final int hashCode() {
        int n;
        int n2 = this.size();
        int n3 = 1;
        int n4 = 0;
        while (true) {
            if (n4 >= n2) return n3;
            Object object = this.get(n4);
            int n5 = object.hashCode();
            n = n3 * 31;
            n3 = n + n5;
            ++n4;
        }
    }

    /**
     * Null returns -1 without scanning. Otherwise the first match wins.
     */
    public final int indexOf(Object object) {
        int n = -1;
        if (object == null) {
            return n;
        }
        int n2 = this.size();
        int n3 = 0;
        while (true) {
            if (n3 >= n2) return n;
            Object obj = this.get(n3);
            boolean bl = object.equals(obj);
            if (bl) {
                return n3;
            }
            ++n3;
        }
    }

    public final Iterator iterator() {
        return this.listIterator();
    }

    /**
     * Scans from the end, so the highest matching index is returned.
     */
    public final int lastIndexOf(Object object) {
        int n = -1;
        if (object == null) {
            return n;
        }
        int n2 = this.size();
        --n2;
        while (true) {
            if (n2 < 0) return n;
            Object obj = this.get(n2);
            boolean bl = object.equals(obj);
            if (bl) {
                return n2;
            }
            --n2;
        }
    }

    public final ListIterator listIterator() {
        return this.listIterator(0);
    }

    /**
     * Fills arr from index 0 and returns the count. arr must have at least size() slots.
     */
    @Override
    public int copyTo(Object[] arr) {
        int n = this.size();
        int n2 = 0;
        while (n2 < n) {
            Object object = this.get(n2);
            arr[n2] = object;
            ++n2;
        }
        return n;
    }

    /**
     * The full range returns this and an empty range returns the shared EMPTY. Any other range
     * returns a view sharing this list's storage.
     */
    public ImmutableList subList(int i, int i2) {
        int n = this.size();
        ox.z0(i, i2, n);
        n = i2 - i;
        int n2 = this.size();
        ImmutableList immutableList = n == n2 ? this : (n == 0 ? RegularImmutableList.EMPTY : new SubList(this, i, n));
        return immutableList;
    }

    public final void add(int i, Object object) {
        UnsupportedOperationException unsupportedOperationException = new UnsupportedOperationException();
        throw unsupportedOperationException;
    }

    public final boolean addAll(int n, Collection collection) {
        UnsupportedOperationException unsupportedOperationException = new UnsupportedOperationException();
        throw unsupportedOperationException;
    }

    public final Object remove(int n) {
        UnsupportedOperationException unsupportedOperationException = new UnsupportedOperationException();
        throw unsupportedOperationException;
    }

    public final Object set(int n, Object object) {
        UnsupportedOperationException unsupportedOperationException = new UnsupportedOperationException();
        throw unsupportedOperationException;
    }

    /**
     * n may equal size, which puts the cursor at the end. Values outside 0..size throw
     * IndexOutOfBoundsException.
     */
    public final ImmutableListIterator listIterator(int n) {
        int n2 = this.size();
        if (n < 0 || n > n2) {
            throw new IndexOutOfBoundsException(ox.F0(n, n2, "index"));
        }
        boolean bl = this.isEmpty();
        if (bl) {
            ImmutableListIterator immutableListIterator = emptyListIterator;
            return immutableListIterator;
        }
        ImmutableListIterator immutableListIterator = new ImmutableListIterator(this, n);
        return immutableListIterator;
    }
}
