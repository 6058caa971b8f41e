/*
 * Checks RegularImmutableList over a backing array longer than its size, and the ImmutableList
 * views returned by subList. It covers equality, hashCode, searches, nested slicing with offsets,
 * bounds checks, two-way iteration and refusal of every change. expect runs each call and requires
 * an exception of exactly the given class.
 */
package app.support;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

import org.junit.Test;

public class ImmutableListTest {
    /**
     * Size 4 over five elements: "unused" lies past the end, and searches and gets must never see
     * it.
     */
    private static final RegularImmutableList LIST = new RegularImmutableList(4, new Object[]{"a", "b", "c", "b", "unused"});

    @Test
    public void readsAndSlicesLikeAList() {
        List<Object> same = Arrays.asList("a", "b", "c", "b");
        // Equal to both an array-backed list and a linked list, so equality goes by elements in
        // order, not by list class.
        assertTrue(LIST.equals(same) && LIST.equals(new LinkedList<>(same)));
        // The hash must match the List contract, so equal lists hash alike.
        assertEquals(same.hashCode(), LIST.hashCode());
        assertFalse(LIST.equals(new LinkedList<>(Arrays.asList("a", "b", "c", "x"))));
        assertEquals(1, LIST.indexOf("b"));
        assertEquals(3, LIST.lastIndexOf("b"));
        assertEquals(Arrays.asList(-1, -1), Arrays.asList(LIST.indexOf("unused"), LIST.indexOf(null)));
        ImmutableList sub = LIST.subList(1, 4);
        assertEquals(Arrays.asList("b", "c", "b"), sub);
        assertEquals(Arrays.asList("c"), sub.subList(1, 2));
        // Offsets count from the backing array: 1 from the first slice plus 1 from the inner slice
        // gives 2.
        assertEquals(2, sub.subList(1, 2).internalOffset());
        // A full-range slice returns the list itself, and any empty range returns the shared
        // EMPTY.
        assertSame(LIST, LIST.subList(0, 4));
        assertSame(RegularImmutableList.EMPTY, LIST.subList(2, 2));
        // An end past size, reversed bounds and negative indexes all throw. listIterator(5) is out
        // of range because 4, the size, is the largest start.
        Runnable[] outOfRange = {() -> sub.get(3), () -> sub.subList(0, 4), () -> LIST.subList(3, 2),
                () -> LIST.get(4), () -> LIST.get(-1), () -> LIST.listIterator(5)};
        expect(IndexOutOfBoundsException.class, outOfRange);
    }

    @Test
    public void iteratesBothWaysAndRefusesChanges() {
        // Starting at 4 puts the cursor after the last element.
        ListIterator it = LIST.listIterator(4);
        assertEquals("b", it.previous());
        assertEquals("b", it.next());
        StringBuilder back = new StringBuilder();
        while (it.hasPrevious()) {
            back.append(it.previous());
        }
        // previous and then next return the same "b". Walking back from the end reads b, c, b, a.
        assertEquals("bcba", back + "");
        assertEquals(-1, it.previousIndex());
        // previous at the start throws NoSuchElementException, and so does next on an empty list's
        // iterator.
        expect(java.util.NoSuchElementException.class, it::previous, RegularImmutableList.EMPTY.listIterator()::next);
        List list = LIST;
        List<String> x = Arrays.asList("x");
        // Even calls that would change nothing, such as removing the absent "zz" or clearing
        // EMPTY, must throw.
        expect(UnsupportedOperationException.class, () -> list.add("x"), () -> list.add(0, "x"),
                () -> list.remove("zz"), () -> list.remove(0), () -> list.set(0, "x"), list::clear,
                () -> list.addAll(x), () -> list.addAll(0, x), () -> list.removeAll(x), () -> list.retainAll(x),
                RegularImmutableList.EMPTY::clear, () -> it.add("x"), () -> it.set("x"), it::remove);
        assertEquals(4, LIST.size());
    }

    private static void expect(Class<? extends Exception> type, Runnable... calls) {
        for (Runnable call : calls) {
            try {
                call.run();
                fail();
            } catch (Exception e) {
                // The exact class is required, so subclasses are rejected. fail() throws
                // AssertionError, an Error rather than an Exception, so it escapes this catch.
                assertSame(type, e.getClass());
            }
        }
    }
}
