/*
 * Holds one database and four SharedSQLiteStatement pools over it, each a
 * CacheMaintenanceStatement of kind 2, 3, 0 or 1. MaintenanceStatement acquires an expired-row
 * pool, binds the current time and releases it after its transaction.
 */
package app.data.local;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import it.ixtaria.multistream.core.data.db.MultistreamDatabase_Impl;

/**
 * The catalogue cache DAO: the statements that empty catalog_cache and detail_cache, and those
 * that delete their expired rows.
 */
public final class CacheDao {
    public final RoomDatabase database;
    public final SharedSQLiteStatement clearCatalogStatement;
    public final SharedSQLiteStatement clearDetailStatement;
    public final SharedSQLiteStatement deleteExpiredCatalogStatement;
    public final SharedSQLiteStatement deleteExpiredDetailStatement;

    public CacheDao(MultistreamDatabase_Impl database) {
        this.database = database;
        // Each field gets its own statement object, so each keeps its own compiled statement for
        // reuse between calls.
        this.clearCatalogStatement = new CacheMaintenanceStatement(database, 2);
        this.clearDetailStatement = new CacheMaintenanceStatement(database, 3);
        this.deleteExpiredCatalogStatement = new CacheMaintenanceStatement(database, 0);
        this.deleteExpiredDetailStatement = new CacheMaintenanceStatement(database, 1);
    }
}
