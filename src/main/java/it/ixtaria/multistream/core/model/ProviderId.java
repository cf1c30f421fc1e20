package it.ixtaria.multistream.core.model;

import s3.l_2;

/**
 * Constant names feed ProviderRef's serializer through ProviderId.values().
 */
public enum ProviderId {
	NETFLIX,
	DISNEY,
	PRIME,
	MOLOTOV,
	ZATTOO;

	private static final B2.a_2 $ENTRIES = l_2.v(values());

	public static B2.a_2 getEntries() {
		return $ENTRIES;
	}
}
