package it.ixtaria.multistream.core.model;

import s3.l_2;

public enum AvailabilityType {
    SUBSCRIPTION,
    LIVE,
    CATCHUP,
    RENT,
    BUY,
    FREE_ADS,
    /**
     * Default type when an Availability is decoded without a type; serialize omits it.
     */
    UNKNOWN;

    private static final B2.a_2 $ENTRIES = l_2.v(values());

    public static B2.a_2 getEntries() {
        return $ENTRIES;
    }
}
