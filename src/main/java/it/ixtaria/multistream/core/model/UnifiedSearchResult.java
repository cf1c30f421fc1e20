/*
 * Represents one search hit from a single provider: the provider id, that provider's reference, a
 * title and a media type. It also holds an optional year, poster link, availability type and
 * external ids, along with its kotlinx.serialization serializer. Decoding collects elements into
 * locals while setting one mask bit per element index. The seen0 constructor then rejects input
 * missing any of the four required elements and supplies defaults for the rest. Encoding always
 * writes the required elements, and writes optional ones only when they differ from those defaults
 * or the encoder wants defaults.
 */
package it.ixtaria.multistream.core.model;

import hashing.HashMixer;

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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import u2.c_2;

public final class UnifiedSearchResult {
    public static final Companion Companion = new Companion();
    /**
     * Slots 0, 3 and 6 hold enum serializers for ProviderId, MediaType and AvailabilityType, each
     * named by its enum's full class name and given every constant. The other five slots are null
     * and none of this file's methods reads them, because ref, title, year, posterUrl and
     * externalIds get their serializers directly.
     */
    public static final KSerializer[] serializers = {new EnumSerializer("it.ixtaria.multistream.core.model.ProviderId", ProviderId.values()), null, null, new EnumSerializer("it.ixtaria.multistream.core.model.MediaType", MediaType.values()), null, null, new EnumSerializer("it.ixtaria.multistream.core.model.AvailabilityType", AvailabilityType.values()), null};
    /**
     * Compared by identity in equals, and read by ResultComparator to order results by provider
     * position.
     */
    public final ProviderId provider;
    public final ProviderRef ref;
    public final String title;
    public final MediaType type;
    public final Integer year;
    public final String posterUrl;
    /**
     * Defaults to AvailabilityType.UNKNOWN rather than null when absent, and serialize skips that
     * value unless defaults are requested.
     */
    public final AvailabilityType availabilityType;
    /**
     * Defaults to new ExternalIds(null, 7), both when decoding an absent element and in the
     * constructor that takes a default mask.
     */
    public final ExternalIds externalIds;

    // Used by the serializer; each bit of seen0 marks a field that was present in the input.
    public UnifiedSearchResult(int seen0, ProviderId provider, ProviderRef ref, String title, MediaType type, Integer year, String posterUrl, AvailabilityType availabilityType, ExternalIds externalIds) {
        // Bits 1, 2, 4 and 8 are the required provider, ref, title and type. With seen0 = 11 (1 +
        // 2 + 8), bit 4 is missing, so title is absent and the call throws.
        if (15 != (seen0 & 15)) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 15, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.provider = provider;
        this.ref = ref;
        this.title = title;
        this.type = type;
        // The optional elements use bits 16, 32, 64 and 128. With seen0 = 79 (15 + 64),
        // availabilityType is kept, year and posterUrl stay null, and a default ExternalIds is
        // built.
        if ((seen0 & 16) == 0) {
            this.year = null;
        } else {
            this.year = year;
        }
        if ((seen0 & 32) == 0) {
            this.posterUrl = null;
        } else {
            this.posterUrl = posterUrl;
        }
        if ((seen0 & 64) == 0) {
            this.availabilityType = AvailabilityType.UNKNOWN;
        } else {
            this.availabilityType = availabilityType;
        }
        if ((seen0 & 128) == 0) {
            this.externalIds = new ExternalIds(null, 7);
        } else {
            this.externalIds = externalIds;
        }
    }

    @Override
    public final int hashCode() {
        // Builds a 31-multiplier chain over the eight fields in declaration order, counting a null
        // year or posterUrl as 0 and letting overflow wrap. title is folded in through
        // HashMixer.mixObject with the running value and 31.
        int iHashCode = this.provider.hashCode() * 31;
        int iHashCode2 = (this.ref.hashCode() + iHashCode) * 31;
        int iCombineHash = HashMixer.mixObject(this.title, iHashCode2, 31);
        int iHashCode3 = (this.type.hashCode() + iCombineHash) * 31;
        Integer num = this.year;
        int iHashCode4 = (iHashCode3 + (num == null ? 0 : num.hashCode())) * 31;
        String str = this.posterUrl;
        int iHashCode5 = (iHashCode4 + (str != null ? str.hashCode() : 0)) * 31;
        int iHashCode6 = (this.availabilityType.hashCode() + iHashCode5) * 31;
        return this.externalIds.hashCode() + iHashCode6;
    }

