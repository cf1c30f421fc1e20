package g3;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;

/** The shrunk name of ArrayListSerializer, handing on to it. */
public final class c_2 implements KSerializer<List> {
    private final ArrayListSerializer serializer;

    public c_2(KSerializer element) {
        this.serializer = new ArrayListSerializer(element);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return serializer.getDescriptor();
    }

    @Override
    public List deserialize(Decoder decoder) {
        return (List) serializer.deserialize(decoder);
    }

    @Override
    public void serialize(Encoder encoder, List value) {
        serializer.serialize(encoder, value);
    }
}
