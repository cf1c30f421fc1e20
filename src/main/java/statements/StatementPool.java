package statements;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/** An invented name of androidx.room.SharedSQLiteStatement. */
public abstract class StatementPool extends SharedSQLiteStatement {
    public StatementPool(RoomDatabase database) {
        super(database);
    }
}
