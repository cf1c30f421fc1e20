/*
 * Index-based item lookup over a stored list. For every kind, the code reads the element at the
 * given index, which throws IndexOutOfBoundsException on standard lists for an index outside the
 * list, and then returns null.
 */
package app.tracking.ui;

import I2.m_2;

import java.util.List;

public final class ListItemGetter extends m_2 implements H2.c_2 {
    public final List items;
    public final int kind;

    public ListItemGetter(int kind, List items) {
        super(1);
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object n(Object index) {
        switch (this.kind) {
            case 0:
                this.items.get(((Number) index).intValue());
                return null;
            case 1:
                this.items.get(((Number) index).intValue());
                return null;
            case 2:
                this.items.get(((Number) index).intValue());
                return null;
            default:
                this.items.get(((Number) index).intValue());
                return null;
        }
    }
}
