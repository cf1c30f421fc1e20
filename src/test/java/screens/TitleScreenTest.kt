/*
 * Before each test, opens the "Starfall Academy" title screen by searching through the UI with
 * RunningApp's services running, and waits for its first episode row. One test adds the title to
 * the watchlist, marks an episode watched and then checks the Library tab. The other marks the
 * whole title watched.
 */
package screens

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ActivityScenario
import container.RunningApp
import it.ixtaria.multistream.awaitText
import it.ixtaria.multistream.launchApp
import it.ixtaria.multistream.search
import it.ixtaria.multistream.shownTexts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TitleScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var running: RunningApp
    private lateinit var scenario: ActivityScenario<*>

    @Before
    fun openATitle() {
        running = RunningApp()
        scenario = launchApp()
        compose.search("starfall", "Starfall Academy")
        compose.onNodeWithText("Starfall Academy").performClick()
        // The episode row appears only once the seasons have loaded, so every test starts from a
        // filled screen.
        compose.awaitText("E1 · First Light")
    }

    @After
    fun stop() {
        scenario.close()
        running.close()
    }

    @Test
    fun theWatchlistAndWatchedEpisodesShowInTheLibraryOnReturn() {
        compose.onNodeWithText("Add to Watchlist").performClick()
        compose.awaitText("In Watchlist ✓")
        // The row is scrolled into view before the click. Watching E1 makes the resume button
        // offer the next episode, S1E2.
        compose.onNodeWithText("E1 · First Light").performScrollTo().performClick()
        compose.awaitText("Resume S1E2")

        // The back button can also lie outside the visible area, so it is scrolled to as well.
        compose.onNodeWithText("← Back").performScrollTo().performClick()
        compose.onNodeWithText("Library").performClick()
        // Each section comes from its own query, so both are waited for.
        compose.awaitText("Continue Watching")
        compose.awaitText("Watchlist")
        // shownTexts follows the order of the semantics tree, so this checks that Continue
        // Watching comes above Watchlist.
        assertEquals(listOf("Continue Watching", "Watchlist"), compose.shownTexts().filter { it == "Continue Watching" || it == "Watchlist" })
        compose.onNodeWithText("Watching · Next S1E2", useUnmergedTree = true).assertIsDisplayed()
        // History lies further down the scrolling list, so it is scrolled into view before the
        // title's nodes are counted.
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("History"))
        // Three text nodes with the title are expected once History is in view, after one watched
        // episode and one watchlist add.
        assertEquals(3, compose.onAllNodesWithText("Starfall Academy", useUnmergedTree = true).fetchSemanticsNodes().size)
    }

    @Test
    fun markWatchedMarksTheWholeTitle() {
        compose.onNodeWithText("Mark watched").performClick()

        compose.awaitText("Watched ✓")
    }
}
