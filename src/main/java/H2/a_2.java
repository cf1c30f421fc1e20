package H2;

import kotlin.jvm.functions.Function0;

/** The shrunk name of kotlin.jvm.functions.Function0; b is invoke. */
public interface a_2 extends Function0 {
    Object b();

    @Override
    default Object invoke() {
        return b();
    }
}
