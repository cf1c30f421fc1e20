package it.ixtaria.multistream

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider

// What the screen tests share: starting the app as Android does and reading what it shows.

/** Launches the manifest's launcher activity, as the home screen does. */
fun launchApp(): ActivityScenario<Activity> {
    val app = ApplicationProvider.getApplicationContext<MultistreamApp>()
    return ActivityScenario.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
}

/** The texts of the composed UI, in the order of the semantics tree. */
fun ComposeTestRule.shownTexts(): List<String> {
    fun SemanticsNode.texts(): List<String> =
        (config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + children.flatMap { it.texts() }
    return onRoot(useUnmergedTree = true).fetchSemanticsNode().texts()
}

/** Waits until [done] holds, letting the main looper (where the view models work) and the UI run. */
fun ComposeTestRule.await(done: () -> Boolean) = waitUntil(10_000) { waitForIdle(); done() }

/** Waits until a node with [text] is shown. */
fun ComposeTestRule.awaitText(text: String) = await { onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

/** Goes to the Search tab, searches for [query] and waits for the card of [title]. */
fun ComposeTestRule.search(query: String, title: String) {
    onNodeWithText("Search").performClick()
    onNode(hasSetTextAction()).performTextInput(query)
    awaitText(title)
}
