/*
 * A read-only Collection base over a slice of an array. Each mutator throws
 * UnsupportedOperationException, and the array exports go through subclass hooks. Subclasses
 * supply the backing array (or null), the slice's start and end indices, and fillArray to copy
 * elements into a given array. toArray(T[]) copies straight from the backing slice when the
 * caller's array is too small, and otherwise lets fillArray write into the caller's array or a
 * freshly sized one.
 */
package unnamed;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;

public abstract class FixedArrayCollection extends AbstractCollection<Object> implements Serializable {
    public static final Object[] EMPTY_ARRAY = new Object[0];

    @Override
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection<?> collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean remove(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean removeAll(Collection<?> collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean retainAll(Collection<?> collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object[] toArray(Object[] objArr) {
        // Dereferencing the argument makes a null array fail with NullPointerException before any
        // size work.
        objArr.getClass();
        int size = size();
        if (objArr.length < size) {
            Object[] backingArray = getBackingArray();
            if (backingArray != null) {
                // copyOfRange keeps the caller's runtime array type, so with start 2 and end 5 the
                // result is a new three-element array of that type.
                return Arrays.copyOfRange(backingArray, getStartIndex(), getEndIndex(), objArr.getClass());
            }
            // With no backing array, a new array of exactly size elements and the same component
            // type is filled instead.
            objArr = (Object[]) Array.newInstance(objArr.getClass().getComponentType(), size);
        } else if (objArr.length > size) {
            // Nulling the slot just past the last element marks where the collection's contents
            // end in a larger array.
            objArr[size] = null;
        }
        fillArray(objArr);
        return objArr;
    }

    @Override
    public final Object[] toArray() {
        return toArray(EMPTY_ARRAY);
    }

    public abstract int fillArray(Object[] array);

    public abstract int getEndIndex();

    public abstract int getStartIndex();

    public abstract boolean isPartial();

    public abstract Object[] getBackingArray();
}
