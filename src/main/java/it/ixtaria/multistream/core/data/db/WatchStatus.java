package it.ixtaria.multistream.core.data.db;

import s3.l_2;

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
    private static final B2.a_2 $ENTRIES = l_2.v(values());

    public static B2.a_2 getEntries() {
        return $ENTRIES;
    }
}
