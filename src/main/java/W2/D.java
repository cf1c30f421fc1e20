package W2;

import app.actions.CollectItemsAction;
import app.actions.ProviderRow;
import app.actions.RowArrayFactory;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.CombineKt;

/**
 * The shrunk name the shrinker gave two library flows it merged into one class: a Room flow
 * (CoroutinesRoom.createFlow), or the flow kotlinx.coroutines.flow's combine(flows) { it.toList() }
 * returns, which collects the latest value of every flow, as a list, each time one of them emits.
 */
public final class D implements g_2 {
    public final Flow flow;
    public final g_2[] flows;

    public D(Flow flow) {
        this.flow = flow;
        this.flows = null;
    }

    public D(g_2[] flows) {
        this.flow = null;
        this.flows = flows;
    }

    @Override
    public Object d(h_2 collector, y2.d_2 continuation) {
        if (flow != null) {
            return flow.collect(collector, y2.d_2.unwrap(continuation));
        }
        Function3<FlowCollector, ProviderRow[], Continuation, Object> transform = (each, rows, next) -> new CollectItemsAction().invoke(each, rows, next);
        Object result = CombineKt.combineInternal(collector, flows, new RowArrayFactory(flows), transform, y2.d_2.unwrap(continuation));
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
