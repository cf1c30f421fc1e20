package W2;

import kotlinx.coroutines.flow.Flow;

/** The shrunk name the shrinker gave library flows it merged into one class; here a Room flow (CoroutinesRoom.createFlow). */
public class D implements g_2 {
    public final Flow flow;

    public D(Flow flow) {
        this.flow = flow;
    }

    @Override
    public final Object d(h_2 collector, y2.d_2 continuation) {
        return flow.collect(collector, y2.d_2.unwrap(continuation));
    }
}
