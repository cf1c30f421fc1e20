/*
 * Lets the library's Flow reach d: collect turns any collector into an h_2 and wraps the
 * continuation with y2.d_2.of, and of makes any library flow a g_2.
 */
package W2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/** The shrunk name of kotlinx.coroutines.flow.Flow; d is collect. */
public interface g_2<T> extends Flow<T> {
    Object d(h_2 collector, y2.d_2 continuation);

    @Override
    default Object collect(FlowCollector<? super T> collector, Continuation<? super Unit> continuation) {
        // A collector that already is an h_2 is passed through unchanged; any other is wrapped so
        // its emit gets each value.
        h_2 adapted = collector instanceof h_2 ? (h_2) collector : (value, next) -> ((FlowCollector) collector).emit(value, next);
        return d(adapted, y2.d_2.of(continuation));
    }

    /** A library flow as a g_2. */
    static <T> g_2<T> of(Flow<T> flow) {
        return flow instanceof g_2 ? (g_2<T>) flow : (collector, continuation) -> flow.collect(collector, y2.d_2.unwrap(continuation));
    }
}
