package y2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/** The shrunk name of kotlin.coroutines.Continuation. */
public interface d_2<T> extends Continuation<T> {
    /** A library continuation as a d_2: itself when it is one, else one handing each call on to it. */
    static d_2 of(Continuation continuation) {
        return continuation instanceof d_2 ? (d_2) continuation : new Adapter(continuation);
    }

    /** The library continuation behind a d_2 made by {@link #of}, to hand back to the library. */
    static Continuation unwrap(Continuation continuation) {
        return continuation instanceof Adapter ? ((Adapter) continuation).continuation : continuation;
    }

    final class Adapter implements d_2<Object> {
        private final Continuation<Object> continuation;

        private Adapter(Continuation<Object> continuation) {
            this.continuation = continuation;
        }

        @Override
        public CoroutineContext getContext() {
            return continuation.getContext();
        }

        @Override
        public void resumeWith(Object result) {
            continuation.resumeWith(result);
        }
    }
}
