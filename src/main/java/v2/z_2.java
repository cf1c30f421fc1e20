package v2;

import java.util.Set;

import kotlin.collections.SetsKt;

/** The shrunk name of kotlin.collections.SetsKt. */
public final class z_2 {
    public static <T> Set<T> x(T... elements) {
        return SetsKt.setOf(elements);
    }
}
