package z1;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/** The shrunk name of androidx.sqlite.db.SupportSQLiteOpenHelper. */
public interface a_2 extends SupportSQLiteOpenHelper {
}
