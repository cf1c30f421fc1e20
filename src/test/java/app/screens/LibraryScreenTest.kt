/*
 * Drives the launched app's Compose UI under Robolectric, with RunningApp supplying the container,
 * search and package registration. One test checks the empty-library text. The other seeds the
 * watchlist through the progress store before launch, so the screen reads the title from storage.
 * It then clicks Open and checks the toast and the started intent.
 */
package app.screens

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import container.RunningApp
import it.ixtaria.multistream.await
import it.ixtaria.multistream.awaitText
import it.ixtaria.multistream.core.model.MediaType
import it.ixtaria.multistream.launchApp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LibraryScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val running = RunningApp()
    /**
     * Closed in stop before the RunningApp it depends on.
     */
    private var scenario: ActivityScenario<*>? = null

    @After
    fun stop() {
        scenario?.close()
        running.close()
    }

    @Test
    fun theAppOpensOnTheEmptyLibrary() {
        scenario = launchApp()
        compose.onNodeWithText("Nothing tracked yet. Search for a show, open it, and mark episodes watched.").assertIsDisplayed()
    }

    @Test
    fun openOnAnEntryStartsItsProviderAndShowsTheLaunchToast() {
        // A title the search found, in the watchlist; Disney+'s app can open it.
        val title = running.search("starfall academy", MediaType.SERIES)
        runBlocking { running.container.progress.value.addTitle(title) }
        // Registers the Disney+ package as able to handle this URI, so opening the entry can start
        // it.
        running.install("com.disney.disneyplus", "disneyplus://play/d-101")
        scenario = launchApp()
        compose.awaitText("Starfall Academy")
        // History may show the title before the watchlist's own query answers.
        compose.awaitText("Watchlist")
        // Takes the first Open button, since the title can be listed in more than one section.
        compose.onAllNodesWithText("Open")[0].performClick()

        // The toast is posted asynchronously, so the test polls for it before reading its text.
        compose.await { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Opening Disney+…", ShadowToast.getTextOfLatestToast())
        assertEquals("disneyplus://play/d-101", running.started()!!.dataString)
    }
}
