/*
 * Models one provider's login values as three optional strings and a string-to-string map of extra
 * entries, with a shared EMPTY instance in which every field takes its default. Both constructors
 * apply defaults from a bit mask, but with opposite meanings. In the serializer's constructor a
 * clear bit marks an absent field, while in the other a set bit asks for the default. The nested
 * serializer handles the strings as nullable elements and the map through the
 * LinkedHashMapSerializer in the static serializers array. It omits nulls and an empty map unless
 * the encoder wants defaults. Equality and hashing cover all four fields.
 */
package it.ixtaria.multistream.core.model;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import u2.c_2;

/**
 * Credentials for a provider. The three strings may be null, and extra falls back to emptyMap() when
 * not given.
 */
public final class ProviderSecrets {
	public static final Companion Companion = new Companion();
	/**
	 * Only index 3 is used, for extra; the other slots stay null because the strings use
	 * StringSerializer directly.
	 */
	public static final KSerializer[] serializers = {null, null, null, new LinkedHashMapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE)};
	/**
	 * defaultsMask 15 sets all four bits, so every field takes its default: null strings and extra
	 * set to emptyMap().
	 */
	public static final ProviderSecrets EMPTY = new ProviderSecrets(null, null, null, null, 15);
	public final String token;
	public final String refreshToken;
	public final String cookie;
	public final Map<String, String> extra;

	// Used by the generated serializer; a cleared mask bit means the field was absent.
	public ProviderSecrets(int mask, String token, String refreshToken, String cookie, Map extra) {
		// Bits are 1 for token, 2 for refreshToken, 4 for cookie and 8 for extra; for example
		// decoding only cookie gives mask 4, which leaves token and refreshToken null and sets
		// extra to emptyMap().
		if ((mask & 1) == 0) {
			this.token = null;
		} else {
			this.token = token;
		}
		if ((mask & 2) == 0) {
			this.refreshToken = null;
		} else {
			this.refreshToken = refreshToken;
		}
		if ((mask & 4) == 0) {
			this.cookie = null;
		} else {
			this.cookie = cookie;
		}
		// Absent extra becomes emptyMap() rather than null, because hashCode calls extra.hashCode()
		// directly.
		if ((mask & 8) == 0) {
			this.extra = MapsKt.emptyMap();
		} else {
			this.extra = extra;
		}
	}

	// A set bit in defaultsMask replaces the matching argument with its default.
	public ProviderSecrets(String token, String refreshToken, String cookie, Map extra, int defaultsMask) {
		// Unless bit 8 is set, extra must be passed non-null or the check below throws; the three
		// strings may be null either way.
		if ((defaultsMask & 1) != 0) {
			token = null;
		}
		if ((defaultsMask & 2) != 0) {
			refreshToken = null;
		}
		if ((defaultsMask & 4) != 0) {
			cookie = null;
		}
		if ((defaultsMask & 8) != 0) {
			extra = MapsKt.emptyMap();
		}
		// This runs after defaults are applied, so bit 8 with a null extra passes emptyMap() here. For
		// example, defaultsMask 8 keeps the given strings and replaces only extra.
		Intrinsics.checkNotNullParameter(extra, "extra");
		this.token = token;
		this.refreshToken = refreshToken;
		this.cookie = cookie;
		this.extra = extra;
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof ProviderSecrets)) {
			return false;
		}
		ProviderSecrets secrets = (ProviderSecrets) o;
		String token = secrets.token;
		if (!Intrinsics.areEqual(this.token, token)) {
			return false;
		}
		if (!Intrinsics.areEqual(refreshToken, secrets.refreshToken)) {
			return false;
		}
		if (!Intrinsics.areEqual(cookie, secrets.cookie)) {
			return false;
		}
		// areEqual falls through to Map equality, so an empty LinkedHashMap from decoding equals
		// emptyMap().
		if (!Intrinsics.areEqual(extra, secrets.extra)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		String token = this.token;
		// Uses the same 31-based chain as the other classes, with 0 for each null string. EMPTY
		// hashes to 0, because the strings contribute 0 and an empty map's hashCode is 0 under the
		// Map contract.
		int result = (token == null ? 0 : token.hashCode()) * 31;
		String refreshToken = this.refreshToken;
		int withRefresh = (result + (refreshToken == null ? 0 : refreshToken.hashCode())) * 31;
		String cookie = this.cookie;
		int withCookie = (withRefresh + (cookie != null ? cookie.hashCode() : 0)) * 31;
		// extra must be non-null here; both constructors substitute emptyMap() when it is absent.
		return extra.hashCode() + withCookie;
	}

	@Override
	public final String toString() {
		return "ProviderSecrets(token=" + token + ", refreshToken=" + refreshToken + ", cookie=" + cookie + ", extra=" + extra + ")";
	}

	public static final class Companion {
		public final KSerializer serializer() {
			return ProviderSecrets.$serializer.INSTANCE;
		}
	}

	@c_2
	public static final class $serializer implements GeneratedSerializer {
		public static final ProviderSecrets.$serializer INSTANCE;
		private static final SerialDescriptor descriptor;

		static {
			$serializer serializer = new $serializer();
			INSTANCE = serializer;
			// All four elements are marked optional (true), which pairs with the mask constructor
			// supplying a default for each clear bit.
			PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("it.ixtaria.multistream.core.model.ProviderSecrets", serializer, 4);
			generatedDescriptor.addElement("token", true);
			generatedDescriptor.addElement("refreshToken", true);
			generatedDescriptor.addElement("cookie", true);
			generatedDescriptor.addElement("extra", true);
			descriptor = generatedDescriptor;
		}

		private $serializer() {}

		@Override
		public final KSerializer[] childSerializers() {
			StringSerializer stringSerializer = StringSerializer.INSTANCE;
			// The three strings get nullable wrappers, while extra uses the shared map serializer
			// directly with no nullable wrapper; the order follows the descriptor indexes.
			return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), ProviderSecrets.serializers[3]};
		}

		@Override
		public final ProviderSecrets deserialize(Decoder decoder) {
			Intrinsics.checkNotNullParameter(decoder, "decoder");
			SerialDescriptor descriptor = ProviderSecrets.$serializer.descriptor;
			CompositeDecoder input = decoder.beginStructure(descriptor);
			KSerializer[] serializers = ProviderSecrets.serializers;
			String token = null;
			String refreshToken = null;
			String cookie = null;
			// extra starts null and is passed as the previous value on its first read. If index 3
			// never arrives, bit 8 stays clear and the constructor replaces this null with
			// emptyMap().
			Map extra = null;
			int mask = 0;
			boolean reading = true;

			while(reading) {
				// -1 ends the loop; indices above 3 raise UnknownFieldException. extra is read with serializers[3],
				// unlike the three nullable strings.
				int idx = input.decodeElementIndex(descriptor);
				if (idx == -1) {
					reading = false;
				} else if (idx == 0) {
					token = (String)input.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, token);
					mask |= 1;
				} else if (idx == 1) {
					refreshToken = (String)input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, refreshToken);
					mask |= 2;
				} else if (idx == 2) {
					cookie = (String)input.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, cookie);
					mask |= 4;
				} else {
					if (idx != 3) {
						throw new UnknownFieldException(idx);
					}

					extra = (Map)input.decodeSerializableElement(descriptor, 3, serializers[3], extra);
					mask |= 8;
				}
			}

			input.endStructure(descriptor);
			return new ProviderSecrets(mask, token, refreshToken, cookie, extra);
		}

		public final void serialize(Encoder encoder, ProviderSecrets value) {
			Intrinsics.checkNotNullParameter(encoder, "encoder");
			Intrinsics.checkNotNullParameter(value, "value");
			SerialDescriptor descriptor = ProviderSecrets.$serializer.descriptor;
			CompositeEncoder output = encoder.beginStructure(descriptor);
			ProviderSecrets.Companion companion = ProviderSecrets.Companion;
			if (output.shouldEncodeElementDefault(descriptor, 0) || value.token != null) {
				output.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, value.token);
			}

			if (output.shouldEncodeElementDefault(descriptor, 1) || value.refreshToken != null) {
				output.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, value.refreshToken);
			}

			if (output.shouldEncodeElementDefault(descriptor, 2) || value.cookie != null) {
				output.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, value.cookie);
			}

			// extra equal to emptyMap() is left out unless output.shouldEncodeElementDefault is true. On decode, the missing bit
			// 8 restores emptyMap(), so the round trip keeps the value.
			if (output.shouldEncodeElementDefault(descriptor, 3) || !Intrinsics.areEqual(value.extra, MapsKt.emptyMap())) {
				KSerializer extraSerializer = ProviderSecrets.serializers[3];
				output.encodeSerializableElement(descriptor, 3, extraSerializer, value.extra);
			}

			output.endStructure(descriptor);
		}

		@Override
		public KSerializer[] typeParametersSerializers() {
			return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
		}

		@Override
		public void serialize(Encoder encoder, Object o) {
			// Bridges the untyped KSerializer signature; a value of any other type fails the cast
			// with ClassCastException.
			serialize(encoder, (ProviderSecrets) o);
		}

		@Override
		public final SerialDescriptor getDescriptor() {
			return descriptor;
		}
	}

}
