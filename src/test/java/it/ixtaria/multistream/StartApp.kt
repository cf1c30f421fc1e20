package it.ixtaria.multistream

import android.app.Activity
import android.app.Application
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onRoot
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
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

/** Launches the manifest's launcher activity; Robolectric has already created MultistreamApp. */
fun launchApp(): ActivityScenario<Activity> {
    val app = ApplicationProvider.getApplicationContext<Application>()
    return ActivityScenario.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
}

/** The texts of the composed UI, in the order the semantics tree holds them. */
fun ComposeTestRule.shownTexts(): List<String> {
    fun SemanticsNode.texts(): List<String> =
        (config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + children.flatMap { it.texts() }
    return onRoot(useUnmergedTree = true).fetchSemanticsNode().texts()
}
