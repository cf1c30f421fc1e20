/*
 * Tests ProvidersViewModel directly, built over three StreamingProvider instances with a
 * ProviderSelector, a ProviderContext for settings, and a SecretStore for credentials. Work the
 * view model launches resumes on the Robolectric main looper. Tests therefore either call a
 * suspending action inside runBlocking or drive the looper with awaitUntil until a state holds.
 * They check row changes made through LoginCallbacks, and the secrets, enabled flags and messages
 * left by a credentials login and by a cookie login. They also check the effect that turns a
 * message into a toast and clears it, and the small state setters.
 */
package app.actions

import android.os.Looper
import android.widget.Toast
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.multistream.library.ProviderContext
import app.multistream.library.SecretStore
import app.provider.ProviderSelector
import app.provider2.StreamingProvider
import it.ixtaria.multistream.core.model.ProviderId
import it.ixtaria.multistream.core.model.Region
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.DisneyStandIn
import stubs.StandIns

@RunWith(RobolectricTestRunner::class)
class ProvidersViewModelTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var standIns: StandIns
    private lateinit var providers: List<StreamingProvider>
    private lateinit var viewModel: ProvidersViewModel

    @Before
    fun start() {
        standIns = StandIns.start()
        // The rows are later compared with this list in order, so these indexes also decide which
        // provider each test works with.
        providers = listOf(StreamingProvider(0), StreamingProvider(1), StreamingProvider(2))
        val settings = ProviderContext(app)
        viewModel = ProvidersViewModel(ProviderSelector(providers, settings), settings, SecretStore(app))
    }

    @After
    fun stop() {
        // Cancelling viewModelScope ends the rows collector launched in the first test, along with
        // anything else the view model started.
        viewModel.viewModelScope.cancel()
        standIns.close()
    }

    /** Runs the main looper, where the view model's coroutines resume, until [done] holds. */
    private fun awaitUntil(done: () -> Boolean) {
        // The ten-second cap turns a state that never arrives into a failure instead of a hung
        // test. The short sleep gives work on other threads time to progress between looper runs.
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun rows() = viewModel.rows.value as List<ProviderRow>

    private fun message() = viewModel.regionState.value

    @Test
    fun switchingAProviderAndChoosingItsRegionChangeItsRow() {
        val prime = providers[2]
        // This collector keeps rows active for the test and lasts until stop() cancels the scope.
        viewModel.viewModelScope.launch { viewModel.rows.collect {} }
        fun row() = rows().firstOrNull { it.provider === prime }
        awaitUntil { row() != null }
        assertEquals(providers, rows().map { it.provider })

        // The first argument picks the callback's effect: 0 writes the row's enabled flag and 1
        // its region. Each change is awaited because it shows up in rows only after the looper
        // runs.
        LoginCallbacks(0, viewModel, row()).n(false)
        awaitUntil { row()?.enabled == false }
        LoginCallbacks(0, viewModel, row()).n(true)
        awaitUntil { row()?.enabled == true }
        LoginCallbacks(1, viewModel, row()).n(Region("CA"))
        awaitUntil { row()?.region == Region("CA") }
        // Comparing a whole ProviderRow relies on its equality covering the provider, the enabled
        // flag and the region together.
        assertEquals(ProviderRow(prime, true, Region("CA")), row())
    }

    @Test
    fun aDisneyLoginStoresItsSecretsMarksItLoggedInAndSaysSo() = runBlocking {
        // No waiting follows the call, so the checks rely on the action having finished the login
        // and its state updates by the time it returns.
        ProviderLoginAction(viewModel, providers[0], DisneyStandIn.EMAIL, DisneyStandIn.PASSWORD)()

        assertTrue(SecretStore(app).load(ProviderId.DISNEY).token != null)
        assertEquals(true, viewModel.enabledState.value[ProviderId.DISNEY])
        assertEquals("Disney+: logged in", message())
    }

    @Test
    fun aWrongPasswordPostsTheServiceErrorAndLeavesItLoggedOut() = runBlocking {
        // A rejected password must leave no stored token and the provider disabled, and the
        // message must carry the service's error text.
        ProviderLoginAction(viewModel, providers[0], DisneyStandIn.EMAIL, "wrong")()

        assertNull(SecretStore(app).load(ProviderId.DISNEY).token)
        assertEquals(false, viewModel.enabledState.value[ProviderId.DISNEY])
        assertEquals("Disney+: Wrong email or password", message())
    }

    @Test
    fun webLoginCookiesLogNetflixIn() {
        val netflix = providers[1]
        val config = netflix.loginConfig!!
        // The form is posted to the login URL with redirects off, so the Set-Cookie header of that
        // first response is read. Only the part before the first semicolon is kept, dropping the
        // cookie attributes.
        val form = FormBody.Builder().add("email", DisneyStandIn.EMAIL).add("password", DisneyStandIn.PASSWORD).build()
        val cookies = OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url(config.loginUrl).post(form).build()).execute()
            .use { it.header("Set-Cookie")!!.substringBefore(';') }

        // Kind 2 hands the cookie string to the view model as a web-login result. The row is built
        // by hand because no rows collector runs in this test.
        LoginCallbacks(2, viewModel, ProviderRow(netflix, true, null)).n(cookies)
        awaitUntil { message() != null }

        assertEquals("Netflix: logged in", message())
        assertEquals(true, viewModel.enabledState.value[ProviderId.NETFLIX])
        assertEquals(cookies, SecretStore(app).load(ProviderId.NETFLIX).cookie)
    }

    @Test
    fun theMessageShowsAsAShortToastAndIsCleared() = runBlocking {
        val shown = mutableStateOf<String?>(null)
        @Suppress("UNCHECKED_CAST")
        fun effect() = ErrorToastEffect(shown, app, viewModel, null) as suspend CoroutineScope.() -> Unit

        // While shown is still null, the effect shows no toast and keeps the message. Once shown
        // holds the same text, the effect shows a short toast and clears the message to null.
        viewModel.regionState.value = "Netflix: logged in"
        launch(block = effect()).join()
        assertEquals(0, ShadowToast.shownToastCount())
        assertEquals("Netflix: logged in", message())

        shown.value = "Netflix: logged in"
        launch(block = effect()).join()
        assertEquals("Netflix: logged in", ShadowToast.getTextOfLatestToast())
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().duration)
        assertNull(message())
    }

    @Test
    fun theMenuAndFieldSettersWriteTheirState() {
        val expanded = mutableStateOf(false)
        // The int picks the value written: 0 sets true and 1 sets false, as the assertions check.
        SetBooleanAction(expanded, 0)()
        assertTrue(expanded.value)
        SetBooleanAction(expanded, 1)()
        assertFalse(expanded.value)

        val email = mutableStateOf("")
        SetStringAction(email, 0).n(DisneyStandIn.EMAIL)
        assertEquals(DisneyStandIn.EMAIL, email.value)
    }
}
