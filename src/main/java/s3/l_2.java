package s3;

import B2.a_2;
import kotlin.enums.EnumEntriesKt;

/** The shrunk name of kotlin.enums.EnumEntriesKt. */
public final class l_2 {
    public static <E extends Enum<E>> a_2<E> v(E[] entries) {
        return new a_2<>(EnumEntriesKt.enumEntries(entries));
    }
}
