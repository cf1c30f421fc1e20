/*
 * Holds an immutable season and episode pair that sorts, compares and hashes by those two ints,
 * and converts to and from a two-element structure through the nested serializer.
 * Companion.serializer returns the single $serializer instance. Its deserialize collects both ints
 * along with a presence mask, then calls the three-argument constructor, which throws when either
 * field was never read. serialize writes season and then episode, so both appear in every encoded
 * form it produces.
 */
package it.ixtaria.multistream.core.model;

import H2.c_2;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

/**
 * Implements raw Comparable, so compareTo casts its argument; comparing with any other type throws
 * ClassCastException at the cast.
 */
public final class EpisodeCoord implements Comparable {
	public static final Companion Companion = new Companion();
	public final int season;
	public final int episode;

	// Used by the generated serializer; both mask bits must be set.
	public EpisodeCoord(int mask, int season, int episode) {
		// mask & 3 keeps bit 1 (season) and bit 2 (episode); for example, input carrying only
		// season gives mask 1, so the check fails and the missing-field exception is raised with
		// the descriptor.
		if (3 != (mask & 3)) {
			PluginExceptionsKt.throwMissingFieldException(mask, 3, $serializer.INSTANCE.getDescriptor());
			// Only marks the end of this branch for the compiler; the helper above throws before
			// control gets here.
			throw null;
		}
		this.season = season;
		this.episode = episode;
	}

	/**
	 * Takes both ints as given with no range checks, so zero or negative values are accepted.
	 */
	public EpisodeCoord(int season, int episode) {
		this.season = season;
		this.episode = episode;
	}

	// Orders by season first, then by episode.
	@Override
	public final int compareTo(Object o) {
		int result = 0;
		EpisodeCoord other = (EpisodeCoord) o;
		Intrinsics.checkNotNullParameter(other, "other");
		c_2[] selectors = {coord -> ((EpisodeCoord) coord).season, coord -> ((EpisodeCoord) coord).episode};
		// Stops at the first entry whose comparison is non-zero; for (2, 1) against (1, 9) the
		// season entry already gives a positive result and episode is never compared. If both
		// compare equal the result stays 0, which agrees with equals.
		for (int index = 0; index < 2; index++) {
			c_2 selector = selectors[index];
			int comparison = ComparisonsKt.compareValues((Comparable) selector.n(this), (Comparable) selector.n(other));
			if (comparison != 0) {
				result = comparison;
				break;
			}
		}
		return result;
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof EpisodeCoord)) {
			return false;
		}
		EpisodeCoord coord = (EpisodeCoord) o;
		int season = coord.season;
		if (this.season != season) {
			return false;
		}
		return episode == coord.episode;
	}

	@Override
	public final int hashCode() {
		// Works out to 31 * season + episode, because Integer.hashCode returns the int itself; for
		// example (2, 5) hashes to 67. Equal pairs give equal hashes, as equals requires.
		int result = Integer.hashCode(season) * 31;
		return Integer.hashCode(episode) + result;
	}

	@Override
	public final String toString() {
		return "EpisodeCoord(season=" + season + ", episode=" + episode + ")";
	}

	public static final class Companion {
		public final KSerializer serializer() {
			return EpisodeCoord.$serializer.INSTANCE;
		}
	}

	@u2.c_2
	public static final class $serializer implements GeneratedSerializer {
		public static final EpisodeCoord.$serializer INSTANCE;
		private static final SerialDescriptor descriptor;

		static {
			// Builds the one instance and its descriptor together. Index 0 is season and index 1
			// is episode, both marked required (false), and deserialize and serialize use those
			// same indexes.
			$serializer serializer = new $serializer();
			INSTANCE = serializer;
			PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("it.ixtaria.multistream.core.model.EpisodeCoord", serializer, 2);
			generatedDescriptor.addElement("season", false);
			generatedDescriptor.addElement("episode", false);
			descriptor = generatedDescriptor;
		}

		private $serializer() {}

		@Override
		public final KSerializer[] childSerializers() {
			// One IntSerializer per element, in descriptor order.
			IntSerializer intSerializer = IntSerializer.INSTANCE;
			return new KSerializer[]{intSerializer, intSerializer};
		}

		@Override
		public final EpisodeCoord deserialize(Decoder decoder) {
			Intrinsics.checkNotNullParameter(decoder, "decoder");
			SerialDescriptor descriptor = EpisodeCoord.$serializer.descriptor;
			CompositeDecoder input = decoder.beginStructure(descriptor);

			// Both values start at 0 but count only if their mask bit gets set; input holding only
			// season 3 ends with mask 1, so the constructor throws instead of returning (3, 0).
			int field0 = 0;
			int field1 = 0;
			int mask = 0;
			boolean first = true;
			while (first) {
				int idx = input.decodeElementIndex(descriptor);
				// -1 ends the loop; any index other than 0 or 1 is rejected with UnknownFieldException.
				if (idx == -1) {
					first = false;
				} else if (idx == 0) {
					field0 = input.decodeIntElement(descriptor, 0);
					mask |= 1;
				} else if (idx == 1) {
					field1 = input.decodeIntElement(descriptor, 1);
					mask |= 2;
				} else {
					throw new UnknownFieldException(idx);
				}
			}
			input.endStructure(descriptor);
			return new EpisodeCoord(mask, field0, field1);
		}

		public final void serialize(Encoder encoder, EpisodeCoord value) {
			Intrinsics.checkNotNullParameter(encoder, "encoder");
			Intrinsics.checkNotNullParameter(value, "value");
			SerialDescriptor descriptor = EpisodeCoord.$serializer.descriptor;
			CompositeEncoder output = encoder.beginStructure(descriptor);
			output.encodeIntElement(descriptor, 0, value.season);
			output.encodeIntElement(descriptor, 1, value.episode);
			output.endStructure(descriptor);
		}

		@Override
		public KSerializer[] typeParametersSerializers() {
			return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
		}

		@Override
		public void serialize(Encoder encoder, Object o) {
			serialize(encoder, (EpisodeCoord) o);
		}

		@Override
		public final SerialDescriptor getDescriptor() {
			return descriptor;
		}
	}

}
