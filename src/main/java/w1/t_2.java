package w1;

import androidx.room.RoomSQLiteQuery;

/** The shrunk name of androidx.room.RoomSQLiteQuery (final, so held in query): e is acquire with its arguments reordered, g bindString. */
public final class t_2 {
    public final RoomSQLiteQuery query;

    private t_2(RoomSQLiteQuery query) {
        this.query = query;
    }

    public static t_2 e(int argCount, String sql) {
        return new t_2(RoomSQLiteQuery.acquire(sql, argCount));
    }

    public void g(int index, String value) {
        query.bindString(index, value);
    }
}
