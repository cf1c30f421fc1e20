/*
 * Holds three optional external identifiers, one string and two Longs, each of which may be null,
 * and carries the generated serializer that reads and writes them. Decoding accepts any subset of
 * the three elements in any order, records which ones arrived in a bit mask, and passes that mask
 * to the mask constructor, which nulls every field whose bit is clear. Encoding leaves out null
 * fields unless the encoder asks for defaults, so an absent element and an explicit null both
 * decode back to null. Equality and hashing cover all three fields with null-safe checks.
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
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import u2.c_2;

public final class ExternalIds {
	public static final Companion Companion = new Companion();
	public final String imdb;
	public final Long tmdbMovie;
	public final Long tmdbTv;

	// Used by the generated serializer; a cleared mask bit means the field was absent.
	public ExternalIds(int mask, String imdb, Long tmdbMovie, Long tmdbTv) {
		// Bits are 1 for imdb, 2 for tmdbMovie and 4 for tmdbTv; for example mask 5 keeps imdb and
		// tmdbTv and sets tmdbMovie to null even when a value was passed in.
		if ((mask & 1) == 0) {
			this.imdb = null;
		} else {
			this.imdb = imdb;
		}
		if ((mask & 2) == 0) {
			this.tmdbMovie = null;
		} else {
			this.tmdbMovie = tmdbMovie;
		}
		if ((mask & 4) == 0) {
			this.tmdbTv = null;
		} else {
			this.tmdbTv = tmdbTv;
		}
	}

	/**
	 * Only bit 1 of defaultsMask is tested, and when it is set imdb is replaced by null. The two
	 * Long fields are null in either case, so ExternalIds("x", 1) yields all three fields null.
	 */
	public ExternalIds(String imdb, int defaultsMask) {
		this((defaultsMask & 1) != 0 ? null : imdb, null, null);
	}

	/**
	 * Stores all three values as given; null is allowed for each.
	 */
	public ExternalIds(String imdb, Long tmdbMovie, Long tmdbTv) {
		this.imdb = imdb;
		this.tmdbMovie = tmdbMovie;
		this.tmdbTv = tmdbTv;
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof ExternalIds)) {
			return false;
		}
		ExternalIds ids = (ExternalIds) o;
		String imdb = ids.imdb;
		if (!Intrinsics.areEqual(this.imdb, imdb)) {
			return false;
		}
		if (!Intrinsics.areEqual(tmdbMovie, ids.tmdbMovie)) {
			return false;
		}
		if (!Intrinsics.areEqual(tmdbTv, ids.tmdbTv)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		String imdb = this.imdb;
		// Builds (h(imdb) * 31 + h(tmdbMovie)) * 31 + h(tmdbTv), using 0 for each null field, so
		// an instance with all three fields null hashes to 0.
		int result = (imdb == null ? 0 : imdb.hashCode()) * 31;
		Long tmdbMovie = this.tmdbMovie;
		int withMovie = (result + (tmdbMovie == null ? 0 : tmdbMovie.hashCode())) * 31;
		Long tmdbTv = this.tmdbTv;
		return withMovie + (tmdbTv != null ? tmdbTv.hashCode() : 0);
	}

	@Override
	public final String toString() {
		return "ExternalIds(imdb=" + imdb + ", tmdbMovie=" + tmdbMovie + ", tmdbTv=" + tmdbTv + ")";
	}

	public static final class Companion {
		public final KSerializer serializer() {
			return ExternalIds.$serializer.INSTANCE;
		}
	}

	@c_2
	public static final class $serializer implements GeneratedSerializer {
		public static final ExternalIds.$serializer INSTANCE;
		private static final SerialDescriptor descriptor;

		static {
			$serializer serializer = new $serializer();
			INSTANCE = serializer;
			// The three elements sit at indexes 0 to 2 and are all marked optional (true), which
			// lets deserialize accept input with any of them missing.
			PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("it.ixtaria.multistream.core.model.ExternalIds", serializer, 3);
			generatedDescriptor.addElement("imdb", true);
			generatedDescriptor.addElement("tmdbMovie", true);
			generatedDescriptor.addElement("tmdbTv", true);
			descriptor = generatedDescriptor;
		}

		private $serializer() {}

		@Override
		public final KSerializer[] childSerializers() {
			// Each child is wrapped with getNullable, so an explicit null in the input decodes
			// without error; the order matches the descriptor indexes.
			return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE), BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE)};
		}

		@Override
		public final ExternalIds deserialize(Decoder decoder) {
			Intrinsics.checkNotNullParameter(decoder, "decoder");
			SerialDescriptor descriptor = ExternalIds.$serializer.descriptor;
			CompositeDecoder input = decoder.beginStructure(descriptor);
			// mask starts at 0, so an element the loop never sees leaves its bit clear and becomes
			// null in the constructor; an empty structure yields all three fields null.
			int mask = 0;
			String imdb = null;
			Long tmdbMovie = null;
			Long tmdbTv = null;
			boolean reading = true;
			while(reading) {
				// -1 ends the loop; indices other than 0 to 2 raise UnknownFieldException. Each read passes the
				// field's previous value as its last argument.
				int idx = input.decodeElementIndex(descriptor);
				if (idx == -1) {
					reading = false;
				} else if (idx == 0) {
					imdb = (String) input.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, imdb);
					mask |= 1;
				} else if (idx == 1) {
					tmdbMovie = (Long) input.decodeNullableSerializableElement(descriptor, 1, LongSerializer.INSTANCE, tmdbMovie);
					mask |= 2;
				} else if (idx == 2) {
					tmdbTv = (Long) input.decodeNullableSerializableElement(descriptor, 2, LongSerializer.INSTANCE, tmdbTv);
					mask |= 4;
				} else {
					throw new UnknownFieldException(idx);
				}
			}

			input.endStructure(descriptor);
			return new ExternalIds(mask, imdb, tmdbMovie, tmdbTv);
		}

		public final void serialize(Encoder encoder, ExternalIds value) {
			Intrinsics.checkNotNullParameter(encoder, "encoder");
			Intrinsics.checkNotNullParameter(value, "value");
			SerialDescriptor descriptor = ExternalIds.$serializer.descriptor;
			CompositeEncoder output = encoder.beginStructure(descriptor);
			// A null field is written only when output.shouldEncodeElementDefault is true; otherwise it is left
			// out and decodes back to null through the mask constructor.
			if (output.shouldEncodeElementDefault(descriptor, 0) || value.imdb != null) {
				output.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, value.imdb);
			}

			if (output.shouldEncodeElementDefault(descriptor, 1) || value.tmdbMovie != null) {
				output.encodeNullableSerializableElement(descriptor, 1, LongSerializer.INSTANCE, value.tmdbMovie);
			}

			if (output.shouldEncodeElementDefault(descriptor, 2) || value.tmdbTv != null) {
				output.encodeNullableSerializableElement(descriptor, 2, LongSerializer.INSTANCE, value.tmdbTv);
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
			serialize(encoder, (ExternalIds) o);
		}

		@Override
		public final SerialDescriptor getDescriptor() {
			return descriptor;
		}
	}
}
