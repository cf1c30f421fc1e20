/*
 * Checks which Intent StreamingProvider builds to open a title or a search, using activities
 * registered in Robolectric's package manager. opens registers a VIEW filter for one URL's scheme,
 * host and path. installLauncher registers a MAIN/LAUNCHER activity. Each launch method is
 * expected to try its links in turn and return the first that an installed app handles, to fall
 * back to starting the app, and to return null when nothing fits.
 */
package app.provider2

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.PatternMatcher
import it.ixtaria.multistream.core.model.ProviderId
import it.ixtaria.multistream.core.model.ProviderRef
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StreamingProviderLaunchTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /** Installs [packageName] with one activity that handles [filter]. */
    private fun install(packageName: String, filter: IntentFilter) {
        val activity = ComponentName(packageName, "$packageName.Main")
        // addActivityIfNotPresent lets several filters accumulate on one activity when opens is
        // called twice for the same package.
        shadowOf(context.packageManager).addActivityIfNotPresent(activity)
        shadowOf(context.packageManager).addIntentFilterForActivity(activity, filter)
    }

    /** Lets [packageName]'s app open [url]'s scheme, host and path. */
    private fun opens(packageName: String, url: String) {
        val uri = Uri.parse(url)
        install(packageName, IntentFilter(Intent.ACTION_VIEW).apply {
            // The DEFAULT category lets the filter match implicit VIEW intents.
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme(uri.scheme)
            addDataAuthority(uri.host, null)
            if (!uri.path.isNullOrEmpty()) addDataPath(uri.path, PatternMatcher.PATTERN_LITERAL)
        })
    }

    /** Installs [packageName] with a launcher activity. */
    private fun installLauncher(packageName: String) =
        install(packageName, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })

    @Test
    fun launchTitleOpensTheDeepLinkHintFirst() {
        val disney = StreamingProvider(0)
        opens("com.disney.disneyplus", "disneyplus://play/d-101")
        opens("com.disney.disneyplus", "disneyplus://d-101")
        // The hint URL is the one returned, pinned to the package of the app that handles it.
        val hinted = disney.launchTitle(context, ProviderRef(ProviderId.DISNEY, "d-101", "disneyplus://play/d-101", null))!!
        assertEquals("disneyplus://play/d-101", hinted.dataString)
        assertEquals("com.disney.disneyplus", hinted.`package`)

        // Without a hint the browse link comes first; the app cannot open it here, so the app link is used.
        val plain = disney.launchTitle(context, ProviderRef(ProviderId.DISNEY, "d-101", null, null))!!
        assertEquals("disneyplus://d-101", plain.dataString)
        // The only registered app link matches host "d-101", so for "d-102" no app handles any
        // candidate and the result is null.
        assertNull(disney.launchTitle(context, ProviderRef(ProviderId.DISNEY, "d-102", null, null)))
    }

    @Test
    fun launchSearchUsesTheNetflixSearchLinkWhenTheAppOpensIt() {
        opens("com.netflix.mediaclient", "https://www.netflix.com/search?q=cold+orbit")
        val intent = StreamingProvider(1).launchSearch(context, "cold orbit")!!
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The space in "cold orbit" comes back encoded as "+".
        assertEquals("https://www.netflix.com/search?q=cold+orbit", intent.dataString)
        assertEquals("com.netflix.mediaclient", intent.`package`)
    }

    @Test
    fun launchSearchOtherwiseStartsTheApp() {
        installLauncher("com.netflix.mediaclient")
        val netflix = StreamingProvider(1).launchSearch(context, "cold orbit")!!
        assertEquals(ComponentName("com.netflix.mediaclient", "com.netflix.mediaclient.Main"), netflix.component)
        // Masks out the NEW_TASK bit, so any other flags set on the intent do not matter.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, netflix.flags and Intent.FLAG_ACTIVITY_NEW_TASK)

        // Prime Video falls back to its third-party app, and to nothing when neither is installed.
        assertNull(StreamingProvider(2).launchSearch(context, null))
        installLauncher("com.amazon.avod.thirdpartyclient")
        assertEquals("com.amazon.avod.thirdpartyclient", StreamingProvider(2).launchSearch(context, null)!!.component!!.packageName)
    }
}