    public UnifiedSearchResult(ProviderId provider, ProviderRef ref, String title, MediaType type, Integer year, String posterUrl, AvailabilityType availabilityType, ExternalIds externalIds) {
        // Every field except year and posterUrl must be non-null, and each value is stored as
        // given.
        Intrinsics.checkNotNullParameter(provider, "provider");
        Intrinsics.checkNotNullParameter(ref, "ref");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(availabilityType, "availabilityType");
        Intrinsics.checkNotNullParameter(externalIds, "externalIds");
        this.provider = provider;
        this.ref = ref;
        this.title = title;
        this.type = type;
        this.year = year;
        this.posterUrl = posterUrl;
        this.availabilityType = availabilityType;
        this.externalIds = externalIds;
    }

    // Bits of i select the default value for the matching optional argument.
    public UnifiedSearchResult(ProviderId provider, ProviderRef ref, String title, MediaType type, Integer year, String posterUrl, AvailabilityType availabilityType, int i) {
        // Bits 16 and 32 of i null year and posterUrl, and bit 64 makes availabilityType UNKNOWN.
        // externalIds is always the default. Example: i = 32 keeps year but drops posterUrl.
        this(provider, ref, title, type, (i & 16) != 0 ? null : year, (i & 32) != 0 ? null : posterUrl, (i & 64) != 0 ? AvailabilityType.UNKNOWN : availabilityType, new ExternalIds(null, 7));
    }

