/*
 * Sets the watchlist flag and timestamp of one tracked title by running a shared prepared
 * statement from the DAO inside a database transaction, then returns Unit.
 */
package app.data.local;

import androidx.sqlite.db.SupportSQLiteStatement;

import it.ixtaria.multistream.core.data.db.MultistreamDatabase;
import it.ixtaria.multistream.core.data.db.MultistreamDatabase_Impl;

import java.util.concurrent.Callable;

import androidx.room.SharedSQLiteStatement;

import kotlin.Unit;

public final class WatchlistUpdate implements Callable<Object> {

    public final boolean inWatchlist;

    public final long timestamp;

    public final TitleDao database;

    public final String titleKey;

    /**
     * The boolean, long and String are bound in that order to parameters 1, 2 and 3 of the
     * statement in call().
     */
    public WatchlistUpdate(TitleDao dao, boolean z, long j, String str) {
        this.database = dao;
        this.inWatchlist = z;
        this.timestamp = j;
        this.titleKey = str;
    }

    // Binds the shared statement and runs it inside a transaction.
    @Override
    public final Object call() {
        // The DAO's watchlistStatement field is cast to CacheMaintenanceStatement, so it must hold
        // that type or the cast throws ClassCastException.
        SharedSQLiteStatement sharedStatement = (CacheMaintenanceStatement) this.database.watchlistStatement;
        MultistreamDatabase db = (MultistreamDatabase_Impl) this.database.database;
        SupportSQLiteStatement statement = sharedStatement.acquire();
        // The flag is bound as an integer: true binds 1 and false binds 0.
        statement.bindLong(1, (long) (this.inWatchlist ? 1 : 0));
        statement.bindLong(2, this.timestamp);
        statement.bindString(3, titleKey);
        try {
            db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                // This is reached only if executeUpdateDelete() returns normally, while
                // endTransaction() runs either way.
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            // release(statement) is called on every exit path, including failures.
            sharedStatement.release(statement);
        }
        // The affected-row count returned by executeUpdateDelete() is discarded; a successful run
        // yields only Unit.INSTANCE.
        return Unit.INSTANCE;
    }
}
