package H2;

import kotlin.jvm.functions.Function3;

/** The shrunk name of kotlin.jvm.functions.Function3; j is invoke. */
public interface f extends Function3<Object, Object, Object, Object> {
    Object j(Object first, Object second, Object third);

    @Override
    default Object invoke(Object first, Object second, Object third) {
        return j(first, second, third);
    }
}
