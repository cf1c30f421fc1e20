/*
 * Lists five provider identifiers as an enum; getEntries returns the EnumEntries built once from
 * values() when the class loads.
 */
package it.ixtaria.multistream.core.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ProviderId {
	NETFLIX,
	DISNEY,
	PRIME,
	MOLOTOV,
	ZATTOO;

	private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

	public static EnumEntries getEntries() {
		return $ENTRIES;
	}
}
