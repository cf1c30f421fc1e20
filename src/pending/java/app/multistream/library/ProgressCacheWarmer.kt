package app.multistream.library

import app.multistream.dao.MaintenanceStatement
import app.multistream.init.Initializer

import it.ixtaria.multistream.core.data.db.MultistreamDatabase

/** Runs the DAO's two maintenance statements against the database, one after the other. */
class ProgressCacheWarmer(db: MultistreamDatabase) {
    private val dao = db.progressDao()

    init {
        // This runs on every construction, before runMaintenance can be called.
        l0.d_2.d(Initializer(3))
    }

    suspend fun runMaintenance() {
        // Statement 1 is issued only after the call for statement 0 has returned.
        l0.g_2.j(dao.database, MaintenanceStatement(0, dao))
        l0.g_2.j(dao.database, MaintenanceStatement(1, dao))
    }
}
