package f3;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;

/** The shrunk name of CompositeDecoder, handing each member on to the decoder it wraps. */
public final class a_2 {
    private final CompositeDecoder decoder;

    private a_2(CompositeDecoder decoder) {
        this.decoder = decoder;
    }

    public static a_2 of(CompositeDecoder decoder) {
        return new a_2(decoder);
    }

    public int x(SerialDescriptor descriptor) {
        return decoder.decodeElementIndex(descriptor);
    }

    public Object j(SerialDescriptor descriptor, int index, DeserializationStrategy deserializer, Object previous) {
        return decoder.decodeSerializableElement(descriptor, index, deserializer, previous);
    }

    public Object e(SerialDescriptor descriptor, int index, DeserializationStrategy deserializer, Object previous) {
        return decoder.decodeNullableSerializableElement(descriptor, index, deserializer, previous);
    }

    public int q(SerialDescriptor descriptor, int index) {
        return decoder.decodeIntElement(descriptor, index);
    }

    public String m(SerialDescriptor descriptor, int index) {
        return decoder.decodeStringElement(descriptor, index);
    }

    public void c(SerialDescriptor descriptor) {
        decoder.endStructure(descriptor);
    }
}
