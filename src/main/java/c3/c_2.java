package c3;

import java.lang.annotation.Annotation;

import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * The shrunk name of SealedClassSerializer, handing on to it; the serial name is the base class's.
 * JSON takes it for a plain serializer, so a TitleKey is written in the array form [type, value]
 * that stored and served titles use; the library class itself would be written as an object.
 */
public final class c_2 implements KSerializer<Object> {
    private final SealedClassSerializer<Object> serializer;

    public c_2(KClass baseClass, KClass[] subclasses, KSerializer[] subclassSerializers, Annotation[] annotations) {
        this.serializer = new SealedClassSerializer<>(baseClass.getQualifiedName(), baseClass, subclasses, subclassSerializers);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return serializer.getDescriptor();
    }

    @Override
    public Object deserialize(Decoder decoder) {
        return serializer.deserialize(decoder);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        serializer.serialize(encoder, value);
    }
}
