package u2;

import kotlin.Unit;

/** The shrunk name of kotlin.Unit; a is Unit.INSTANCE. */
public final class x_2 {
    public static final Unit a = Unit.INSTANCE;

    private x_2() {
    }
}
