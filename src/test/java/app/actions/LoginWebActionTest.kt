/*
 * Exercises LoginWebAction under Robolectric through three of its constructors, each ending in a
 * trailing int that picks what the action does. Each test builds an action, invokes it with (),
 * and checks the visible result. The results checked are two cache tables emptied with a toast
 * shown, an activity started for a result with login extras, and values passed to a callback along
 * with a menu state being closed.
 */
package app.actions

import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.mutableStateOf
import app.login.LoginConfig
import container.RunningApp
import it.ixtaria.multistream.WebLoginActivity
import it.ixtaria.multistream.core.model.Region
import kotlinx.coroutines.MainScope
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginWebActionTest {
    /**
     * Each test instance gets its own RunningApp, which close() shuts after every test; rows() and
     * the first test both read its container.
     */
    private val running = RunningApp()

    @After
    fun close() = running.close()

    /**
     * The cursor starts before the first row, so moveToNext must run before getInt(0) can read the
     * count.
     */
    private fun rows(table: String) =
        running.container.database.value.openHelper.readableDatabase.query("SELECT COUNT(*) FROM $table").use { it.moveToNext(); it.getInt(0) }

    @Test
    fun clearingTheCacheEmptiesItAndShowsItsToast() {
        val sqlite = running.container.database.value.openHelper.writableDatabase
        // One row is seeded per table, so a later count of zero shows that rows were deleted
        // rather than that the table was already empty.
        sqlite.execSQL("INSERT INTO catalog_cache VALUES (?, ?, ?, ?, ?, ?)", arrayOf<Any>("NETFLIX", "IT", "q", "{}", 1L, 60_000L))
        sqlite.execSQL("INSERT INTO detail_cache VALUES (?, ?, ?, ?, ?, ?)", arrayOf<Any>("NETFLIX", "n-1", "IT", "{}", 1L, 60_000L))

        // The action is launched on MainScope, so the test waits until a toast exists before
        // checking its text and the row counts.
        LoginWebAction(MainScope(), running.container, running.app, 3)()
        running.await({ ShadowToast.getTextOfLatestToast() }) { it != null }

        assertEquals("Catalog cache cleared", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf(0, 0), listOf(rows("catalog_cache"), rows("detail_cache")))
    }

    @Test
    fun theWebLoginStartsWebLoginActivityForAResultWithTheProvidersLoginConfig() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val launcher = activity.activityResultRegistry.register("web-login", ActivityResultContracts.StartActivityForResult()) {}

        LoginWebAction(launcher, activity, LoginConfig("https://login.example/in", "https://example/", "sid"), 1)()

        val intent = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(WebLoginActivity::class.java.name, intent.component!!.className)
        assertEquals(listOf("https://login.example/in", "https://example/", "sid"), listOf("login_url", "cookie_url", "success_cookie").map { intent.getStringExtra(it) })
    }

    @Test
    fun theLoginButtonPassesEmailThenPasswordAndARegionPickClosesTheMenu() {
        val passed = mutableListOf<Any?>()
        // The order of passed shows the email is handed over before the password, and the second
        // action appends the region after them.
        LoginWebAction(H2.e_2 { email, password -> passed.addAll(listOf(email, password)) }, mutableStateOf("viewer@example.com"), mutableStateOf("popcorn"), 0)()
        val menuOpen = mutableStateOf(true)
        LoginWebAction(H2.c_2 { passed.add(it) }, Region("IT"), menuOpen)()

        assertEquals(listOf("viewer@example.com", "popcorn", Region("IT")), passed)
        assertEquals(false, menuOpen.value)
    }
}
