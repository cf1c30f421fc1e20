/*
 * Function of arity one, shared through the singleton e, whose n null-checks its argument as a
 * Context and always returns an empty list.
 */
package j1;

import android.content.Context;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class a_2 extends Lambda implements H2.c_2 {
    public static final a_2 e = new a_2(1);

    @Override
    public final Object n(Object obj) {
        Context ctx = (Context) obj;
        Intrinsics.checkNotNullParameter(ctx, "");
        return CollectionsKt.emptyList();
    }

    public a_2(int arity) {
        super(arity);
    }
}
