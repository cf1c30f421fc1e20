/*
 * Saves the title and writes one episode-progress row. It then reads back the title's furthest
 * watched episode and uses it to store a series-progress row and a title status. Each step is its
 * own CoroutinesRoom.execute call, run in that order. The series row and the status update share
 * the same now timestamp.
 */
package app.multistream.library

import android.os.CancellationSignal

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery

import app.data.local.DatabaseQuery
import app.data.local.EntityWriteTask
import app.data.local.EpisodeProgressEntity
import app.data.local.SeriesProgressEntity
import app.data.local.SetTitleStatusTask
import app.multistream.episodes.EpisodeNavigation

import it.ixtaria.multistream.core.data.db.WatchStatus
import it.ixtaria.multistream.core.model.EpisodeCoord
import it.ixtaria.multistream.core.model.Season
import it.ixtaria.multistream.core.model.Title

/**
 * Records progress at [coord] for a title, then recomputes its local [WatchStatus] from the
 * last watched episode. If history exists but there is no next episode, the status is WATCHED.
 */
class WatchStatusUpdater(
    private val repository: ProgressRepository,
    private val title: Title,
    private val coord: EpisodeCoord,
    private val withTimestamp: Boolean,
) {
    suspend operator fun invoke() {
        repository.saveTitle(title)
        val key = title.key.serialize()
        val now = System.currentTimeMillis()
        val watchedAt = if (withTimestamp) now else null
        // The watched flag and watchedAt both follow withTimestamp. When it is true, the row is
        // marked watched and stamped with now. When it is false, the row is unwatched and
        // watchedAt is null. Both 0L slots are always zero here.
        val progress = EpisodeProgressEntity(key, coord.season, coord.episode, withTimestamp, 0L, 0L, watchedAt)
        val dao = repository.dao
        CoroutinesRoom.execute(dao.database, true, EntityWriteTask(dao, progress, 1))

        // Descending season, then episode, with LIMIT 1 picks the furthest watched episode, not
        // the one just written. For example, with S2E1 and S1E5 watched, writing S1E5 again still
        // yields S2E1. Only rows with watched = 1 count, so an unwatched write never becomes last.
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM episode_progress WHERE titleKey = ? AND watched = 1 ORDER BY season DESC, episode DESC LIMIT 1",
            1,
        )
        query.bindString(1, key)
        val signal = CancellationSignal()
        // This read passes false as the transaction flag. It yields null when no watched row
        // exists, which leaves last null.
        val row = CoroutinesRoom.execute(dao.database, false, signal, DatabaseQuery(dao, query, 3)) as EpisodeProgressEntity?
        val last = if (row != null) EpisodeCoord(row.season, row.episode) else null
        // Only Season elements of title.seasons reach nextEpisode; any others are dropped by
        // filterIsInstance.
        val nextUp = EpisodeNavigation.nextEpisode(last, title.seasons.filterIsInstance<Season>())
        val state = SeriesProgressEntity(key, last?.season, last?.episode, nextUp?.season, nextUp?.episode, now)
        CoroutinesRoom.execute(dao.database, true, EntityWriteTask(dao, state, 2))

        // The last == null test comes first, so a title with no watched row is UNWATCHED whatever
        // nextUp holds.
        val status = when {
            last == null -> WatchStatus.UNWATCHED
            nextUp == null -> WatchStatus.WATCHED
            else -> WatchStatus.WATCHING
        }
        CoroutinesRoom.execute(dao.database, true, SetTitleStatusTask(dao, status.name, now, key))
    }
}
