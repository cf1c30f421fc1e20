package it.ixtaria.multistream.ui;

import B2.a_2;

import s3.l_2;

public enum FormFactor {
    PHONE,
    TV;

    private static final a_2 $ENTRIES = l_2.v(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
