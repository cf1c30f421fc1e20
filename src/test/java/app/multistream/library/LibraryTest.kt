/*
 * Drives ProgressRepository and WatchStatusUpdater, then reads the continue-watching, watchlist
 * and history lists. Each list is built by wrapping a Room flow in LibraryEntryFlow, with the same
 * SQL and table names used elsewhere. Title keys are stored serialized in titleKey and come back
 * as TitleKey values in each LibraryEntry. The fixture show has one season of two episodes, so
 * watching both ends the series.
 */
package app.multistream.library

import androidx.room.CoroutinesRoom
import androidx.room.Room
import androidx.room.RoomSQLiteQuery
import app.data.local.DatabaseQuery
import app.data.local.EntityWriteTask
import app.data.local.SeriesProgressEntity
import app.data.local.TrackedTitleEntity
import it.ixtaria.multistream.core.data.db.MultistreamDatabase
import it.ixtaria.multistream.core.data.db.WatchStatus
import it.ixtaria.multistream.core.model.Episode
import it.ixtaria.multistream.core.model.EpisodeCoord
import it.ixtaria.multistream.core.model.ExternalIds
import it.ixtaria.multistream.core.model.MediaType
import it.ixtaria.multistream.core.model.Season
import it.ixtaria.multistream.core.model.Title
import it.ixtaria.multistream.core.model.TitleKey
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
class LibraryTest {
    private val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), MultistreamDatabase::class.java, "multistream.db").build()
    /**
     * The repository and the list queries share one database, so repository writes show up in the
     * observed lists.
     */
    private val repository = ProgressRepository(db)
    private val show = Title(
        TitleKey.External("tmdb", "1"), "Show", MediaType.SERIES, 2020, null, null, null, emptyList<String>(), ExternalIds(null, 7), emptyList<Any>(),
        listOf(Season(1, listOf(Episode(1, 1, "One", null, null, 0), Episode(1, 2, "Two", null, null, 0)))),
    )

    @After
    fun close() = db.close()

    // The three lists as WatchViewModel builds them.
    private fun list(mode: Int, kind: Int, sql: String, vararg tables: String): List<*> = runBlocking {
        val dao = repository.dao
        LibraryEntryFlow(W2.D(CoroutinesRoom.createFlow(dao.database, false, arrayOf(*tables), DatabaseQuery(dao, RoomSQLiteQuery.acquire(sql, 0), kind))), mode).first() as List<*>
    }

    private fun continueWatching() = list(0, 6, "SELECT t.*, sp.nextSeason AS nextSeason, sp.nextEpisode AS nextEpisode FROM tracked_title t JOIN series_progress sp ON t.titleKey = sp.titleKey WHERE sp.nextEpisode IS NOT NULL AND t.status = 'WATCHING' ORDER BY sp.lastActivityAt DESC", "tracked_title", "series_progress")

    private fun watchlist() = list(2, 4, "SELECT * FROM tracked_title WHERE inWatchlist = 1 ORDER BY addedAt DESC", "tracked_title")

    private fun history() = list(1, 5, "SELECT * FROM tracked_title ORDER BY updatedAt DESC", "tracked_title")

    /**
     * Expected entries for the fixture show; next season and episode default to null, as they are
     * outside continue watching.
     */
    private fun entry(status: WatchStatus, inWatchlist: Boolean, nextSeason: Int? = null, nextEpisode: Int? = null) =
        LibraryEntry(show.key, "Show", 2020, MediaType.SERIES, null, status, inWatchlist, nextSeason, nextEpisode)

    @Test
    fun addingATitlePutsItInTheWatchlistAndHistoryAndRemovingTakesItOutOfTheWatchlist() = runBlocking {
        // Before addTitle there is no row, so status is null rather than a default status.
        assertNull(repository.status(show.key).first())
        repository.addTitle(show)
        assertEquals(listOf(entry(WatchStatus.UNWATCHED, true)), watchlist())
        assertEquals(listOf(entry(WatchStatus.UNWATCHED, true)), history())
        assertEquals(true, repository.inWatchlist(show.key).first())

        // removeTitle only clears the watchlist flag: the title stays in history with inWatchlist
        // false.
        repository.removeTitle(show)
        assertEquals(emptyList<Any>(), watchlist())
        assertEquals(listOf(entry(WatchStatus.UNWATCHED, false)), history())
        assertEquals(false, repository.inWatchlist(show.key).first())
    }

    @Test
    fun markingEpisodesWatchedMovesTheTitleThroughContinueWatchingAndKeepsItsWatchlistFlag() = runBlocking {
        repository.addTitle(show)
        // The trailing () invokes the updater; after episode (1, 1) the title becomes WATCHING
        // with (1, 2) as next.
        WatchStatusUpdater(repository, show, EpisodeCoord(1, 1), true)()
        assertEquals(WatchStatus.WATCHING, repository.status(show.key).first())
        assertEquals(setOf(EpisodeCoord(1, 1)), repository.watchedEpisodes(show.key).first())
        assertEquals(listOf(entry(WatchStatus.WATCHING, true, 1, 2)), continueWatching())

        // (1, 2) is the show's last episode, so the status moves to WATCHED. The title then fails
        // the continue-watching WHERE, which needs both a next episode and WATCHING.
        WatchStatusUpdater(repository, show, EpisodeCoord(1, 2), true)()
        assertEquals(WatchStatus.WATCHED, repository.status(show.key).first())
        assertEquals(setOf(EpisodeCoord(1, 1), EpisodeCoord(1, 2)), repository.watchedEpisodes(show.key).first())
        assertEquals(emptyList<Any>(), continueWatching())
        // The watchlist flag set by addTitle survives both status changes.
        assertEquals(listOf(entry(WatchStatus.WATCHED, true)), watchlist())
    }

    @Test
    fun theListsComeInTheirSqlOrder() {
        // Writes entities directly, skipping the repository, so only the SQL ORDER BY clauses
        // decide the order.
        fun write(entity: Any, kind: Int) = runBlocking { CoroutinesRoom.execute(db, true, EntityWriteTask(repository.dao, entity, kind)) }
        val key = { id: String -> TitleKey.External("tmdb", id) }
        write(TrackedTitleEntity(key("a").serialize(), "A", null, "SERIES", null, "WATCHING", true, 1, 30), 0)
        write(TrackedTitleEntity(key("b").serialize(), "B", null, "SERIES", null, "WATCHING", true, 2, 10), 0)
        write(TrackedTitleEntity(key("c").serialize(), "C", null, "MOVIE", null, "UNWATCHED", false, 3, 20), 0)
        write(SeriesProgressEntity(key("a").serialize(), 1, 1, 1, 2, 100), 2)
        write(SeriesProgressEntity(key("b").serialize(), 1, 2, 1, 3, 200), 2)

        // Continue watching by lastActivityAt DESC: b (200) then a (100); c has no series progress
        // row.
        assertEquals(listOf(key("b"), key("a")), continueWatching().map { (it as LibraryEntry).key })
        // Watchlist by addedAt DESC: b (2) then a (1); c is not in the watchlist.
        assertEquals(listOf(key("b"), key("a")), watchlist().map { (it as LibraryEntry).key })
        // History by updatedAt DESC: a (30), c (20), b (10).
        assertEquals(listOf(key("a"), key("c"), key("b")), history().map { (it as LibraryEntry).key })
    }
}
