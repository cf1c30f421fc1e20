package it.ixtaria.multistream.core.data.db;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.data.local.CacheDao;
import app.data.local.TitleDao;

/**
 * The app's Room database, multistream.db: tracked titles, their episode and series progress, and
 * the catalogue and detail caches. Room builds {@link MultistreamDatabase_Impl}.
 */
public abstract class MultistreamDatabase extends RoomDatabase {

    public abstract TitleDao titleDao();

    public abstract CacheDao catalogCacheDao();

    /**
     * The open-helper delegate calls this once the database is open: it becomes this database's
     * connection and the invalidation tracker starts watching it.
     */
    public final void onOpen(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
    }
}
