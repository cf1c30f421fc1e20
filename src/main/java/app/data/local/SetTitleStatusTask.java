/*
 * Sets the status and updatedAt of one tracked title inside a transaction, using TitleDao's pooled
 * status statement. Values are bound to placeholders 1 to 3 before the transaction starts.
 * CacheMaintenanceStatement's status query reads them as status, updatedAt and titleKey. The outer
 * finally releases the statement even when the update fails.
 */
package app.data.local;

import kotlin.Unit;

import it.ixtaria.multistream.core.data.db.MultistreamDatabase;
import it.ixtaria.multistream.core.data.db.MultistreamDatabase_Impl;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.SharedSQLiteStatement;

public final class SetTitleStatusTask implements Callable {
    public final TitleDao dao;
    public final String status;
    public final long updatedAt;
    /**
     * Bound as placeholder 3, the WHERE value that selects the row; with no matching row, nothing
     * changes.
     */
    public final String valueKey;

    public SetTitleStatusTask(TitleDao titleDao, String status, long updatedAt, String valueKey) {
        this.dao = titleDao;
        this.status = status;
        this.updatedAt = updatedAt;
        this.valueKey = valueKey;
    }

    @Override
    public final Object call() {
        TitleDao titleDao = this.dao;
        SharedSQLiteStatement pool = (CacheMaintenanceStatement) titleDao.setStatusStatement;
        MultistreamDatabase database = (MultistreamDatabase_Impl) titleDao.database;
        SupportSQLiteStatement statement = pool.acquire();
        statement.bindString(1, this.status);
        statement.bindLong(2, this.updatedAt);
        statement.bindString(3, this.valueKey);
        try {
            database.beginTransaction();
            try {
                statement.execute();
                // Marks success so that endTransaction commits; a throw from execute skips this,
                // and the update is rolled back.
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        } finally {
            pool.release(statement);
        }
    }
}
