/*
 * Holds an immutable value with value equality: a provider, a ref, an availability type, an
 * optional region and an optional expiry. It is converted to and from kotlinx.serialization
 * formats by the nested serializer. Decoding records each element it meets in a bit mask and
 * passes the mask to the seen1 constructor. That constructor rejects input lacking either of the
 * first two fields and fills defaults for the rest. Encoding works the other way round: a
 * defaulted field is written only when it differs from its default or the format asks for
 * defaults.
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
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import u2.c_2;

/**
 * One provider's way of making a title available. [ref] names the catalog entry that
 * [provider] serves the title through. The fields after [ref] are optional and fall
 * back to their defaults when missing from the serialized form.
 */
public final class Availability {

    public static final Companion Companion = new Companion();

    public final ProviderId provider;

    public final ProviderRef ref;

    public final AvailabilityType type;

    public final Region region;

    public final Long expiresAt;

    @Override
    public final int hashCode() {
        int result = this.provider.hashCode();
        result = result * 31
                + this.ref.hashCode();
        result = result * 31
                + this.type.hashCode();
        result = result * 31
                + (this.region == null ? 0 : this.region.code.hashCode());
        result = result * 31
                + (this.expiresAt == null ? 0 : this.expiresAt.hashCode());
        return result;
    }

