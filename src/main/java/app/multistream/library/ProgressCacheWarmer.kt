package app.multistream.library

import androidx.room.CoroutinesRoom

import app.data.local.CacheCleanupTask
import app.multistream.dao.MaintenanceStatement

import it.ixtaria.multistream.core.data.db.MultistreamDatabase

/** Runs the DAO's two maintenance statements against the database, one after the other. */
class ProgressCacheWarmer(db: MultistreamDatabase) {
    private val dao = db.catalogCacheDao()

    suspend fun runMaintenance() {
        // Statement 1 is issued only after the call for statement 0 has returned.
        CoroutinesRoom.execute(dao.database, true, MaintenanceStatement(0, dao))
        CoroutinesRoom.execute(dao.database, true, MaintenanceStatement(1, dao))
    }

    /** Empties both caches, the catalogue one first. */
    suspend fun clear() {
        CoroutinesRoom.execute(dao.database, true, CacheCleanupTask(0, dao))
        CoroutinesRoom.execute(dao.database, true, CacheCleanupTask(1, dao))
    }
}
