package f3;

import i3.x_2;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;

/** The shrunk name of CompositeEncoder, handing each member on to the encoder it wraps. */
public class b_2 {
    protected final CompositeEncoder encoder;

    protected b_2(CompositeEncoder encoder) {
        this.encoder = encoder;
    }

    public static b_2 of(CompositeEncoder encoder) {
        return new x_2(encoder);
    }

    public final boolean p(SerialDescriptor descriptor) {
        // The JSON encoder's answer does not depend on the element.
        return encoder.shouldEncodeElementDefault(descriptor, 0);
    }

    public final void w(SerialDescriptor descriptor, int index, SerializationStrategy serializer, Object value) {
        encoder.encodeSerializableElement(descriptor, index, serializer, value);
    }

    public final void r(SerialDescriptor descriptor, int index, SerializationStrategy serializer, Object value) {
        encoder.encodeNullableSerializableElement(descriptor, index, serializer, value);
    }

    public final void c(SerialDescriptor descriptor) {
        encoder.endStructure(descriptor);
    }
}
