package l0;

import kotlin.comparisons.ComparisonsKt;

/** The shrunk name of kotlin.comparisons.ComparisonsKt. */
public final class g_2 {
    public static int h(Comparable first, Comparable second) {
        return ComparisonsKt.compareValues(first, second);
    }
}
