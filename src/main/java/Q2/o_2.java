package Q2;

import kotlin.text.StringsKt;

/** The shrunk name of kotlin.text.StringsKt. */
public final class o_2 {
    public static boolean l0(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static boolean u0(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static CharSequence M0(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static int r0(CharSequence text, char c, int startIndex, boolean ignoreCase, int defaultsMask) {
        return StringsKt.indexOf(text, c, startIndex, ignoreCase);
    }
}
