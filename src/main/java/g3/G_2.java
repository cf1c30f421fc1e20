package g3;

import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;

/** The shrunk name of LinkedHashMapSerializer with String keys, handing on to it. */
public final class G_2 implements KSerializer<Map> {
    private final LinkedHashMapSerializer serializer;

    public G_2(KSerializer value) {
        this.serializer = new LinkedHashMapSerializer(StringSerializer.INSTANCE, value);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return serializer.getDescriptor();
    }

    @Override
    public Map deserialize(Decoder decoder) {
        return (Map) serializer.deserialize(decoder);
    }

    @Override
    public void serialize(Encoder encoder, Map value) {
        serializer.serialize(encoder, value);
    }
}
