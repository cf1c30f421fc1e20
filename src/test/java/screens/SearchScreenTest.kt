/*
 * Launches the app once RunningApp has started the provider services, cleared the settings and
 * saved a Disney+ sign-in, then searches for "starfall" through the UI. One test checks the result
 * card and the title screen it opens. The other checks the provider button when no Disney+ app is
 * installed.
 */
package screens

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import container.RunningApp
import it.ixtaria.multistream.awaitText
import it.ixtaria.multistream.launchApp
import it.ixtaria.multistream.search
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var running: RunningApp
    private lateinit var scenario: ActivityScenario<*>

    @Before
    fun start() {
        // RunningApp is created before the launch, so the services are running and the sign-in is
        // saved before the first screen appears.
        running = RunningApp()
        scenario = launchApp()
    }

    @After
    fun stop() {
        // The activity is closed before RunningApp. RunningApp's close stops the services, clears
        // the settings and closes the database if it was opened.
        scenario.close()
        running.close()
    }

    @Test
    fun aTitleTheStandInsKnowShowsItsCardAndOpensItsScreen() {
        compose.search("starfall", "Starfall Academy")
        compose.onNodeWithText("2021 · Series").assertIsDisplayed()
        compose.onNodeWithText("DISNEY").assertIsDisplayed()

        compose.onNodeWithText("Starfall Academy").performClick()
        compose.awaitText("Play on Disney+")
        compose.onNodeWithText("← Back").assertIsDisplayed()
        compose.onNodeWithText("Add to Watchlist").assertIsDisplayed()
    }

    @Test
    fun aProviderButtonOpensItsAppOnTheQuery() {
        compose.search("starfall", "Starfall Academy")
        compose.onNodeWithText("Open in Disney+").performClick()

        // No package has been installed through RunningApp.install, so pressing the button ends in
        // this message.
        compose.awaitText("Disney+ isn't installed")
    }
}
