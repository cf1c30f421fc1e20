package z2;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** The shrunk name of kotlin.coroutines.intrinsics.CoroutineSingletons. */
public final class a_2 {
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private a_2() {
    }
}
