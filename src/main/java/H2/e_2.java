package H2;

import kotlin.jvm.functions.Function2;

/** The shrunk name of kotlin.jvm.functions.Function2; k is invoke. */
public interface e_2 extends Function2<Object, Object, Object> {
    Object k(Object first, Object second);

    @Override
    default Object invoke(Object first, Object second) {
        return k(first, second);
    }
}
