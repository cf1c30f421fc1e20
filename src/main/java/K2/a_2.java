package K2;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/** The shrunk name of kotlinx.serialization's BuiltinSerializersKt. */
public final class a_2 {
    public static KSerializer e0(KSerializer serializer) {
        return BuiltinSerializersKt.getNullable(serializer);
    }
}
