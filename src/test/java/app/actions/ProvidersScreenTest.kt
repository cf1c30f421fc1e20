/*
 * Drives the whole app UI through a Compose rule that sets no content of its own. Before each test
 * it launches the activity with launchApp and opens the Providers tab. StandIns.start() supplies
 * the endpoints that the logins talk to. After each test, the scenario and those endpoints are
 * closed and the settings DataStore is cleared, so switches and regions chosen in one test are not
 * read by the next. The tests cover the provider list, the region menu, a login with typed
 * credentials, and a browser login that must start WebLoginActivity.
 */
package app.actions

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ActivityScenario
import app.multistream.library.getSettingsDataStore
import it.ixtaria.multistream.WebLoginActivity
import it.ixtaria.multistream.awaitText
import it.ixtaria.multistream.launchApp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.DisneyStandIn
import stubs.StandIns

@RunWith(RobolectricTestRunner::class)
class ProvidersScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var standIns: StandIns
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var scenario: ActivityScenario<*>

    @Before
    fun openTheProvidersTab() {
        standIns = StandIns.start()
        scenario = launchApp()
        compose.onNodeWithText("Providers").performClick()
        // Waiting for the first provider's name ensures the list has loaded before any test
        // queries it.
        compose.awaitText("Disney+")
    }

    @After
    fun stop() {
        scenario.close()
        standIns.close()
        runBlocking { app.getSettingsDataStore().edit { it.clear() } }
    }

    @Test
    fun listsTheThreeProvidersWithTheirSwitchesAndFeatures() {
        val list = compose.onNode(hasScrollToNodeAction())
        for (name in listOf("Disney+", "Netflix", "Prime Video")) {
            list.performScrollToNode(hasText(name))
            // Each card repeats the same switch and feature texts, so they are matched by being
            // siblings of the provider name, and every switch must start on.
            compose.onNode(isToggleable() and hasAnySibling(hasText(name))).assertIsOn()
            compose.onNode(hasText("Search · Deep link · Login") and hasAnySibling(hasText(name))).assertIsDisplayed()
        }
    }

    @Test
    fun aRegionPickedFromTheMenuIsShownOnTheCard() {
        // While no region is set, every card shows this same label, so index 0 targets the first
        // card's region button.
        compose.onAllNodesWithText("Region: not set")[0].performClick()
        compose.onNodeWithText("GB").performClick()

        compose.awaitText("Region: GB")
    }

    @Test
    fun disneyPlusLogsInWithTheStandInsCredentials() {
        val fields = compose.onAllNodes(hasSetTextAction())
        // The first two text fields are taken as email and then password, so the order of the
        // fields on screen must match.
        fields[0].performTextInput(DisneyStandIn.EMAIL)
        fields[1].performTextInput(DisneyStandIn.PASSWORD)
        compose.onNodeWithText("Log in").performScrollTo().performClick()

        compose.awaitText("Logged in ✓")
        compose.onNodeWithText("Log out").assertIsDisplayed()
        assertEquals("Disney+: logged in", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun netflixLogsInThroughWebLoginActivity() {
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Log in (browser)"))
        // Several cards can show this label, so after scrolling it into view the first one is
        // clicked, and the started intent is then read from the activity.
        compose.onAllNodesWithText("Log in (browser)")[0].performClick()

        scenario.onActivity { activity ->
            val started = shadowOf(activity).nextStartedActivityForResult.intent
            assertEquals(WebLoginActivity::class.java.name, started.component!!.className)
            assertEquals(standIns.netflix.url + "/login", started.getStringExtra("login_url"))
        }
    }
}
