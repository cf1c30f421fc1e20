package it.ixtaria.multistream.core.data.db;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Where the user is in watching a title.
 */
public enum WatchStatus {
    UNWATCHED,
    WATCHING,
    WATCHED;

    /**
     * Built once from values(), so entries keep declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
