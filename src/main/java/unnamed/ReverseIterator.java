/*
 * next() steps listIterator back one place, so an iterator started at the list's size yields the
 * elements last to first, moving the caller's iterator too.
 */
package unnamed;

import java.util.Iterator;
import java.util.ListIterator;

/** Walks a list backwards from wherever listIterator stands. */
public final class ReverseIterator implements Iterator<Object> {
    public final ListIterator<?> listIterator;

    public ReverseIterator(ListIterator<?> listIterator) {
        this.listIterator = listIterator;
    }

    @Override
    public boolean hasNext() {
        return listIterator.hasPrevious();
    }

    @Override
    public Object next() {
        return listIterator.previous();
    }
}
