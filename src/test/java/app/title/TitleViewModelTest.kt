/*
 * Tests TitleViewModel built from the RunningApp container's title repository, progress store,
 * selector and launcher, always after waiting for the first load to finish. State is read by
 * casting uiState to UiState and is polled with RunningApp.await, because toggleWatchlist and
 * markWatched update it asynchronously from the database. The launch tests register packages, then
 * check the started intent and the posted message. They also check that ShowMessageCoroutine turns
 * the message into a toast and clears it.
 */
package app.title

import androidx.compose.runtime.mutableStateOf
import container.RunningApp
import it.ixtaria.multistream.core.data.db.WatchStatus
import it.ixtaria.multistream.core.model.Availability
import it.ixtaria.multistream.core.model.AvailabilityType
import it.ixtaria.multistream.core.model.EpisodeCoord
import it.ixtaria.multistream.core.model.MediaType
import it.ixtaria.multistream.core.model.ProviderId
import it.ixtaria.multistream.core.model.ProviderRef
import it.ixtaria.multistream.core.model.Season
import it.ixtaria.multistream.core.model.Title
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TitleViewModelTest {
    private val running = RunningApp()

    @After
    fun close() = running.close()

    /**
     * Waiting until loading is false lets every test start from a fully loaded title.
     */
    private fun loaded(title: Title): TitleViewModel {
        val viewModel = with(running.container) { TitleViewModel(title.key, titles.value, progress.value, selector, launcher.value) }
        viewModel.await { !it.loading }
        return viewModel
    }

    /**
     * Polls the model's state through RunningApp.await until the predicate holds.
     */
    private fun TitleViewModel.await(done: (UiState) -> Boolean) = running.await({ uiState.value as UiState }, done)

    private val TitleViewModel.message get() = (uiState.value as UiState).message

    @Test
    fun theStateFollowsTheDatabaseAfterAddToWatchlistAndMarkWatched() {
        val viewModel = loaded(running.search("starfall academy", MediaType.SERIES))
        val state = viewModel.uiState.value as UiState
        // The series loads as two seasons, with three and two episodes.
        assertEquals(listOf(3, 2), state.title!!.seasons.map { (it as Season).episodes.size })
        // The fresh state holds the title with an empty watched set; every other field is false or
        // null.
        assertEquals(UiState(false, state.title, emptySet<Any>(), null, false, null), state)

        viewModel.toggleWatchlist()
        // Adding to the watchlist sets the status to UNWATCHED.
        viewModel.await { it.inWatchlist && it.status == WatchStatus.UNWATCHED }
        viewModel.markWatched(EpisodeCoord(1, 1))
        // Marking one episode moves the status to WATCHING and records that episode.
        viewModel.await { it.status == WatchStatus.WATCHING && it.watched == setOf(EpisodeCoord(1, 1)) }
        // With no episode the whole title is watched.
        viewModel.markWatched(null)
        viewModel.await { it.status == WatchStatus.WATCHED }
        viewModel.toggleWatchlist()
        // Removing from the watchlist keeps the WATCHED status.
        viewModel.await { !it.inWatchlist && it.status == WatchStatus.WATCHED }
    }

    @Test
    fun selectEpisodePostsTheLaunchMessageThatShowMessageCoroutineShowsAndClears() {
        running.install("com.disney.disneyplus", "disneyplus://play/d-101")
        val title = running.search("starfall academy", MediaType.SERIES)
        val viewModel = loaded(title)
        // The message names S1E2 because the coordinate is season 1, episode 2.
        viewModel.selectEpisode(title.availabilities.single() as Availability, EpisodeCoord(1, 2))
        assertEquals("Opening S1E2 on Disney+…", viewModel.message)
        assertEquals("disneyplus://play/d-101", running.started()!!.dataString)

        // Runs the effect once in a blocking scope with the current state; it shows the message as
        // a toast and then clears it from the model.
        runBlocking { ShowMessageCoroutine(mutableStateOf(viewModel.uiState.value), running.app, viewModel, null).invoke(this, null) }
        assertEquals("Opening S1E2 on Disney+…", ShadowToast.getTextOfLatestToast())
        assertNull(viewModel.message)
    }

    @Test
    fun theEpisodeIsDroppedWhereTheProviderHasNoneAndAnUnknownProviderOpensNothing() {
        val viewModel = loaded(running.search("starfall academy", MediaType.SERIES))
        // An availability for the given provider whose reference carries no deep link.
        fun on(provider: ProviderId) = Availability(provider, ProviderRef(provider, "x-1", null, null), AvailabilityType.SUBSCRIPTION, null)

        // Prime Video cannot open the title here, so its app is started; Netflix is not installed.
        running.install("com.amazon.amazonvideo.livingroom")
        viewModel.selectEpisode(on(ProviderId.PRIME), EpisodeCoord(1, 2))
        assertEquals("Opening Prime Video…", viewModel.message)
        // The intent names the package's component instead of carrying a data URI.
        assertEquals("com.amazon.amazonvideo.livingroom", running.started()!!.component!!.packageName)
        viewModel.selectEpisode(on(ProviderId.NETFLIX), EpisodeCoord(1, 2))
        assertEquals("Couldn't open Netflix", viewModel.message)
        // An unknown provider opens nothing and leaves the previous message in place.
        viewModel.selectEpisode(on(ProviderId.MOLOTOV), EpisodeCoord(1, 2))
        assertEquals("Couldn't open Netflix", viewModel.message)
        assertNull(running.started())
    }
}
