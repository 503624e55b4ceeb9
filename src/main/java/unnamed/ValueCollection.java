package unnamed;

import java.util.AbstractList;

/** Read-only list of every other slot of an alternating array: offset 0 keys, offset 1 values. */
public final class ValueCollection<E> extends AbstractList<E> {
    public final Object[] array;
    public final int offset;
    public final int count;

    public ValueCollection(Object[] array, int offset, int count) {
        this.array = array;
        this.offset = offset;
        this.count = count;
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index) {
        Checks.checkElementIndex(index, count);
        return (E) array[2 * index + offset];
    }

    @Override
    public int size() {
        return count;
    }
}
