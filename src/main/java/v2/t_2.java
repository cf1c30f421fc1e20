package v2;

import java.util.AbstractList;
import java.util.RandomAccess;

/** The shrunk name of kotlin.collections.EmptyList: the one empty list, equal to any empty list. */
public final class t_2 extends AbstractList<Object> implements RandomAccess {
    public static final t_2 d = new t_2();

    private t_2() {
    }

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + '.');
    }

    @Override
    public int size() {
        return 0;
    }
}
