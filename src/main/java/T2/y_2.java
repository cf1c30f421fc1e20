package T2;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.SupervisorKt;

/** The shrunk name of kotlinx.coroutines' builders: a is CoroutineScope(context), b SupervisorJob(). */
public final class y_2 {
    private y_2() {
    }

    public static w_2 a(CoroutineContext context) {
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(context);
        return scope::getCoroutineContext;
    }

    public static CompletableJob b() {
        return SupervisorKt.SupervisorJob(null);
    }
}
