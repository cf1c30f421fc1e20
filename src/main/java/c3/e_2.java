package c3;

import kotlinx.serialization.SerializationException;

/** The shrunk name of kotlinx.serialization's UnknownFieldException. */
public final class e_2 extends SerializationException {
    public e_2(int index) {
        super("An unknown field for index " + index);
    }
}
