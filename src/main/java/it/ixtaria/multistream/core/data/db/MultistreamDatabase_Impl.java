/*
 * Room's implementation of MultistreamDatabase. It opens the SQLite file multistream.db through a
 * SharedHelper delegate, watches six tables for changes and hands out one lazily built instance of
 * each DAO. clearAllTables empties every table in one transaction, then checkpoints the log and
 * reclaims file space. No auto-migrations, auto-migration specs or type converters are declared.
 */
package it.ixtaria.multistream.core.data.db;

import app.data.SharedHelper;

import android.content.Context;

import app.data.local.CacheDao;
import app.data.local.TitleDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

public final class MultistreamDatabase_Impl extends MultistreamDatabase {

    /**
     * Volatile so that a DAO published under the lock in titleDao or catalogCacheDao is visible to
     * threads that take the unlocked fast path.
     */
    public volatile TitleDao _trackedTitleDao;
    public volatile CacheDao _catalogCacheDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        final HashMap _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap _viewTables = new HashMap<String, Set<String>>(0);
        // Both maps are empty, so there are no shadow tables or views; observers are notified only
        // for the six named tables.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tracked_title", "episode_progress", "series_progress", "title_provider_pref", "catalog_cache", "detail_cache");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        final SharedHelper _delegate = new SharedHelper(this);
        // The delegate's identityHash is passed for both hash arguments, which RoomOpenHelper
        // compares with the hash recorded in an existing database file.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, _delegate, _delegate.identityHash, _delegate.identityHash);
        final Context _context = config.context;
        return new FrameworkSQLiteOpenHelperFactory().create(SupportSQLiteOpenHelper.Configuration.builder(_context).name("multistream.db").callback(_openCallback).build());
    }

    @Override
    public final void clearAllTables() {
        // Throws when called on the main thread, because the deletes and the VACUUM below block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Defers foreign-key checks to commit time, so the tables can be emptied in this order
            // whatever references exist between them.
            _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            _db.execSQL("DELETE FROM `tracked_title`");
            _db.execSQL("DELETE FROM `episode_progress`");
            _db.execSQL("DELETE FROM `series_progress`");
            _db.execSQL("DELETE FROM `title_provider_pref`");
            _db.execSQL("DELETE FROM `catalog_cache`");
            _db.execSQL("DELETE FROM `detail_cache`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction commits only if setTransactionSuccessful was reached; otherwise the
            // deletes roll back, while the checkpoint and the VACUUM still run.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so the step is skipped while an outer
            // transaction is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final List getAutoMigrations(Map _typeConvertersMap) {
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        final HashMap _typeConvertersMap = new HashMap();
        _typeConvertersMap.put(TitleDao.class, Collections.emptyList());
        _typeConvertersMap.put(CacheDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final TitleDao titleDao() {
        // Double-checked locking: the first call builds the DAO under this database's lock, and
        // later calls return the cached instance without locking.
        if (_trackedTitleDao != null)
            return _trackedTitleDao;
        else {
            synchronized(this) {
                if(_trackedTitleDao == null) {
                    _trackedTitleDao = new TitleDao(this);
                }
                return _trackedTitleDao;
            }
        }
    }

    @Override
    public final CacheDao catalogCacheDao() {
        if (_catalogCacheDao != null)
            return _catalogCacheDao;
        else {
            synchronized(this) {
                if(_catalogCacheDao == null) {
                    _catalogCacheDao = new CacheDao(this);
                }
                return _catalogCacheDao;
            }
        }
    }
}
