/*
 * Lists the ways a title can be offered; UNKNOWN is the fallback Availability uses when no type is
 * decoded.
 */
package it.ixtaria.multistream.core.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AvailabilityType {
    SUBSCRIPTION,
    LIVE,
    CATCHUP,
    RENT,
    BUY,
    FREE_ADS,
    UNKNOWN;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
