/*
 * Describes one media title: a required key, primary title and media type, plus an optional year,
 * synopsis, image links, cast, external ids, availabilities and seasons. It also carries its
 * kotlinx.serialization serializer. The nested $serializer reads elements in any order into locals
 * and ORs one bit per element index into a mask. It then hands that mask to the seen0 constructor,
 * which rejects input lacking a required element and fills defaults for absent optional ones.
 * Writing mirrors this: required elements are always written, and optional ones only when they
 * differ from those same defaults or the encoder asks for defaults. The static serializers array
 * is indexed by element and shared by all three serializer methods.
 */
package it.ixtaria.multistream.core.model;

import c3.c_2;

import hashing.HashMixer;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class Title {
    public static final Companion Companion = new Companion();
    /**
     * Slot n belongs to descriptor element n. Only slots 0, 2, 7, 9 and 10 are filled, for key,
     * type, cast, availabilities and seasons.
     */
    public static final KSerializer[] serializers;
    /**
     * Encoded through the slot 0 serializer, which is built from the External and Heuristic
     * subclasses.
     */
    public final TitleKey key;
    public final String primaryTitle;
    public final MediaType type;
    /**
     * Nullable. Null is also the value used when the element is absent and the value serialize
     * leaves out.
     */
    public final Integer year;
    public final String synopsis;
    public final String posterUrl;
    public final String backdropUrl;
    /**
     * Holds strings, per the slot 7 serializer, and becomes EmptyList when absent.
     */
    public final List cast;
    /**
     * Becomes new ExternalIds(null, 7) when absent, which is the same value serialize compares
     * against before writing it.
     */
    public final ExternalIds externalIds;
    /**
     * Availability entries; defaults to EmptyList.
     */
    public final List availabilities;
    /**
     * Season entries; defaults to EmptyList.
     */
    public final List seasons;

    // Per-field serializers; null entries use the built-in serializer of the field's type.
    static {
        // Both arrays list External first and Heuristic second, so each class sits at the same
        // position as its serializer when passed to c_2.
        KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(TitleKey.class);
        KClass[] kClassArr = {Reflection.getOrCreateKotlinClass(TitleKey.External.class), Reflection.getOrCreateKotlinClass(TitleKey.Heuristic.class)};
        KSerializer[] kSerializerArr = {TitleKey.External.Companion.serializer(), TitleKey.Heuristic.Companion.serializer()};
        Annotation[] annotationArr = new Annotation[0];
        c_2 sealedClassSerializer = new c_2(orCreateKotlinClass, kClassArr, kSerializerArr, annotationArr);
        // The enum serializer is named with MediaType's full class name and receives every
        // constant from values().
        EnumSerializer kSerializerCreateEnumSerializer = new EnumSerializer("it.ixtaria.multistream.core.model.MediaType", MediaType.values());
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Holds eleven slots, one per element. None of this file's methods reads a null slot,
        // because they pick the serializers for those elements directly.
        serializers = new KSerializer[]{sealedClassSerializer, null, kSerializerCreateEnumSerializer, null, null, null, null, new ArrayListSerializer(stringSerializer), null, new ArrayListSerializer(Availability.$serializer.INSTANCE), new ArrayListSerializer(Season.Companion.serializer())};
    }

    // Used by the serializer; each bit of seen0 marks a field that was present in the input.
    public Title(int seen0, TitleKey key, String primaryTitle, MediaType type, Integer year, String synopsis, String posterUrl, String backdropUrl, List cast, ExternalIds externalIds, List availabilities, List seasons) {
        // Bits 1, 2 and 4 are elements 0 to 2 (key, primaryTitle and type), all required. With
        // seen0 = 5, bit 2 is missing, so primaryTitle is absent and the call throws a
        // missing-field error.
        if ((seen0 & 7) != 7) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 7, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.key = key;
        this.primaryTitle = primaryTitle;
        this.type = type;
        // Each optional element checks its own bit and falls back to the default that serialize
        // compares against, so an omitted default comes back unchanged. With seen0 = 15, year (bit
        // 8) is kept while synopsis, posterUrl and backdropUrl stay null.
        if ((seen0 & 8) == 0) {
            this.year = null;
        } else {
            this.year = year;
        }
        if ((seen0 & 16) == 0) {
            this.synopsis = null;
        } else {
            this.synopsis = synopsis;
        }
        if ((seen0 & 32) == 0) {
            this.posterUrl = null;
        } else {
            this.posterUrl = posterUrl;
        }
        if ((seen0 & 64) == 0) {
            this.backdropUrl = null;
        } else {
            this.backdropUrl = backdropUrl;
        }
        // Missing list elements become EmptyList, the same value serialize tests before writing a
        // list.
        if ((seen0 & 128) == 0) {
            this.cast = EmptyList.INSTANCE;
        } else {
            this.cast = cast;
        }
        // A fresh default ExternalIds is built per instance, in the same way serialize builds the
        // value it compares with.
        if ((seen0 & 256) == 0) {
            this.externalIds = new ExternalIds(null, 7);
        } else {
            this.externalIds = externalIds;
        }
        if ((seen0 & 512) == 0) {
            this.availabilities = EmptyList.INSTANCE;
        } else {
            this.availabilities = availabilities;
        }
        if ((seen0 & 1024) == 0) {
            this.seasons = EmptyList.INSTANCE;
        } else {
            this.seasons = seasons;
        }
    }

    @Override
    public final int hashCode() {
        // Builds a 31-multiplier chain over all eleven fields in declaration order, counting a
        // null optional as 0 and letting int overflow wrap. The primaryTitle step goes through
        // HashMixer.mixObject with the running value and 31.
        int iHashCode = this.key.hashCode() * 31;
        int iCombineHash = HashMixer.mixObject(this.primaryTitle, iHashCode, 31);
        int iHashCode2 = (this.type.hashCode() + iCombineHash) * 31;
        Integer num = this.year;
        int iYearHash = (iHashCode2 + (num == null ? 0 : num.hashCode())) * 31;
        String str2 = this.synopsis;
        int iHashCode3 = (iYearHash + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.posterUrl;
        int iHashCode4 = (iHashCode3 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.backdropUrl;
        int iHashCode5 = (iHashCode4 + (str4 != null ? str4.hashCode() : 0)) * 31;
        int iHashCode6 = (this.cast.hashCode() + iHashCode5) * 31;
        int iHashCode7 = (this.externalIds.hashCode() + iHashCode6) * 31;
        int iHashCode8 = (this.availabilities.hashCode() + iHashCode7) * 31;
        return this.seasons.hashCode() + iHashCode8;
    }

    // Bits of i select the default value for the matching optional argument.
    public Title(TitleKey titleKey, String str, MediaType mediaType, Integer num, String str2, String str3, ExternalIds externalIds, List list, ArrayList arrayList, int i) {
        // Only bits 16, 32 and 1024 are tested: 16 nulls synopsis, 32 nulls posterUrl, and 1024
        // replaces seasons with EmptyList. backdropUrl is always null and cast always EmptyList.
        // With i = 1040 (1024 + 16), synopsis and seasons fall back while posterUrl is kept. year,
        // externalIds and availabilities pass straight to the checking constructor.
        this(titleKey, str, mediaType, num, (i & 16) != 0 ? null : str2, (i & 32) != 0 ? null : str3, null, EmptyList.INSTANCE, externalIds, list, (i & 1024) != 0 ? EmptyList.INSTANCE : arrayList);
    }

    public Title(TitleKey key, String primaryTitle, MediaType type, Integer year, String synopsis, String posterUrl, String backdropUrl, List cast, ExternalIds externalIds, List availabilities, List seasons) {
        // Every non-nullable argument fails fast on null. year, synopsis, posterUrl and
        // backdropUrl may be null, and every argument is stored as given.
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(primaryTitle, "primaryTitle");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(cast, "cast");
        Intrinsics.checkNotNullParameter(externalIds, "externalIds");
        Intrinsics.checkNotNullParameter(availabilities, "availabilities");
        Intrinsics.checkNotNullParameter(seasons, "seasons");
        this.key = key;
        this.primaryTitle = primaryTitle;
        this.type = type;
        this.year = year;
        this.synopsis = synopsis;
        this.posterUrl = posterUrl;
        this.backdropUrl = backdropUrl;
        this.cast = cast;
        this.externalIds = externalIds;
        this.availabilities = availabilities;
        this.seasons = seasons;
    }

    @Override
    public final boolean equals(Object other) {
        // Returns true on identity, then compares fields in declaration order and returns false at
        // the first difference. The enum type is compared by identity and every other field with
        // Intrinsics.areEqual, which treats two nulls as equal.
        if (this == other) {
            return true;
        }
        if (!(other instanceof Title)) {
            return false;
        }
        Title title = (Title) other;
        if (!Intrinsics.areEqual(this.key, title.key)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.primaryTitle, title.primaryTitle)) {
            return false;
        }
        if (this.type != title.type) {
            return false;
        }
        if (!Intrinsics.areEqual(this.year, title.year)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.synopsis, title.synopsis)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.posterUrl, title.posterUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.backdropUrl, title.backdropUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cast, title.cast)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.externalIds, title.externalIds)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.availabilities, title.availabilities)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.seasons, title.seasons)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        return "Title(key=" + this.key + ", primaryTitle=" + this.primaryTitle + ", type=" + this.type + ", year=" + this.year + ", synopsis=" + this.synopsis + ", posterUrl=" + this.posterUrl + ", backdropUrl=" + this.backdropUrl + ", cast=" + this.cast + ", externalIds=" + this.externalIds + ", availabilities=" + this.availabilities + ", seasons=" + this.seasons + ")";
    }

    @u2.c_2
    public static final class $serializer implements GeneratedSerializer {
        /**
         * The singleton is assigned before the descriptor is built, so it exists when passed to
         * the descriptor as its owner.
         */
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            $serializer $serializerVar = new $serializer();
            INSTANCE = $serializerVar;
            // Declares eleven elements. The order of the addElement calls fixes indices 0 to 10,
            // which match both the serializers slots and the mask bits (index n is bit 1 << n, so
            // seasons at 10 is 1024). A true flag marks an element as optional.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("it.ixtaria.multistream.core.model.Title", $serializerVar, 11);
            pluginGeneratedSerialDescriptor.addElement("key", false);
            pluginGeneratedSerialDescriptor.addElement("primaryTitle", false);
            pluginGeneratedSerialDescriptor.addElement("type", false);
            pluginGeneratedSerialDescriptor.addElement("year", true);
            pluginGeneratedSerialDescriptor.addElement("synopsis", true);
            pluginGeneratedSerialDescriptor.addElement("posterUrl", true);
            pluginGeneratedSerialDescriptor.addElement("backdropUrl", true);
            pluginGeneratedSerialDescriptor.addElement("cast", true);
            pluginGeneratedSerialDescriptor.addElement("externalIds", true);
            pluginGeneratedSerialDescriptor.addElement("availabilities", true);
            pluginGeneratedSerialDescriptor.addElement("seasons", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            // Returns one serializer per element in index order. year, synopsis, posterUrl and
            // backdropUrl are wrapped with getNullable so null values can be encoded. The others
            // come from the shared array, StringSerializer or ExternalIds' own serializer.
            KSerializer[] kSerializerArr = Title.serializers;
            KSerializer nullable = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
            return new KSerializer[]{kSerializerArr[0], StringSerializer.INSTANCE, kSerializerArr[2], BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), nullable, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), kSerializerArr[7], ExternalIds.$serializer.INSTANCE, kSerializerArr[9], kSerializerArr[10]};
        }

        @Override
        public final Title deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = descriptor;
            // Reads elements in whatever order the decoder reports them until decodeElementIndex
            // returns -1. Each element is stored into its local and its bit set in i. A repeated
            // element overwrites the earlier value, and each decode call receives the local's
            // current value as the previous value.
            CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(serialDescriptor);
            KSerializer[] kSerializerArr = Title.serializers;
            TitleKey titleKey = null;
            String str = null;
            MediaType mediaType = null;
            Integer num = null;
            String str2 = null;
            String str3 = null;
            String str4 = null;
            List list = null;
            ExternalIds externalIds = null;
            List list2 = null;
            List list3 = null;
            // Mask of the elements seen so far, later passed unchanged to the seen0 constructor.
            int i = 0;
            boolean zDecodeElementIndex = true;
            while (zDecodeElementIndex) {
                int iDecodeElementIndex = compositeDecoderBeginStructure.decodeElementIndex(serialDescriptor);
                switch (iDecodeElementIndex) {
                    // -1 means the decoder has no more elements.
                    case -1:
                        zDecodeElementIndex = false;
                        break;
                    case 0:
                        titleKey = (TitleKey) compositeDecoderBeginStructure.decodeSerializableElement(serialDescriptor, 0, kSerializerArr[0], titleKey);
                        i |= 1;
                        break;
                    case 1:
                        str = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 1);
                        i |= 2;
                        break;
                    case 2:
                        mediaType = (MediaType) compositeDecoderBeginStructure.decodeSerializableElement(serialDescriptor, 2, kSerializerArr[2], mediaType);
                        i |= 4;
                        break;
                    case 3:
                        num = (Integer) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 3, IntSerializer.INSTANCE, num);
                        i |= 8;
                        break;
                    case 4:
                        str2 = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, str2);
                        i |= 16;
                        break;
                    case 5:
                        str3 = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, str3);
                        i |= 32;
                        break;
                    case 6:
                        str4 = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE, str4);
                        i |= 64;
                        break;
                    case 7:
                        list = (List) compositeDecoderBeginStructure.decodeSerializableElement(serialDescriptor, 7, kSerializerArr[7], list);
                        i |= 128;
                        break;
                    case 8:
                        externalIds = (ExternalIds) compositeDecoderBeginStructure.decodeSerializableElement(serialDescriptor, 8, ExternalIds.$serializer.INSTANCE, externalIds);
                        i |= 256;
                        break;
                    case 9:
                        list2 = (List) compositeDecoderBeginStructure.decodeSerializableElement(serialDescriptor, 9, kSerializerArr[9], list2);
                        i |= 512;
                        break;
                    case 10:
                        list3 = (List) compositeDecoderBeginStructure.decodeSerializableElement(serialDescriptor, 10, kSerializerArr[10], list3);
                        i |= 1024;
                        break;
                    // An index outside 0 to 10 is rejected rather than skipped.
                    default:
                        throw new UnknownFieldException(iDecodeElementIndex);
                }
            }
            // The structure is closed before the constructor runs, so missing required elements
            // are reported only after the whole input has been read.
            compositeDecoderBeginStructure.endStructure(serialDescriptor);
            return new Title(i, titleKey, str, mediaType, num, str2, str3, str4, list, externalIds, list2, list3);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Required elements 0 to 2 are always written. Each optional element is written only when
         * shouldEncodeElementDefault returns true or its value differs from its default. With
         * defaults off, a title with a null year and an empty cast omits both, and decoding
         * restores the same values.
         */
        public final void serialize(Encoder encoder, Title self) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(self, "value");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(serialDescriptor);
            KSerializer[] kSerializerArr = Title.serializers;
            compositeEncoderBeginStructure.encodeSerializableElement(serialDescriptor, 0, kSerializerArr[0], self.key);
            compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 1, self.primaryTitle);
            compositeEncoderBeginStructure.encodeSerializableElement(serialDescriptor, 2, kSerializerArr[2], self.type);
            if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 3) || self.year != null) {
                compositeEncoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 3, IntSerializer.INSTANCE, self.year);
            }
            if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 4) || self.synopsis != null) {
                compositeEncoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, self.synopsis);
            }
            if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 5) || self.posterUrl != null) {
                compositeEncoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, self.posterUrl);
            }
            if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 6) || self.backdropUrl != null) {
                compositeEncoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE, self.backdropUrl);
            }
            if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 7) || !Intrinsics.areEqual(self.cast, EmptyList.INSTANCE)) {
                compositeEncoderBeginStructure.encodeSerializableElement(serialDescriptor, 7, kSerializerArr[7], self.cast);
            }
            // Builds a new ExternalIds(null, 7) for each call and compares with areEqual, matching
            // how the seen0 constructor fills this default.
            if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 8) || !Intrinsics.areEqual(self.externalIds, new ExternalIds(null, 7))) {
                compositeEncoderBeginStructure.encodeSerializableElement(serialDescriptor, 8, ExternalIds.$serializer.INSTANCE, self.externalIds);
            }
            if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 9) || !Intrinsics.areEqual(self.availabilities, EmptyList.INSTANCE)) {
                compositeEncoderBeginStructure.encodeSerializableElement(serialDescriptor, 9, kSerializerArr[9], self.availabilities);
            }
            if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 10) || !Intrinsics.areEqual(self.seasons, EmptyList.INSTANCE)) {
                compositeEncoderBeginStructure.encodeSerializableElement(serialDescriptor, 10, kSerializerArr[10], self.seasons);
            }
            // Closes the object after the last optional element.
            compositeEncoderBeginStructure.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridges the untyped interface method; a value that is not a Title fails the cast
            // with ClassCastException.
            serialize(encoder, (Title) value);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // Title has no type parameters, so no serializers are supplied for them.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            // Returns the shared singleton rather than building a new serializer.
            return $serializer.INSTANCE;
        }
    }
}
