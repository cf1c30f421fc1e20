package it.ixtaria.multistream.core.model;

import s3.l_2;

/**
 * Entries are taken once from values() at class initialisation.
 */
public enum MediaType {
	MOVIE,
	SERIES,
	EPISODE,
	LIVE_CHANNEL,
	LIVE_PROGRAM;

	private static final B2.a_2 $ENTRIES = l_2.v(values());

	public static B2.a_2 getEntries() {
		return $ENTRIES;
	}
}