    @Override
    public final boolean equals(Object other) {
        // Returns true on identity, then compares fields in declaration order and returns false at
        // the first difference. provider, type and availabilityType are enums compared by
        // identity; the rest use Intrinsics.areEqual, which equates two nulls.
        if (this == other) {
            return true;
        }
        if (!(other instanceof UnifiedSearchResult)) {
            return false;
        }
        UnifiedSearchResult unifiedSearchResult = (UnifiedSearchResult) other;
        if (this.provider != unifiedSearchResult.provider) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ref, unifiedSearchResult.ref)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, unifiedSearchResult.title)) {
            return false;
        }
        if (this.type != unifiedSearchResult.type) {
            return false;
        }
        if (!Intrinsics.areEqual(this.year, unifiedSearchResult.year)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.posterUrl, unifiedSearchResult.posterUrl)) {
            return false;
        }
        if (this.availabilityType != unifiedSearchResult.availabilityType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.externalIds, unifiedSearchResult.externalIds)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        return "UnifiedSearchResult(provider=" + this.provider + ", ref=" + this.ref + ", title=" + this.title + ", type=" + this.type + ", year=" + this.year + ", posterUrl=" + this.posterUrl + ", availabilityType=" + this.availabilityType + ", externalIds=" + this.externalIds + ")";
    }

    @c_2
    public static final class $serializer implements GeneratedSerializer {
        /**
         * The singleton is created before the descriptor, which receives it as its owner.
         */
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            $serializer $serializerVar = new $serializer();
            INSTANCE = $serializerVar;
            // Declares eight elements. The order of the addElement calls fixes indices 0 to 7 and
            // mask bit 1 << index, so externalIds at 7 is bit 128. The true flag marks the last
            // four elements as optional.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("it.ixtaria.multistream.core.model.UnifiedSearchResult", $serializerVar, 8);
            pluginGeneratedSerialDescriptor.addElement("provider", false);
            pluginGeneratedSerialDescriptor.addElement("ref", false);
            pluginGeneratedSerialDescriptor.addElement("title", false);
            pluginGeneratedSerialDescriptor.addElement("type", false);
            pluginGeneratedSerialDescriptor.addElement("year", true);
            pluginGeneratedSerialDescriptor.addElement("posterUrl", true);
            pluginGeneratedSerialDescriptor.addElement("availabilityType", true);
            pluginGeneratedSerialDescriptor.addElement("externalIds", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            KSerializer[] kSerializerArr = UnifiedSearchResult.serializers;
            // Returns serializers in element order: the shared enum slots for 0, 3 and 6,
            // ProviderRef's and ExternalIds' own serializers, StringSerializer for title, and
            // nullable wrappers for year and posterUrl so null values can be written.
            return new KSerializer[]{kSerializerArr[0], ProviderRef.$serializer.INSTANCE, StringSerializer.INSTANCE, kSerializerArr[3], BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), kSerializerArr[6], ExternalIds.$serializer.INSTANCE};
        }

        @Override
        public final UnifiedSearchResult deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = descriptor;
            // Loops on decodeElementIndex until it returns -1, decoding each reported element into
            // its local and ORing its bit into i. Elements may arrive in any order, and a repeated
            // element overwrites the earlier value.
            CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(serialDescriptor);
            KSerializer[] kSerializerArr = UnifiedSearchResult.serializers;
            ProviderId providerId = null;
            ProviderRef providerRef = null;
            String str = null;
            MediaType mediaType = null;
            Integer num = null;
            String str2 = null;
            AvailabilityType availabilityType = null;
            ExternalIds externalIds = null;
            // Mask of seen elements, passed unchanged to the seen0 constructor.
            int i = 0;
            boolean zDecodeElementIndex = true;
            while (zDecodeElementIndex) {
                int iDecodeElementIndex = compositeDecoderBeginStructure.decodeElementIndex(serialDescriptor);
                switch (iDecodeElementIndex) {
                    // -1 ends the loop because the decoder has no more elements.
                    case -1:
                        zDecodeElementIndex = false;
                        break;
                    case 0:
                        providerId = (ProviderId) compositeDecoderBeginStructure.decodeSerializableElement(serialDescriptor, 0, kSerializerArr[0], providerId);
                        i |= 1;
                        break;
                    case 1:
                        providerRef = (ProviderRef) compositeDecoderBeginStructure.decodeSerializableElement(serialDescriptor, 1, ProviderRef.$serializer.INSTANCE, providerRef);
                        i |= 2;
                        break;
                    case 2:
                        str = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 2);
                        i |= 4;
                        break;
                    case 3:
                        mediaType = (MediaType) compositeDecoderBeginStructure.decodeSerializableElement(serialDescriptor, 3, kSerializerArr[3], mediaType);
                        i |= 8;
                        break;
                    case 4:
                        num = (Integer) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 4, IntSerializer.INSTANCE, num);
                        i |= 16;
                        break;
                    case 5:
                        str2 = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, str2);
                        i |= 32;
                        break;
                    case 6:
                        availabilityType = (AvailabilityType) compositeDecoderBeginStructure.decodeSerializableElement(serialDescriptor, 6, kSerializerArr[6], availabilityType);
                        i |= 64;
                        break;
                    case 7:
                        externalIds = (ExternalIds) compositeDecoderBeginStructure.decodeSerializableElement(serialDescriptor, 7, ExternalIds.$serializer.INSTANCE, externalIds);
                        i |= 128;
                        break;
                    // Any index outside 0 to 7 is an error rather than being ignored.
                    default:
                        throw new UnknownFieldException(iDecodeElementIndex);
                }
            }
            // The structure is closed first; only afterwards does the constructor check for
            // missing required elements and fill defaults.
            compositeDecoderBeginStructure.endStructure(serialDescriptor);
            return new UnifiedSearchResult(i, providerId, providerRef, str, mediaType, num, str2, availabilityType, externalIds);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Writes the four required elements unconditionally, then each optional one only if
         * shouldEncodeElementDefault returns true or the value differs from its default. With
         * defaults off, a result with year 2001, no poster, UNKNOWN availability and default ids
         * writes only year among the optional elements.
         */
        public final void serialize(Encoder encoder, UnifiedSearchResult self) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(self, "value");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(serialDescriptor);
            KSerializer[] kSerializerArr = UnifiedSearchResult.serializers;
            compositeEncoderBeginStructure.encodeSerializableElement(serialDescriptor, 0, kSerializerArr[0], self.provider);
            compositeEncoderBeginStructure.encodeSerializableElement(serialDescriptor, 1, ProviderRef.$serializer.INSTANCE, self.ref);
            compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 2, self.title);
            compositeEncoderBeginStructure.encodeSerializableElement(serialDescriptor, 3, kSerializerArr[3], self.type);
            if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 4) || self.year != null) {
                compositeEncoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 4, IntSerializer.INSTANCE, self.year);
            }
            if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 5) || self.posterUrl != null) {
                compositeEncoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, self.posterUrl);
            }
            // UNKNOWN is this element's default, so it is omitted unless defaults are requested,
            // and decoding an absent element restores UNKNOWN.
            if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 6) || self.availabilityType != AvailabilityType.UNKNOWN) {
                compositeEncoderBeginStructure.encodeSerializableElement(serialDescriptor, 6, kSerializerArr[6], self.availabilityType);
            }
            // Builds a new ExternalIds(null, 7) for each comparison, matching the default that the
            // seen0 constructor assigns.
            if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 7) || !Intrinsics.areEqual(self.externalIds, new ExternalIds(null, 7))) {
                compositeEncoderBeginStructure.encodeSerializableElement(serialDescriptor, 7, ExternalIds.$serializer.INSTANCE, self.externalIds);
            }
            compositeEncoderBeginStructure.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridges the untyped interface method; a value that is not a UnifiedSearchResult
            // fails the cast.
            serialize(encoder, (UnifiedSearchResult) value);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // The class has no type parameters, so an empty array is returned.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            // Hands out the shared singleton.
            return $serializer.INSTANCE;
        }
    }
}
