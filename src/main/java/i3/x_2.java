package i3;

import f3.b_2;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;

/** The shrunk name of the JSON encoder's element writer. */
public final class x_2 extends b_2 {
    public x_2(CompositeEncoder encoder) {
        super(encoder);
    }

    public void v(int index, int value, SerialDescriptor descriptor) {
        encoder.encodeIntElement(descriptor, index, value);
    }

    public void x(SerialDescriptor descriptor, int index, String value) {
        encoder.encodeStringElement(descriptor, index, value);
    }
}
