/*
 * Holds one episode of a series: required season and episode numbers plus an optional title,
 * synopsis, runtimeMin, still image URL and provider references. It has value equality and a
 * generated kotlinx.serialization serializer. Decoding collects the elements into a presence bit
 * mask and passes it to the seen1 constructor. That constructor rejects input missing either
 * number and fills null or an empty list for the rest. Encoding skips each optional field that
 * still holds that default unless the format asks for defaults, so omitted and default values
 * decode to the same object. A second constructor builds episodes from the numbers, title,
 * synopsis and runtimeMin, with a mask that can blank the last two.
 */
package it.ixtaria.multistream.core.model;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class Episode {

    public static final Companion Companion = new Companion();

    public final int seasonNumber;

    public final int episodeNumber;

    public final String title;

    public final String synopsis;

    /**
     * Nullable, so an explicit null and an absent element both end up as null.
     */
    public final Integer runtimeMin;

    public final String stillUrl;

    /**
     * Elements are ProviderRef values, per the list serializer at $childSerializers[6].
     */
    public final List providerRefs;

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.seasonNumber);
        result = result * 31
                + Integer.hashCode(this.episodeNumber);
        result = result * 31
                + (this.title == null ? 0 : this.title.hashCode());
        result = result * 31
                + (this.synopsis == null ? 0 : this.synopsis.hashCode());
        result = result * 31
                + (this.runtimeMin == null ? 0 : this.runtimeMin.hashCode());
        result = result * 31
                + (this.stillUrl == null ? 0 : this.stillUrl.hashCode());
        result = result * 31
                + this.providerRefs.hashCode();
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Episode)) {
            return false;
        }
        // Every field takes part; providerRefs is compared with List equality, element by element
        // and in order.
        Episode that = (Episode) other;
        if (this.seasonNumber != that.seasonNumber) {
            return false;
        }
        if (this.episodeNumber != that.episodeNumber) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, that.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.synopsis, that.synopsis)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.runtimeMin, that.runtimeMin)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stillUrl, that.stillUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.providerRefs, that.providerRefs)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        return "Episode(seasonNumber=" + this.seasonNumber + ", episodeNumber=" + this.episodeNumber + ", title="
                + this.title + ", synopsis=" + this.synopsis + ", runtimeMin=" + this.runtimeMin + ", stillUrl="
                + this.stillUrl + ", providerRefs=" + this.providerRefs + ')';
    }

    // Bits 8 and 16 of mask drop synopsis and runtimeMin; stillUrl and providerRefs take their defaults.
    public Episode(int seasonNumber, int episodeNumber, String title, String synopsis, Integer runtimeMin, int mask) {
        // emptyList() is the same default that deserialization fills in and that serialize compares
        // against to skip the field.
        List emptyRefs = CollectionsKt.emptyList();
        // For example mask 24 sets both bits and nulls both fields, mask 8 nulls only synopsis,
        // and mask 0 keeps both; title is never masked.
        String synopsisOrNull = (mask & 8) != 0 ? null : synopsis;
        Integer runtimeMinOrNull = (mask & 16) != 0 ? null : runtimeMin;
        this.seasonNumber = seasonNumber;
        this.episodeNumber = episodeNumber;
        this.title = title;
        this.synopsis = synopsisOrNull;
        this.runtimeMin = runtimeMinOrNull;
        // stillUrl cannot be set through this constructor; only the seen1 path gives it a value.
        this.stillUrl = null;
        this.providerRefs = emptyRefs;
    }

    // Used by the generated serializer; each bit of seen1 marks a field that was present.
    public Episode(int seen1, int seasonNumber, int episodeNumber, String title, String synopsis, Integer runtimeMin, String stillUrl, List providerRefs) {
        // Bits 1 and 2 are seasonNumber and episodeNumber. With seen1 = 0x41 (seasonNumber and
        // providerRefs), 0x41 & 3 = 1, so a MissingFieldException is raised instead of keeping a 0
        // episode number.
        if (3 != (seen1 & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 3, Episode.$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.seasonNumber = seasonNumber;
        this.episodeNumber = episodeNumber;
        // Bits 4, 8, 16 and 32 cover title, synopsis, runtimeMin and stillUrl; each absent one
        // becomes null, matching the null check serialize uses to skip it.
        if ((seen1 & 4) == 0) {
            this.title = null;
        } else {
            this.title = title;
        }
        if ((seen1 & 8) == 0) {
            this.synopsis = null;
        } else {
            this.synopsis = synopsis;
        }
        if ((seen1 & 16) == 0) {
            this.runtimeMin = null;
        } else {
            this.runtimeMin = runtimeMin;
        }
        if ((seen1 & 32) == 0) {
            this.stillUrl = null;
        } else {
            this.stillUrl = stillUrl;
        }
        // An absent providerRefs becomes emptyList(), the value serialize omits, so an omitted list
        // decodes back to the same default.
        if ((seen1 & 64) == 0) {
            this.providerRefs = CollectionsKt.emptyList();
        } else {
            this.providerRefs = providerRefs;
        }
    }

    /**
     * Only index 6 needs a prebuilt serializer, a list of ProviderRef; the null slots are served
     * by serializers named where they are used.
     */
    public static final KSerializer[] $childSerializers = {null, null, null, null, null, null,
            new ArrayListSerializer(ProviderRef.$serializer.INSTANCE)};

    @u2.c_2
    public static final class $serializer implements GeneratedSerializer {

        public static final Episode.$serializer INSTANCE = new Episode.$serializer();

        private static final SerialDescriptor descriptor;

        @Override
        public final KSerializer[] childSerializers() {
            // Follows descriptor order: ints for the two numbers; nullable String, String, Int and
            // String for title, synopsis, runtimeMin and stillUrl; then the ProviderRef list.
            return new KSerializer[]{IntSerializer.INSTANCE, IntSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), $childSerializers[6]};
        }

        @Override
        public final Episode deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = this.descriptor;

            // The local names do not match the fields, as the case indices show. provider holds
            // title, ref holds synopsis, title holds runtimeMin, synopsis holds stillUrl, and
            // runtimeMin holds providerRefs.
            int seen = 0;
            // season and episode start at 0, but if either is never decoded its missing bit makes
            // the constructor throw, so that 0 is never kept.
            int season = 0;
            int episode = 0;
            String provider = null;
            String ref = null;
            Integer title = null;
            String synopsis = null;
            List runtimeMin = null;
            int inputStatus = 1;

            CompositeDecoder input;
            // Runs until decodeElementIndex returns -1; elements may arrive in any order.
            for (input = decoder.beginStructure(descriptor); inputStatus != 0; ) {
                int attempt = input.decodeElementIndex(descriptor);
                switch (attempt) {
                    case -1:
                        inputStatus = 0;
                        break;
                    case 0:
                        // The two numbers are non-nullable ints, so they use the primitive decode
                        // calls rather than a serializer.
                        season = input.decodeIntElement(descriptor, 0);
                        seen |= 1;
                        break;
                    case 1:
                        episode = input.decodeIntElement(descriptor, 1);
                        seen |= 2;
                        break;
                    case 2:
                        provider = (String) input.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, provider);
                        seen |= 4;
                        break;
                    case 3:
                        ref = (String) input.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, ref);
                        seen |= 8;
                        break;
                    case 4:
                        title = (Integer) input.decodeNullableSerializableElement(descriptor, 4, IntSerializer.INSTANCE, title);
                        seen |= 16;
                        break;
                    case 5:
                        synopsis = (String) input.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, synopsis);
                        seen |= 32;
                        break;
                    case 6:
                        runtimeMin = (List) input.decodeSerializableElement(descriptor, 6, $childSerializers[6], runtimeMin);
                        // 0x40 is 64, the bit for index 6.
                        seen |= 0x40;
                        break;
                    default:
                        // Indices beyond 6 fail with UnknownFieldException.
                        throw new UnknownFieldException(attempt);
                }
            }
            input.endStructure(descriptor);

            // Arguments go in field order, so each misnamed local lands in the right field.
            return new Episode(seen, season, episode, provider, ref, title, synopsis, runtimeMin);
        }

        /**
         * The two numbers are always written. For example, new Episode(1, 2, "Pilot", null, null,
         * 24) encodes only seasonNumber 1, episodeNumber 2 and title "Pilot". synopsis, runtimeMin
         * and stillUrl are null and providerRefs is empty, so they are left out unless the format
         * asks for defaults.
         */
        public final void serialize(Encoder encoder, Episode value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            output.encodeIntElement(descriptor, 0, value.seasonNumber);
            output.encodeIntElement(descriptor, 1, value.episodeNumber);
            if (output.shouldEncodeElementDefault(descriptor, 2) || value.title != null) {
                // A null title is skipped, so an explicit null and a missing title decode to the
                // same object.
                output.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, value.title);
            }

            if (output.shouldEncodeElementDefault(descriptor, 3) || value.synopsis != null) {
                output.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, value.synopsis);
            }

            if (output.shouldEncodeElementDefault(descriptor, 4) || (value.runtimeMin != null)) {
                output.encodeNullableSerializableElement(descriptor, 4, IntSerializer.INSTANCE, value.runtimeMin);
            }

            if (output.shouldEncodeElementDefault(descriptor, 5) || (value.stillUrl != null)) {
                output.encodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, value.stillUrl);
            }

            // providerRefs is compared with emptyList() by equality, so any equal list is also left out.
            if (output.shouldEncodeElementDefault(descriptor, 6) || !Intrinsics.areEqual(value.providerRefs, CollectionsKt.emptyList())) {
                output.encodeSerializableElement(descriptor, 6, $childSerializers[6], value.providerRefs);
            }

            output.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            // Bridge for the untyped interface method; an argument of any other type fails the
            // cast.
            serialize(encoder, (Episode) o);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return this.descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // Episode has no type parameters, so no type-argument serializers exist.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        private $serializer() {
        }

        static {
            // Seven elements whose positions 0 to 6 are the indices used by deserialize and
            // serialize; only the two numbers are marked required.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("it.ixtaria.multistream.core.model.Episode", INSTANCE, 7);
            serialDescriptor.addElement("seasonNumber", false);
            serialDescriptor.addElement("episodeNumber", false);
            serialDescriptor.addElement("title", true);
            serialDescriptor.addElement("synopsis", true);
            serialDescriptor.addElement("runtimeMin", true);
            serialDescriptor.addElement("stillUrl", true);
            serialDescriptor.addElement("providerRefs", true);
            descriptor = serialDescriptor;
        }
    }

    public static final class Companion {

        public Companion() {
        }

        public final KSerializer serializer() {
            // Returns the one shared $serializer instance.
            return $serializer.INSTANCE;
        }
    }
}
