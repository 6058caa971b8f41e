package app.support;

public final class ImmutableListIterator
extends AbstractIndexedIterator {
    public final ImmutableList list;

    public ImmutableListIterator(ImmutableList immutableList, int n) {
        super(immutableList.size(), n);
        this.list = immutableList;
    }

    /**
     * Reads through the backing list's get and never copies elements.
     */
    public final Object elementAt(int n) {
        return this.list.get(n);
    }
}
