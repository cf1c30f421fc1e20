package app.multistream.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.local.CacheDao;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Deletes the expired rows of one cache inside a transaction: kind 0 the catalogue cache, any other
 * kind the detail cache. A row is expired when fetchedAt + ttlMs is below the current time.
 */
public final class MaintenanceStatement implements Callable<Object> {
    public final int kind;
    public final CacheDao dao;

    public MaintenanceStatement(int kind, CacheDao dao) {
        this.kind = kind;
        this.dao = dao;
    }

    @Override
    public final Object call() {
        SharedSQLiteStatement pool = kind == 0 ? dao.deleteExpiredCatalogStatement : dao.deleteExpiredDetailStatement;
        SupportSQLiteStatement statement = pool.acquire();
        statement.bindLong(1, System.currentTimeMillis());
        try {
            dao.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                dao.database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                dao.database.endTransaction();
            }
        } finally {
            pool.release(statement);
        }
    }
}
