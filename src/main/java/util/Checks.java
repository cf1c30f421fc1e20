package util;

import kotlin.jvm.internal.Intrinsics;

/** An invented name of kotlin.jvm.internal.Intrinsics. */
public final class Checks {
    public static void checkNotNull(Object value, String name) {
        Intrinsics.checkNotNull(value, name);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
