package v2;

import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;

/** The shrunk name of kotlin.collections.CollectionsKt. */
public final class l_2 {
    public static <T> List<T> e0(Iterable<? extends T> items, Comparator<? super T> comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }

    public static <T> T Q(List<? extends T> items) {
        return CollectionsKt.first(items);
    }

    public static <T> List<T> h0(Iterable<? extends T> items) {
        return CollectionsKt.toList(items);
    }
}
