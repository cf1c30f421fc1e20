package l1;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

import kotlin.ResultKt;
import kotlin.coroutines.CoroutineContext;

/**
 * Library statics the shrinker merged under one name: v is ResultKt.throwOnFailure, s
 * CoroutineContext.plus, o Room's CursorUtil.getColumnIndexOrThrow, j ResultKt.createFailure.
 */
public final class d_2 {
    private d_2() {
    }

    public static void v(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static CoroutineContext s(CoroutineContext context, CoroutineContext other) {
        return context.plus(other);
    }

    public static int o(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }

    /** ResultKt.createFailure: where runCatching's failure goes when nobody reads it. */
    public static Object j(Throwable error) {
        return ResultKt.createFailure(error);
    }
}
