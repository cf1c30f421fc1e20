package l1;

import kotlin.ResultKt;
import kotlin.coroutines.CoroutineContext;

/** Library statics the shrinker merged under one name: v is ResultKt.throwOnFailure, s CoroutineContext.plus. */
public final class d_2 {
    private d_2() {
    }

    public static void v(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static CoroutineContext s(CoroutineContext context, CoroutineContext other) {
        return context.plus(other);
    }
}
