/*
 * Exercises the title DAO through DatabaseQuery and EntityWriteTask. It covers upserts of titles
 * and both progress tables, status and watchlist updates, the library list queries and cascading
 * deletes. Writes pass through execute in a transaction. Reads go through read, a one-shot
 * non-transactional query, or observe, which takes the first emission of an invalidation-tracked
 * flow. The integer kind passed to each wrapper picks how the DAO maps the result; the assertions
 * show the shape expected for each: a single row or null, or a list.
 */
package app.data.local

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.Room
import androidx.room.RoomSQLiteQuery
import it.ixtaria.multistream.core.data.db.MultistreamDatabase
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TitleDaoTest {
    private val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), MultistreamDatabase::class.java, "multistream.db").build()
    /**
     * Taken from the same db, so the DAO's queries and the raw openHelper reads see the same data.
     */
    private val dao = db.titleDao()

    @After
    fun close() = db.close()

    /**
     * Builds a SERIES title whose name and image URL derive from the key; the other columns
     * default, so a test only names the ones it checks.
     */
    private fun title(key: String, status: String = "UNWATCHED", inWatchlist: Boolean = false, addedAt: Long = 1, updatedAt: Long = 1) =
        TrackedTitleEntity(key, "Title $key", 2020, "SERIES", "https://img/$key", status, inWatchlist, addedAt, updatedAt)

    /**
     * Every episode belongs to title "k"; the last field is 5 when watched and null otherwise, so
     * equality checks also cover that nullable column.
     */
    private fun episode(season: Int, episode: Int, watched: Boolean, positionMs: Long = 0) =
        EpisodeProgressEntity("k", season, episode, watched, positionMs, 1000, if (watched) 5L else null)

    private fun execute(task: Callable<*>) = runBlocking { CoroutinesRoom.execute(db, true, task) }

    /**
     * Binds each string argument to its 1-based SQL placeholder, in order.
     */
    private fun query(sql: String, vararg args: String): RoomSQLiteQuery =
        RoomSQLiteQuery.acquire(sql, args.size).apply { args.forEachIndexed { i, arg -> bindString(i + 1, arg) } }

    /**
     * A new CancellationSignal per call, and inTransaction false, so each read runs as a single
     * plain query.
     */
    private fun read(kind: Int, sql: String, vararg args: String): Any? =
        runBlocking { CoroutinesRoom.execute(db, false, CancellationSignal(), DatabaseQuery(dao, query(sql, *args), kind)) }

    /**
     * The table names are the ones Room watches for invalidation; first() takes only the current
     * contents and then cancels the flow.
     */
    private fun observe(kind: Int, sql: String, vararg tables: String): Any? =
        runBlocking { CoroutinesRoom.createFlow(db, false, arrayOf(*tables), DatabaseQuery(dao, query(sql), kind)).first() }

    /**
     * Counts through the raw helper, bypassing the DAO, so it sees exactly what the tables hold.
     */
    private fun count(table: String) =
        db.openHelper.readableDatabase.query("SELECT COUNT(*) FROM $table").use { it.moveToFirst(); it.getInt(0) }

    @Test
    fun aTitleUpsertedTwiceIsReadBackOnceAsChanged() {
        execute(EntityWriteTask(dao, title("k"), 0))
        val changed = TrackedTitleEntity("k", "Renamed", null, "MOVIE", null, "WATCHED", true, 1, 9)
        // Same key "k" with every other column changed: the second write must replace the row, not
        // add one.
        execute(EntityWriteTask(dao, changed, 0))

        assertEquals(changed, read(0, "SELECT * FROM tracked_title WHERE titleKey = ?", "k"))
        // Kinds 0 and 1 are both expected to map a single-row result to the same entity.
        assertEquals(changed, read(1, "SELECT * FROM tracked_title WHERE titleKey = ?", "k"))
        // The history list holds exactly one row, which shows that the upsert did not duplicate
        // the title.
        assertEquals(listOf(changed), observe(5, "SELECT * FROM tracked_title ORDER BY updatedAt DESC", "tracked_title"))
        // A key with no row gives null rather than an exception.
        assertNull(read(0, "SELECT * FROM tracked_title WHERE titleKey = ?", "missing"))
    }

    @Test
    fun episodeProgressUpsertsAndTheLastWatchedIsTheHighestSeasonThenEpisode() {
        // The parent title goes in first because the progress rows refer to it by titleKey.
        execute(EntityWriteTask(dao, title("k"), 0))
        execute(EntityWriteTask(dao, episode(1, 10, true), 1))
        execute(EntityWriteTask(dao, episode(2, 1, true), 1))
        execute(EntityWriteTask(dao, episode(2, 3, false), 1))
        // Rewrites (1, 10) with positionMs 700; the full list below shows one row for it, carrying
        // the new position.
        execute(EntityWriteTask(dao, episode(1, 10, true, positionMs = 700), 1))

        val lastWatched = "SELECT * FROM episode_progress WHERE titleKey = ? AND watched = 1 ORDER BY season DESC, episode DESC LIMIT 1"
        // (2, 3) is unwatched, so of the watched rows (1, 10) and (2, 1), season 2 sorts first
        // under season DESC, and (2, 1) wins even though 10 > 1.
        assertEquals(episode(2, 1, true), read(3, lastWatched, "k"))
        assertEquals(
            listOf(episode(1, 10, true, positionMs = 700), episode(2, 1, true), episode(2, 3, false)),
            read(2, "SELECT * FROM episode_progress WHERE titleKey = ? ORDER BY season, episode", "k"),
        )
        // A title with no watched episodes gives null from the LIMIT 1 query.
        assertNull(read(3, lastWatched, "other"))
    }

    @Test
    fun seriesProgressUpsertsKeepingNullColumnsNull() {
        execute(EntityWriteTask(dao, title("k"), 0))
        execute(EntityWriteTask(dao, SeriesProgressEntity("k", null, null, 1, 1, 100), 2))
        db.openHelper.readableDatabase.query("SELECT * FROM series_progress").use {
            it.moveToFirst()
            // Columns 1 to 4 follow titleKey in column 0: the two null arguments come back as SQL
            // NULL, not 0, while the two set columns are non-null.
            assertEquals(listOf(true, true, false, false), (1..4).map { column -> it.isNull(column) })
        }
        execute(EntityWriteTask(dao, SeriesProgressEntity("k", 1, 1, 1, 2, 200), 2))
        // Reads after the second upsert: still one row, now with every value set.
        db.openHelper.readableDatabase.query("SELECT * FROM series_progress").use {
            assertEquals(1, it.count)
            it.moveToFirst()
            assertEquals(listOf(1L, 1L, 1L, 2L, 200L), (1..5).map { column -> it.getLong(column) })
        }
    }

    @Test
    fun statusAndWatchlistUpdatesChangeTheRowAndUpdatedAtButNotAMissingRow() {
        execute(EntityWriteTask(dao, title("k"), 0))
        // Sets status to WATCHING and updatedAt to 50 for key "k"; the other columns must stay as
        // they were.
        execute(SetTitleStatusTask(dao, "WATCHING", 50, "k"))
        assertEquals(title("k", status = "WATCHING", updatedAt = 50), read(0, "SELECT * FROM tracked_title WHERE titleKey = ?", "k"))
        execute(WatchlistUpdate(dao, true, 60, "k"))
        val updated = title("k", status = "WATCHING", inWatchlist = true, updatedAt = 60)
        assertEquals(updated, read(0, "SELECT * FROM tracked_title WHERE titleKey = ?", "k"))

        // Updates aimed at a key with no row change nothing and create no row: the list below
        // still holds only the one updated title.
        execute(SetTitleStatusTask(dao, "WATCHED", 70, "missing"))
        execute(WatchlistUpdate(dao, false, 70, "missing"))
        assertEquals(listOf(updated), observe(5, "SELECT * FROM tracked_title ORDER BY updatedAt DESC", "tracked_title"))
    }

    @Test
    fun theLibraryQueriesReturnTheirRowsInTheirOrder() {
        // Four titles chosen so each query filters out a different one: b has no next episode, c
        // is not WATCHING, and d has no next season.
        val a = title("a", "WATCHING", inWatchlist = true, addedAt = 1, updatedAt = 30)
        val b = title("b", "WATCHING", addedAt = 2, updatedAt = 10)
        val c = title("c", inWatchlist = true, addedAt = 3, updatedAt = 20)
        val d = title("d", "WATCHING", addedAt = 4, updatedAt = 5)
        listOf(a, b, c, d).forEach { execute(EntityWriteTask(dao, it, 0)) }
        execute(EntityWriteTask(dao, SeriesProgressEntity("a", 1, 1, 1, 2, 100), 2))
        execute(EntityWriteTask(dao, SeriesProgressEntity("b", 1, 8, 2, null, 200), 2))
        execute(EntityWriteTask(dao, SeriesProgressEntity("c", null, null, 1, 1, 300), 2))
        // The fourth and fifth arguments come back as nextSeason and nextEpisode; d's null next
        // season still qualifies, because only nextEpisode must be non-null.
        execute(EntityWriteTask(dao, SeriesProgressEntity("d", 1, 1, null, 2, 400), 2))

        // The view model's three queries: d's next season is unknown, b has no next episode and c
        // is not being watched.
        assertEquals(
            listOf(ContinueWatchingRow(d, null, 2), ContinueWatchingRow(a, 1, 2)),
            observe(6, "SELECT t.*, sp.nextSeason AS nextSeason, sp.nextEpisode AS nextEpisode FROM tracked_title t JOIN series_progress sp ON t.titleKey = sp.titleKey WHERE sp.nextEpisode IS NOT NULL AND t.status = 'WATCHING' ORDER BY sp.lastActivityAt DESC", "tracked_title", "series_progress"),
        )
        // Watchlist holds a (addedAt 1) and c (addedAt 3); DESC gives c then a.
        assertEquals(listOf(c, a), observe(4, "SELECT * FROM tracked_title WHERE inWatchlist = 1 ORDER BY addedAt DESC", "tracked_title"))
        // History keeps every title, ordered by updatedAt 30, 20, 10, 5: a, c, b, d.
        assertEquals(listOf(a, c, b, d), observe(5, "SELECT * FROM tracked_title ORDER BY updatedAt DESC", "tracked_title"))
    }

    @Test
    fun deletingATrackedTitleRemovesItsProgressRows() {
        execute(EntityWriteTask(dao, title("k"), 0))
        execute(EntityWriteTask(dao, title("other"), 0))
        execute(EntityWriteTask(dao, episode(1, 1, true), 1))
        execute(EntityWriteTask(dao, EpisodeProgressEntity("other", 1, 1, true, 0, 0, null), 1))
        execute(EntityWriteTask(dao, SeriesProgressEntity("k", 1, 1, 1, 2, 100), 2))

        // Deleted with raw SQL rather than through the DAO, so removing the progress rows must
        // come from the schema's own cascade.
        db.openHelper.writableDatabase.execSQL("DELETE FROM tracked_title WHERE titleKey = ?", arrayOf("k"))

        assertEquals(emptyList<Any>(), read(2, "SELECT * FROM episode_progress WHERE titleKey = ?", "k"))
        // Only "other"'s episode row is left, which shows that the cascade is limited to the
        // deleted key.
        assertEquals(1, count("episode_progress"))
        assertEquals(0, count("series_progress"))
    }
}
