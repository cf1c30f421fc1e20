/*
 * Tests how WatchViewModel turns library entries into launch intents and messages, using a
 * RunningApp container and registered packages. The first test records a title's first episode as
 * watched and collects continueWatching to get its entry. It then opens the entry, checks that the
 * next episode is launched, and runs ErrorToastEffect to show and clear the message. The second
 * test opens an entry for a Prime title and checks the message.
 */
package app.tracking.ui

import androidx.compose.runtime.mutableStateOf
import app.multistream.library.LibraryEntry
import app.multistream.library.WatchStatusUpdater
import container.RunningApp
import it.ixtaria.multistream.core.data.db.WatchStatus
import it.ixtaria.multistream.core.model.AvailabilityType
import it.ixtaria.multistream.core.model.EpisodeCoord
import it.ixtaria.multistream.core.model.ExternalIds
import it.ixtaria.multistream.core.model.MediaType
import it.ixtaria.multistream.core.model.ProviderId
import it.ixtaria.multistream.core.model.ProviderRef
import it.ixtaria.multistream.core.model.Region
import it.ixtaria.multistream.core.model.UnifiedSearchResult
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WatchViewModelTest {
    private val running = RunningApp()
    private val viewModel = running.viewModel<WatchViewModel>(8)

    @After
    fun close() = running.close()

    private fun opened(entry: LibraryEntry): String {
        viewModel.open(entry)
        // open posts its message later, so messageFlow is polled until it is set.
        return running.await({ viewModel.messageFlow.value as String? }) { it != null }!!
    }

    @Test
    fun openingALibraryEntryPostsTheMessageAndStartsTheIntentForItsNextEpisode() {
        running.install("com.disney.disneyplus", "disneyplus://play/d-101")
        val found = running.search("starfall academy", MediaType.SERIES)
        val progress = running.container.progress.value
        runBlocking {
            progress.addTitle(found)
            // Marks S1E1 watched, so the next episode to open is S1E2.
            WatchStatusUpdater(progress, running.container.titles.value.loadTitle(found.key)!!, EpisodeCoord(1, 1), true)()
        }
        // The list is shared while someone collects it, as the library screen does.
        val screen = MainScope()
        // Collecting in the background keeps continueWatching active until screen is cancelled.
        screen.launch { viewModel.continueWatching.collect() }
        @Suppress("UNCHECKED_CAST")
        val entry = running.await({ viewModel.continueWatching.value as List<LibraryEntry> }) { it.isNotEmpty() }.single()
        screen.cancel()

        assertEquals("Opening S1E2 on Disney+…", opened(entry))
        assertEquals("disneyplus://play/d-101", running.started()!!.dataString)

        // Runs the effect once with the current message; it shows the toast and sets messageFlow
        // back to null.
        ErrorToastEffect(mutableStateOf(viewModel.messageFlow.value), running.app, viewModel, null).k(screen, null)
        assertEquals("Opening S1E2 on Disney+…", ShadowToast.getTextOfLatestToast())
        assertNull(viewModel.messageFlow.value)
    }

    @Test
    fun aProviderWithoutEpisodesOpensTheTitleOnly() {
        running.install("com.amazon.amazonvideo.livingroom")
        val hit = UnifiedSearchResult(
            ProviderId.PRIME, ProviderRef(ProviderId.PRIME, "p-9", null, Region("US")), "Quiet Fields", MediaType.SERIES, 2022, null,
            AvailabilityType.SUBSCRIPTION, ExternalIds(null, null, null),
        )
        // Grouping the single hit gives the title whose key the entry points to.
        val title = running.container.titles.value.groupIntoTitles(listOf(hit)).single()

        // Although the entry is WATCHING, the message names only the provider, with no episode.
        assertEquals("Opening Prime Video…", opened(LibraryEntry(title.key, "Quiet Fields", 2022, MediaType.SERIES, null, WatchStatus.WATCHING, false, 1, 2)))
    }
}
