package I2;

import kotlin.jvm.internal.Intrinsics;

/** The shrunk name of kotlin.jvm.internal.Intrinsics. */
public final class l_2 {
    public static void f(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void e(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void c(Object value) {
        Intrinsics.checkNotNull(value);
    }
}
