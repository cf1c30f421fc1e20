package it.ixtaria.multistream

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StandIns

/**
 * Starts the app as Android starts it, with the providers' stand-ins running, and prints what its
 * first screen shows. Not one of the tests: README.md gives the command that runs it.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun start() {
        StandIns.start().use {
            launchApp().use {
                compose.waitForIdle()
                println(compose.shownTexts().joinToString("\n"))
            }
        }
    }
}
