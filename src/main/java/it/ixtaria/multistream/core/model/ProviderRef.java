/*
 * Points at one title on a provider: a required ProviderId and title id string, plus an optional
 * hint string and an optional Region. The nested serializer writes provider through the
 * EnumSerializer kept in the static serializers array and writes the title id as a plain string.
 * On reading, it records each element in a bit mask that the mask constructor checks before
 * assigning anything. The public constructor instead rejects a null provider or title id directly.
 * Equality compares all four fields, and hashing folds in region through its code field.
 */
package it.ixtaria.multistream.core.model;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import u2.c_2;

public final class ProviderRef {
	public static final Companion Companion = new Companion();
	/**
	 * Index 0 holds the enum serializer for provider, built from ProviderId.values(). Indexes 1 to
	 * 3 stay null because those elements use StringSerializer or Region's serializer at the call
	 * sites.
	 */
	public static final KSerializer[] serializers = {new EnumSerializer("it.ixtaria.multistream.core.model.ProviderId", ProviderId.values()),
			null, null, null};
	public final ProviderId provider;
	public final String providerTitleId;
	public final String deepLinkHint;
	public final Region region;

	// Used by the generated serializer; provider and title id are required.
	public ProviderRef(int mask, ProviderId provider, String providerTitleId, String deepLinkHint, Region region) {
		// Bits 1 and 2 must both be set; for example mask 13 (bits 1, 4 and 8) has mask & 3 equal
		// to 1, so the missing-field exception is thrown before any field is assigned.
		if (3 != (mask & 3)) {
			PluginExceptionsKt.throwMissingFieldException(mask, 3, $serializer.INSTANCE.getDescriptor());
			throw null;
		}
		this.provider = provider;
		this.providerTitleId = providerTitleId;
		// Bits 4 and 8 are optional: a clear bit leaves deepLinkHint or region null whatever
		// argument was passed.
		if ((mask & 4) == 0) {
			this.deepLinkHint = null;
		} else {
			this.deepLinkHint = deepLinkHint;
		}
		if ((mask & 8) == 0) {
			this.region = null;
		} else {
			this.region = region;
		}
	}

	/**
	 * A null provider or providerTitleId makes checkNotNullParameter throw before any field is
	 * set; deepLinkHint and region may be null.
	 */
	public ProviderRef(ProviderId provider, String providerTitleId, String deepLinkHint, Region region) {
		Intrinsics.checkNotNullParameter(provider, "provider");
		Intrinsics.checkNotNullParameter(providerTitleId, "providerTitleId");
		this.provider = provider;
		this.providerTitleId = providerTitleId;
		this.deepLinkHint = deepLinkHint;
		this.region = region;
	}

