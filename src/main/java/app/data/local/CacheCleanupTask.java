/*
 * Wraps one cache-clearing delete from CacheDao's pooled statements in a Callable. Each branch
 * takes a compiled statement from its pool and runs it between beginTransaction and
 * endTransaction. An outer finally then releases the statement, so it returns to the pool even
 * when the transaction fails.
 */
package app.data.local;

import kotlin.Unit;

import it.ixtaria.multistream.core.data.db.MultistreamDatabase;
import it.ixtaria.multistream.core.data.db.MultistreamDatabase_Impl;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.SharedSQLiteStatement;

/**
 * Runs one delete statement inside a transaction. Kind 0 uses clearCatalogStatement; every other
 * kind uses clearDetailStatement. Returns Unit.INSTANCE.
 */
public final class CacheCleanupTask implements Callable {
    public final int kind;
    /**
     * Supplies both statement pools and the database whose transaction wraps them.
     */
    public final CacheDao dao;

    public CacheCleanupTask(int kind, CacheDao dao) {
        this.kind = kind;
        this.dao = dao;
    }

    @Override
    public final Object call() {
        Object unitValue = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                CacheDao cacheDao = this.dao;
                SharedSQLiteStatement pool = (CacheMaintenanceStatement) cacheDao.clearCatalogStatement;
                MultistreamDatabase database = (MultistreamDatabase_Impl)
                        cacheDao.database;
                // Acquired before the transaction begins, so the outer finally must release it
                // whether beginTransaction, execute or the commit throws.
                SupportSQLiteStatement statement = pool.acquire();
                try {
                    database.beginTransaction();
                    try {
                        statement.execute();
                        // Without this mark, endTransaction rolls the delete back.
                        database.setTransactionSuccessful();
                        return unitValue;
                    } finally {
                        // Runs on success and on failure; a throw from execute skips the success
                        // mark, so the delete is rolled back.
                        database.endTransaction();
                    }
                } finally {
                    // Returns the statement to the shared pool so the next acquire can reuse the
                    // compiled query.
                    pool.release(statement);
                }
            }
            // Same sequence as case 0, differing only in the pool it draws from.
            default: {
                CacheDao cacheDao = this.dao;
                SharedSQLiteStatement pool = (CacheMaintenanceStatement) cacheDao.clearDetailStatement;
                MultistreamDatabase database = (MultistreamDatabase_Impl) cacheDao.database;
                SupportSQLiteStatement statement = pool.acquire();
                try {
                    database.beginTransaction();
                    try {
                        statement.execute();
                        database.setTransactionSuccessful();
                        return unitValue;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    pool.release(statement);
                }
            }
        }
    }
}
