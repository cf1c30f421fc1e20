package u2;

import kotlin.Unit;

/** The shrunk name of kotlin.Unit, which is final. */
public final class x_2 {
    public static final Unit a = Unit.INSTANCE;
}
