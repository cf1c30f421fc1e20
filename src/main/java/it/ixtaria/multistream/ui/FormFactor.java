/*
 * Two form factors, PHONE and TV; getEntries returns a list of both, built once from values().
 */
package it.ixtaria.multistream.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FormFactor {
    PHONE,
    TV;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
