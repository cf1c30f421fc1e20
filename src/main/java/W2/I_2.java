package W2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlowKt;

/** The shrunk name of kotlinx.coroutines.flow's FlowKt: c is MutableStateFlow(value), m stateIn(scope, started, initial). */
public final class I_2 {
    private I_2() {
    }

    public static U_2 c(Object value) {
        return U_2.of(StateFlowKt.MutableStateFlow(value));
    }

    public static C_2 m(Flow flow, CoroutineScope scope, SharingStarted started, Object initialValue) {
        return new C_2(FlowKt.stateIn(flow, scope, started, initialValue));
    }
}
