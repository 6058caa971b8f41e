/*
 * Iterator over an ImmutableList whose cursor bound is the list's size at creation and whose
 * elements are read through list.get.
 */
package app.support;

public final class ImmutableListIterator extends AbstractIndexedIterator {
    public final ImmutableList list;

    public ImmutableListIterator(ImmutableList list, int position) {
        super(list.size(), position);
        this.list = list;
    }

    public final Object elementAt(int index) {
        return this.list.get(index);
    }
}
