package v2;

import kotlin.collections.CollectionsKt;

/** The shrunk name of kotlin.collections.CollectionsKt__IterablesKt. */
public final class n_2 {
    public static int I(Iterable<?> items, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(items, defaultSize);
    }
}
