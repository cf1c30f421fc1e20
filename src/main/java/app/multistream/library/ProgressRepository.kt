package app.multistream.library

import android.os.CancellationSignal

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery

import app.data.local.DatabaseQuery
import app.data.local.EntityWriteTask
import app.data.local.EpisodeProgressEntity
import app.data.local.SetTitleStatusTask
import app.data.local.TitleDao
import app.data.local.TrackedTitleEntity
import app.data.local.WatchlistUpdate

import it.ixtaria.multistream.core.data.db.MultistreamDatabase
import it.ixtaria.multistream.core.data.db.WatchStatus
import it.ixtaria.multistream.core.model.EpisodeCoord
import it.ixtaria.multistream.core.model.Title
import it.ixtaria.multistream.core.model.TitleKey

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The library's progress: tracked titles, their watchlist flag, status and watched episodes. */
class ProgressRepository(database: MultistreamDatabase) {
    @JvmField
    val dao: TitleDao = database.titleDao()

    private fun query(sql: String, key: String) = RoomSQLiteQuery.acquire(sql, 1).apply { bindString(1, key) }

    private fun <T> observe(kind: Int, table: String, sql: String, key: TitleKey): Flow<T> {
        @Suppress("UNCHECKED_CAST")
        return CoroutinesRoom.createFlow(dao.database, false, arrayOf(table), DatabaseQuery(dao, query(sql, key.serialize()), kind)) as Flow<T>
    }

    private fun trackedRow(key: TitleKey) = observe<TrackedTitleEntity?>(1, "tracked_title", TRACKED_ROW, key)

    private suspend fun row(key: String) =
        CoroutinesRoom.execute(dao.database, false, CancellationSignal(), DatabaseQuery(dao, query(TRACKED_ROW, key), 0)) as TrackedTitleEntity?

    /** The tracked row of [title], saving the title first when it has none. */
    suspend fun lookupTitle(title: Title): TrackedTitleEntity = row(title.key.serialize()) ?: saveTitle(title)

    /**
     * Upserts the tracked row from [title]. An existing row keeps when it was added, its status
     * and its watchlist flag; a new one is UNWATCHED and out of the watchlist.
     */
    suspend fun saveTitle(title: Title): TrackedTitleEntity {
        val key = title.key.serialize()
        val existing = row(key)
        val now = System.currentTimeMillis()
        val row = TrackedTitleEntity(
            key, title.primaryTitle, title.year, title.type.name, title.posterUrl,
            existing?.status ?: WatchStatus.UNWATCHED.name, existing?.inWatchlist ?: false, existing?.addedAt ?: now, now,
        )
        CoroutinesRoom.execute(dao.database, true, EntityWriteTask(dao, row, 0))
        return row
    }

    /** Sets the watchlist flag of [title] to [watchlisted] (into the watchlist by default). */
    suspend fun addTitle(title: Title, watchlisted: Boolean = true) = setWatchlisted(title, watchlisted)

    /** Sets the watchlist flag of [title] to [watchlisted] (out of the watchlist by default); the title stays tracked. */
    suspend fun removeTitle(title: Title, watchlisted: Boolean = false) = setWatchlisted(title, watchlisted)

    private suspend fun setWatchlisted(title: Title, watchlisted: Boolean) {
        val key = lookupTitle(title).titleKey
        CoroutinesRoom.execute(dao.database, true, WatchlistUpdate(dao, watchlisted, System.currentTimeMillis(), key))
    }

    /** Marks the whole [title] watched: its status becomes WATCHED, tracking it first when needed. */
    suspend fun markWatched(title: Title) {
        val key = lookupTitle(title).titleKey
        CoroutinesRoom.execute(dao.database, true, SetTitleStatusTask(dao, WatchStatus.WATCHED.name, System.currentTimeMillis(), key))
    }

    /** The watched episodes of the title. */
    fun watchedEpisodes(key: TitleKey): Flow<Set<EpisodeCoord>> =
        observe<List<EpisodeProgressEntity>>(2, "episode_progress", "SELECT * FROM episode_progress WHERE titleKey = ? AND watched = 1", key)
            .map { rows -> rows.mapTo(LinkedHashSet()) { EpisodeCoord(it.season, it.episode) } }

    /** The status of the title, null while it is not tracked. */
    fun status(key: TitleKey): Flow<WatchStatus?> = trackedRow(key).map { row -> row?.let { WatchStatus.valueOf(it.status) } }

    /** Whether the title is in the watchlist. */
    fun inWatchlist(key: TitleKey): Flow<Boolean> = trackedRow(key).map { it?.inWatchlist ?: false }

    private companion object {
        const val TRACKED_ROW = "SELECT * FROM tracked_title WHERE titleKey = ?"
    }
}
