package it.ixtaria.multistream.core.model;

import c3.e_2;

import g3.K_2;
import g3.P_2;
import g3.S_2;
import g3.d0_2;
import g3.z_2;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import u2.c_2;

/**
 * Optional external identifiers; any or all of the three may be null, and equals and hashCode use
 * all three.
 */
public final class ExternalIds {
	public static final Companion Companion = new Companion();
	public final String imdb;
	public final Long tmdbMovie;
	public final Long tmdbTv;

	// Used by the generated serializer; a cleared mask bit means the field was absent.
	public ExternalIds(int mask, String imdb, Long tmdbMovie, Long tmdbTv) {
		// Bits 1, 2 and 4 map to imdb, tmdbMovie and tmdbTv; mask 5 keeps imdb and tmdbTv and
		// nulls tmdbMovie.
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
	 * Both TMDB ids are always null here; bit 1 of defaultsMask also drops imdb, so defaultsMask 1
	 * yields three nulls.
	 */
	public ExternalIds(String imdb, int defaultsMask) {
		this((defaultsMask & 1) != 0 ? null : imdb, null, null);
	}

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
		// Null fields add 0, so an instance with all three null hashes to 0.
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
	public static final class $serializer implements z_2 {
		public static final ExternalIds.$serializer INSTANCE;
		private static final SerialDescriptor descriptor;

		static {
			$serializer serializer = new $serializer();
			INSTANCE = serializer;
			// Element names and order must match indices 0 to 2 used in deserialize and serialize.
			S_2 generatedDescriptor = new S_2("it.ixtaria.multistream.core.model.ExternalIds", serializer, 3);
			generatedDescriptor.l("imdb", true);
			generatedDescriptor.l("tmdbMovie", true);
			generatedDescriptor.l("tmdbTv", true);
			descriptor = generatedDescriptor;
		}

		private $serializer() {}

		@Override
		public final KSerializer[] childSerializers() {
			return new KSerializer[]{K2.a_2.e0(d0_2.a), K2.a_2.e0(K_2.a), K2.a_2.e0(K_2.a)};
		}

		@Override
		public final ExternalIds deserialize(Decoder decoder) {
			Intrinsics.checkNotNullParameter(decoder, "decoder");
			SerialDescriptor descriptor = ExternalIds.$serializer.descriptor;
			f3.a_2 input = f3.a_2.of(decoder.beginStructure(descriptor));
			int mask = 0;
			String imdb = null;
			Long tmdbMovie = null;
			Long tmdbTv = null;
			boolean reading = true;
			while(reading) {
				// -1 ends the loop; indices other than 0 to 2 raise e_2. Each read passes the
				// field's previous value as its last argument.
				int idx = input.x(descriptor);
				if (idx == -1) {
					reading = false;
				} else if (idx == 0) {
					imdb = (String) input.e(descriptor, 0, d0_2.a, imdb);
					mask |= 1;
				} else if (idx == 1) {
					tmdbMovie = (Long) input.e(descriptor, 1, K_2.a, tmdbMovie);
					mask |= 2;
				} else if (idx == 2) {
					tmdbTv = (Long) input.e(descriptor, 2, K_2.a, tmdbTv);
					mask |= 4;
				} else {
					throw new e_2(idx);
				}
			}

			input.c(descriptor);
			return new ExternalIds(mask, imdb, tmdbMovie, tmdbTv);
		}

		public final void serialize(Encoder encoder, ExternalIds value) {
			Intrinsics.checkNotNullParameter(encoder, "encoder");
			Intrinsics.checkNotNullParameter(value, "value");
			SerialDescriptor descriptor = ExternalIds.$serializer.descriptor;
			f3.b_2 output = f3.b_2.of(encoder.beginStructure(descriptor));
			// A null field is written only when output.p(descriptor) is true; otherwise it is left
			// out and decodes back to null through the mask constructor.
			if (output.p(descriptor) || value.imdb != null) {
				output.r(descriptor, 0, d0_2.a, value.imdb);
			}

			if (output.p(descriptor) || value.tmdbMovie != null) {
				output.r(descriptor, 1, K_2.a, value.tmdbMovie);
			}

			if (output.p(descriptor) || value.tmdbTv != null) {
				output.r(descriptor, 2, K_2.a, value.tmdbTv);
			}

			output.c(descriptor);
		}

		@Override
		public KSerializer[] typeParametersSerializers() {
			return P_2.b;
		}

		@Override
		public void serialize(Encoder encoder, Object o) {
			serialize(encoder, (ExternalIds) o);
		}

		@Override
		public final SerialDescriptor getDescriptor() {
			return descriptor;
		}
	}
}
