/*
 * Supplies the SQL text for six reusable statements picked by kind. Kinds 0 and 1 delete cache
 * rows whose fetchedAt plus ttlMs is below a bound value; for example, fetchedAt 1000 with ttlMs
 * 500 is deleted once the bound value exceeds 1500. Kinds 2 and 3 empty a cache table, and 4 and
 * the default update one tracked title.
 */
package app.data.local;

import it.ixtaria.multistream.core.data.db.MultistreamDatabase_Impl;

import androidx.room.SharedSQLiteStatement;

public final class CacheMaintenanceStatement extends SharedSQLiteStatement {
    public final int kind;

    public CacheMaintenanceStatement(MultistreamDatabase_Impl database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM catalog_cache WHERE fetchedAt + ttlMs < ?";
            case 1:
                return "DELETE FROM detail_cache WHERE fetchedAt + ttlMs < ?";
            case 2:
                return "DELETE FROM catalog_cache";
            case 3:
                return "DELETE FROM detail_cache";
            case 4:
                return "UPDATE tracked_title SET inWatchlist = ?, updatedAt = ? WHERE titleKey = ?";
            default:
                // SetTitleStatusTask binds status, updatedAt and its key in this placeholder
                // order.
                return "UPDATE tracked_title SET status = ?, updatedAt = ? WHERE titleKey = ?";
        }
    }
}
