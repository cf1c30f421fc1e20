package A2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/** The shrunk name of kotlin.coroutines.jvm.internal.SuspendLambda; o is create, q is invokeSuspend. */
public abstract class j_2 extends SuspendLambda implements y2.d_2<Object> {
    public j_2(int arity, y2.d_2 completion) {
        super(arity, completion);
    }

    public abstract Object q(Object result);

    public y2.d_2 o(Object value, y2.d_2 completion) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    @Override
    protected final Object invokeSuspend(Object result) {
        return q(result);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return o(value, y2.d_2.of(completion));
    }

    // The library invokes a suspend lambda with its own continuation last; k and j take it as a d_2.
    public Object invoke(Object first, Object continuation) {
        return ((H2.e_2) this).k(first, y2.d_2.of((Continuation) continuation));
    }

    public Object invoke(Object first, Object second, Object continuation) {
        return ((H2.f) this).j(first, second, y2.d_2.of((Continuation) continuation));
    }
}