    /**
     * expiresAt is always null here. region may be null, while provider, ref and type go through
     * Intrinsics.checkNotNullParameter.
     */
    public Availability(ProviderId provider, ProviderRef ref, AvailabilityType type, Region region) {
        Intrinsics.checkNotNullParameter(provider, "provider");
        Intrinsics.checkNotNullParameter(ref, "ref");
        Intrinsics.checkNotNullParameter(type, "type");
        this.provider = provider;
        this.ref = ref;
        this.type = type;
        this.region = region;
        this.expiresAt = null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Availability)) {
            return false;
        }
        Availability that = (Availability) other;
        // provider and type are enums, so identity comparison is enough; the other fields go
        // through null-safe areEqual.
        if (this.provider != that.provider) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ref, that.ref)) {
            return false;
        }
        if (this.type != that.type) {
            return false;
        }
        if (!Intrinsics.areEqual(this.region, that.region)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.expiresAt, that.expiresAt)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        return "Availability(provider=" + this.provider + ", ref=" + this.ref + ", type=" + this.type + ", region="
                + this.region + ", expiresAt=" + this.expiresAt + ')';
    }

    // Used by the generated serializer; each bit of seen1 marks a field that was present.
    public Availability(int seen1, ProviderId provider, ProviderRef ref, AvailabilityType type, Region region, Long expiresAt) {
        // Mask 3 covers bits 1 and 2, provider and ref. For example seen1 = 5 (provider and type
        // only) gives 5 & 3 = 1, so a MissingFieldException is raised.
        if (3 != (seen1 & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 3, Availability.$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.provider = provider;
        this.ref = ref;
        // Bit 4 is type; when it is absent the field becomes UNKNOWN, the same value serialize
        // leaves out, so the default survives a round trip.
        if ((seen1 & 4) == 0) {
            this.type = AvailabilityType.UNKNOWN;
        } else {
            this.type = type;
        }
        if ((seen1 & 8) == 0) {
            this.region = null;
        } else {
            this.region = region;
        }
        if ((seen1 & 16) == 0) {
            this.expiresAt = null;
        } else {
            this.expiresAt = expiresAt;
        }
    }

    /**
     * Indexed like the descriptor's elements. Slots 0 and 2 hold the enum serializers for provider
     * and type; the null slots are served by serializers named directly where they are used.
     */
    public static final KSerializer[] $childSerializers = new KSerializer[]{new EnumSerializer("it.ixtaria.multistream.core.model.ProviderId", ProviderId.values()), null, new EnumSerializer("it.ixtaria.multistream.core.model.AvailabilityType", AvailabilityType.values()), null, null};

    @c_2
    public static final class $serializer implements GeneratedSerializer {

        /**
         * One shared stateless instance; the private constructor keeps others from being made.
         */
        public static final Availability.$serializer INSTANCE = new Availability.$serializer();

        private static final SerialDescriptor descriptor;

        static {
            // Element order fixes the indices 0 to 4 that deserialize switches on and serialize
            // writes; the boolean marks an element optional, so only provider and ref are
            // required.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("it.ixtaria.multistream.core.model.Availability", INSTANCE, 5);
            serialDescriptor.addElement("provider", false);
            serialDescriptor.addElement("ref", false);
            serialDescriptor.addElement("type", true);
            serialDescriptor.addElement("region", true);
            serialDescriptor.addElement("expiresAt", true);
            descriptor = serialDescriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            // region and expiresAt are wrapped by e0, matching their reads through input.e and
            // their writes through output.r.
            return new KSerializer[]{$childSerializers[0], ProviderRef.$serializer.INSTANCE, $childSerializers[2], BuiltinSerializersKt.getNullable(Region.Companion.serializer()), BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE)};
        }

        @Override
        public final Availability deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = this.descriptor;

            // Each decoded element sets bit 1 << index; a repeated element just sets the same bit
            // again.
            int seen = 0;
            ProviderId task = null;
            ProviderRef parser = null;
            AvailabilityType pp = null;
            Region parsed = null;
            Long result = null;
            int inputStatus = 1;

            CompositeDecoder input;
            // Elements are read in whatever order the decoder yields them, not in descriptor
            // order, and the loop ends when decodeElementIndex returns -1.
            for (input = decoder.beginStructure(descriptor); inputStatus != 0; ) {
                int attempt = input.decodeElementIndex(descriptor);
                switch (attempt) {
                    case -1:
                        inputStatus = 0;
                        break;
                    case 0:
                        task = (ProviderId) input.decodeSerializableElement(descriptor, 0, $childSerializers[0], task);
                        seen |= 1;
                        break;
                    case 1:
                        parser = (ProviderRef) input.decodeSerializableElement(descriptor, 1, ProviderRef.$serializer.INSTANCE, parser);
                        seen |= 2;
                        break;
                    case 2:
                        pp = (AvailabilityType) input.decodeSerializableElement(descriptor, 2, $childSerializers[2], pp);
                        seen |= 4;
                        break;
                    case 3:
                        parsed = (Region) input.decodeNullableSerializableElement(descriptor, 3, Region.Companion.serializer(), parsed);
                        seen |= 8;
                        break;
                    case 4:
                        result = (Long) input.decodeNullableSerializableElement(descriptor, 4, LongSerializer.INSTANCE, result);
                        seen |= 16;
                        break;
                    default:
                        // Any index outside 0 to 4 fails with UnknownFieldException.
                        throw new UnknownFieldException(attempt);
                }
            }
            input.endStructure(descriptor);

            // The required-field check and the defaults for absent fields happen in the seen1
            // constructor, not here.
            return new Availability(seen, task, parser, pp, parsed, result);
        }

        /**
         * provider and ref are always written, and each later field only when the format asks for
         * defaults or the field differs from its default. For example, with type UNKNOWN and both
         * region and expiresAt null, just two elements are emitted.
         */
        public final void serialize(Encoder encoder, Availability value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            output.encodeSerializableElement(descriptor, 0, $childSerializers[0], value.provider);
            output.encodeSerializableElement(descriptor, 1, ProviderRef.$serializer.INSTANCE, value.ref);
            if (output.shouldEncodeElementDefault(descriptor, 2) || value.type != AvailabilityType.UNKNOWN) {
                output.encodeSerializableElement(descriptor, 2, $childSerializers[2], value.type);
            }

            if (output.shouldEncodeElementDefault(descriptor, 3) || value.region != null) {
                output.encodeNullableSerializableElement(descriptor, 3, Region.Companion.serializer(), value.region);
            }

            if (output.shouldEncodeElementDefault(descriptor, 4) || (value.expiresAt != null)) {
                output.encodeNullableSerializableElement(descriptor, 4, LongSerializer.INSTANCE, value.expiresAt);
            }

            output.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            // Bridge for the untyped interface method; an argument that is not an Availability
            // fails the cast with ClassCastException.
            serialize(encoder, (Availability) o);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return this.descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // Availability has no type parameters, so there are no serializers to supply.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        private $serializer() {
        }
    }

    public static final class Companion {

        public Companion() {
        }

        /**
         * Always returns the single $serializer.INSTANCE.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
