package app.cursor;

import kotlin.ResultKt;

/** Invented name for kotlin.ResultKt's throwOnFailure, as the coroutine bodies call it. */
public final class CursorColumns {
    private CursorColumns() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
