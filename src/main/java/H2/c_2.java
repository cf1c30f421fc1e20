package H2;

import kotlin.jvm.functions.Function1;

/** The shrunk name of kotlin.jvm.functions.Function1; n is invoke. */
public interface c_2 extends Function1 {
    Object n(Object value);

    @Override
    default Object invoke(Object value) {
        return n(value);
    }
}
