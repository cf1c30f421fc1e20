/*
 * Tests ActionRunner, which takes an action number, a view model and a target and runs when
 * invoked, against view models obtained from RunningApp. Action 3 opens a provider on the
 * controller's current query, or its store page when the provider is not installed. Action 4 logs
 * a provider out: it clears its secrets in memory and in storage, disables it and posts a notice.
 * The last test ties logout and login to what later searches find.
 */
package app.tracking.ui

import app.actions.ProviderLoginAction
import app.actions.ProviderRow
import app.actions.ProvidersViewModel
import app.multistream.library.SecretStore
import app.tracking.TrackingController
import container.RunningApp
import it.ixtaria.multistream.core.model.Availability
import it.ixtaria.multistream.core.model.ProviderId
import it.ixtaria.multistream.core.model.ProviderSecrets
import it.ixtaria.multistream.core.model.Title
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.DisneyStandIn

@RunWith(RobolectricTestRunner::class)
class ActionRunnerTest {
    private val running = RunningApp()

    @After
    fun close() = running.close()

    @Test
    fun kind3OpensTheProviderOnTheQueryOrItsStorePageWhenItIsNotInstalled() {
        running.install("com.netflix.mediaclient", "https://www.netflix.com/search?q=cold+orbit")
        val controller = running.viewModel<TrackingController>(9)
        // Surrounding spaces are trimmed before the query goes into the Netflix URL, where the
        // inner space becomes '+'.
        controller.search(" cold orbit ")
        // The container's first two providers, Disney then Netflix.
        val (disney, netflix) = running.container.providers.value

        ActionRunner(3, controller, netflix)()
        assertEquals("Opening Netflix…", controller.state.value.message)
        assertEquals("https://www.netflix.com/search?q=cold+orbit", running.started()!!.dataString)

        ActionRunner(3, controller, disney)()
        assertEquals("Disney+ isn't installed", controller.state.value.message)
        // Disney+ is not installed, so the intent points at its store page by package name.
        assertEquals("market://details?id=com.disney.disneyplus", running.started()!!.dataString)
    }

    @Test
    fun loggingOutDropsTheSecretsMarksTheProviderLoggedOutAndSaysSo() {
        val viewModel = running.viewModel<ProvidersViewModel>(10)
        val disney = running.container.providers.value.first()

        // Confirms Disney is enabled first, so the false read after logout is a real change.
        assertEquals(true, (viewModel.enabledState.value as Map<*, *>)[ProviderId.DISNEY])
        ActionRunner(4, viewModel, ProviderRow(disney, true, null))()

        assertEquals(ProviderSecrets.EMPTY, running.container.secrets.value.load(ProviderId.DISNEY))
        // A new SecretStore over the same storage also finds nothing, so the removal is stored and
        // not only cached.
        assertEquals(ProviderSecrets.EMPTY, SecretStore(running.app).load(ProviderId.DISNEY))
        assertEquals(false, (viewModel.enabledState.value as Map<*, *>)[ProviderId.DISNEY])
        // The logout notice is posted in regionState.
        assertEquals("Disney+: logged out", viewModel.regionState.value)
    }

    @Test
    fun aLoggedOutProviderFindsNothingUntilItLogsInAgain() {
        val viewModel = running.viewModel<ProvidersViewModel>(10)
        val controller = running.viewModel<TrackingController>(9)
        val disney = running.container.providers.value.first()
        // Logs in through the action with the valid credentials, blocking until it completes.
        fun logIn() = runBlocking { ProviderLoginAction(viewModel, disney, DisneyStandIn.EMAIL, DisneyStandIn.PASSWORD)() }
        fun disneyFindsStarfall(): Boolean {
            controller.search("starfall")
            // Waits until every batch is in, so a missing Disney hit means Disney returned none.
            val state = running.await({ controller.state.value }) { !it.loading && !it.hasMore }
            return state.results.any { title -> (title as Title).availabilities.any { (it as Availability).provider == ProviderId.DISNEY } }
        }

        logIn()
        assertTrue(disneyFindsStarfall())
        ActionRunner(4, viewModel, ProviderRow(disney, true, null))()
        // After logout Disney contributes nothing until the next login.
        assertFalse(disneyFindsStarfall())
        logIn()
        assertTrue(disneyFindsStarfall())
    }
}
