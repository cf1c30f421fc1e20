/*
 * Checks the layout the app picks when the device reports the leanback feature, set before launch.
 * The Library and Search tab labels must share a left edge, with Search below Library, forming a
 * vertical rail. Library must be selected at start.
 */
package app.ui

import android.content.pm.PackageManager
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.getUnclippedBoundsInRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import container.RunningApp
import it.ixtaria.multistream.launchApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppContentTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val running = RunningApp()
    /**
     * lateinit because the test assigns it; stop assumes a launch happened.
     */
    private lateinit var scenario: ActivityScenario<*>

    @After
    fun stop() {
        scenario.close()
        running.close()
    }

    @Test
    fun aTvGetsTheTabsInARailAtTheSide() {
        // Set before launch so the layout is chosen with the feature present.
        shadowOf(running.app.packageManager).setSystemFeature(PackageManager.FEATURE_LEANBACK, true)
        scenario = launchApp()

        // The unmerged tree is used so the text node itself is measured, not a merged parent.
        val library = compose.onNodeWithText("Library", useUnmergedTree = true).getUnclippedBoundsInRoot()
        val search = compose.onNodeWithText("Search", useUnmergedTree = true).getUnclippedBoundsInRoot()
        assertEquals(library.left, search.left)
        assertTrue(search.top > library.top)
        compose.onNodeWithText("Library").assertIsSelected()
    }
}
