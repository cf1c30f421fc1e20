package app.data.local;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import it.ixtaria.multistream.core.data.db.MultistreamDatabase_Impl;

/** The catalogue cache DAO: the statements that empty catalog_cache and detail_cache. */
public final class CacheDao {
    public final RoomDatabase database;
    public final SharedSQLiteStatement clearCatalogStatement;
    public final SharedSQLiteStatement clearDetailStatement;

    public CacheDao(MultistreamDatabase_Impl database) {
        this.database = database;
        this.clearCatalogStatement = new CacheMaintenanceStatement(database, 2);
        this.clearDetailStatement = new CacheMaintenanceStatement(database, 3);
    }
}
