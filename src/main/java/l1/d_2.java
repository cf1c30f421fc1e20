package l1;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

/** The shrunk name of androidx.room.util.CursorUtil. */
public final class d_2 {
    public static int o(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