	@Override
	public final int hashCode() {
		// Computes ((provider * 31 + title) * 31 + hint) * 31 + region code, using 0 for a null
		// hint or a null region; provider and providerTitleId are dereferenced without a null
		// check.
		int result = provider.hashCode() * 31;
		int withTitle = (result + providerTitleId.hashCode()) * 31;
		String deepLinkHint = this.deepLinkHint;
		int withHint = (withTitle + (deepLinkHint == null ? 0 : deepLinkHint.hashCode())) * 31;
		Region region = this.region;
		return withHint + (region != null ? region.code.hashCode() : 0);
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof ProviderRef)) {
			return false;
		}
		ProviderRef ref = (ProviderRef) o;
		ProviderId provider = ref.provider;
		// provider is an enum constant, so reference comparison is enough here; the remaining
		// fields go through the null-safe areEqual.
		if (this.provider != provider) {
			return false;
		}
		if (!Intrinsics.areEqual(providerTitleId, ref.providerTitleId)) {
			return false;
		}
		if (!Intrinsics.areEqual(deepLinkHint, ref.deepLinkHint)) {
			return false;
		}
		if (!Intrinsics.areEqual(region, ref.region)) {
			return false;
		}
		return true;
	}

	@Override
	public final String toString() {
		return "ProviderRef(provider=" + provider + ", providerTitleId=" + providerTitleId + ", deepLinkHint=" + deepLinkHint + ", region=" + region + ")";
	}

	public static final class Companion {
		public final KSerializer serializer() {
			return ProviderRef.$serializer.INSTANCE;
		}
	}

	@c_2
	public static final class $serializer implements GeneratedSerializer {
		public static final ProviderRef.$serializer INSTANCE;
		private static final SerialDescriptor descriptor;

		static {
			$serializer serializer = new $serializer();
			INSTANCE = serializer;
			// provider and providerTitleId are required (false), while deepLinkHint and region are
			// optional (true); indexes 0 to 3 correspond to mask bits 1, 2, 4 and 8.
			PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("it.ixtaria.multistream.core.model.ProviderRef", serializer, 4);
			generatedDescriptor.addElement("provider", false);
			generatedDescriptor.addElement("providerTitleId", false);
			generatedDescriptor.addElement("deepLinkHint", true);
			generatedDescriptor.addElement("region", true);
			descriptor = generatedDescriptor;
		}

		private $serializer() {}

		@Override
		public final KSerializer[] childSerializers() {
			KSerializer providerSerializer = serializers[0];
			StringSerializer stringSerializer = StringSerializer.INSTANCE;
			// The order must match the descriptor: the enum serializer, a plain string serializer,
			// then nullable wrappers for the hint and for Region's serializer.
			return new KSerializer[]{providerSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(Region.Companion.serializer())};
		}

		@Override
		public final ProviderRef deserialize(Decoder decoder) {
			Intrinsics.checkNotNullParameter(decoder, "decoder");
			SerialDescriptor descriptor = ProviderRef.$serializer.descriptor;
			CompositeDecoder input = decoder.beginStructure(descriptor);
			// Local copy of the shared array; only index 0 is read in this method.
			KSerializer[] serializers = ProviderRef.serializers;
			ProviderId provider = null;
			String providerTitleId = null;
			String deepLinkHint = null;
			Region region = null;
			// Input holding only providerTitleId and region ends with mask 10 (bits 2 and 8),
			// which the constructor rejects because bit 1 is clear.
			int mask = 0;
			boolean reading = true;

			while(reading) {
				// -1 ends the loop; an index above 3 raises UnknownFieldException before the region branch runs.
				int idx = input.decodeElementIndex(descriptor);
				if (idx == -1) {
					reading = false;
				} else if (idx == 0) {
					provider = (ProviderId)input.decodeSerializableElement(descriptor, 0, serializers[0], provider);
					mask |= 1;
				} else if (idx == 1) {
					// Read with decodeStringElement and no nullable wrapper, unlike deepLinkHint,
					// since this element is required and non-null.
					providerTitleId = input.decodeStringElement(descriptor, 1);
					mask |= 2;
				} else if (idx == 2) {
					deepLinkHint = (String)input.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, deepLinkHint);
					mask |= 4;
				} else {
					if (idx != 3) {
						throw new UnknownFieldException(idx);
					}

					region = (Region)input.decodeNullableSerializableElement(descriptor, 3, Region.Companion.serializer(), region);
					mask |= 8;
				}
			}

			input.endStructure(descriptor);
			return new ProviderRef(mask, provider, providerTitleId, deepLinkHint, region);
		}

		public final void serialize(Encoder encoder, ProviderRef value) {
			Intrinsics.checkNotNullParameter(encoder, "encoder");
			Intrinsics.checkNotNullParameter(value, "value");
			SerialDescriptor descriptor = ProviderRef.$serializer.descriptor;
			CompositeEncoder output = encoder.beginStructure(descriptor);
			KSerializer[] serializers = ProviderRef.serializers;
			// provider and providerTitleId are always written. The two optional fields below are
			// skipped when null unless output.shouldEncodeElementDefault is true.
			output.encodeSerializableElement(descriptor, 0, serializers[0], value.provider);
			output.encodeStringElement(descriptor, 1, value.providerTitleId);
			if (output.shouldEncodeElementDefault(descriptor, 2) || value.deepLinkHint != null) {
				output.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, value.deepLinkHint);
			}

			if (output.shouldEncodeElementDefault(descriptor, 3) || value.region != null) {
				output.encodeNullableSerializableElement(descriptor, 3, Region.Companion.serializer(), value.region);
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
			serialize(encoder, (ProviderRef) o);
		}

		@Override
		public final SerialDescriptor getDescriptor() {
			return descriptor;
		}
	}
}
