/*
 * Tests TrackingController and the search code beneath it (TitleRepository, ProviderFanOut and
 * grouping into titles), with three providers wrapped so their calls are counted. Before each test
 * the shared settings store is cleared, the services are started, and Disney, Netflix and Prime
 * secrets are saved from real sign-ins, so searches run logged in. controller builds a fresh
 * ProviderSelector, TitleRepository and TrackingController, and keeps the repository in titles for
 * direct calls. Controller work runs on the main looper, so await drives that looper by hand until
 * the state meets a condition. The late-provider test also moves the looper's clock.
 */
package app.tracking

import android.os.Looper
import androidx.datastore.preferences.core.edit
import app.launch.LaunchController
import app.multistream.library.ProviderContext
import app.multistream.library.SecretStore
import app.multistream.library.SetProviderEnabledAction
import app.multistream.library.getSettingsDataStore
import app.provider.ProviderSelector
import app.provider.contract.ProviderRequest
import app.provider2.StreamingProvider
import app.search.ProviderBatch
import app.search.ProviderFanOut
import app.search.TitleCatalog
import app.search.TitleRepository
import app.streaming.StreamingProviderContract
import app.title.TitleUiState
import it.ixtaria.multistream.core.model.Availability
import it.ixtaria.multistream.core.model.AvailabilityType
import it.ixtaria.multistream.core.model.ExternalIds
import it.ixtaria.multistream.core.model.MediaType
import it.ixtaria.multistream.core.model.ProviderId
import it.ixtaria.multistream.core.model.ProviderRef
import it.ixtaria.multistream.core.model.Region
import it.ixtaria.multistream.core.model.Season
import it.ixtaria.multistream.core.model.Title
import it.ixtaria.multistream.core.model.UnifiedSearchResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.DisneyStandIn
import stubs.StandIns
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger

// The settings store is one per process, so each test starts and ends with it cleared.
@RunWith(RobolectricTestRunner::class)
class TrackingControllerTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Settings and secrets use the Robolectric application, so what is saved here is what the
     * repository reads.
     */
    private val settings = ProviderContext(app)
    private val secrets = SecretStore(app)
    private lateinit var standIns: StandIns

    /** A provider that counts the searches and details it is asked for; [hangs] makes its searches never answer. */
    private class Watched(private val provider: StreamingProviderContract, private val hangs: Boolean = false) :
        StreamingProviderContract by provider {
        /**
         * Counts searches and detail fetches together, so tests can check that a provider was
         * never reached.
         */
        val asked = AtomicInteger()

        override suspend fun search(query: String, region: Region, request: ProviderRequest): List<UnifiedSearchResult> {
            asked.incrementAndGet()
            // Suspends until the calling coroutine is cancelled, so this provider's search never
            // returns.
            if (hangs) awaitCancellation()
            return provider.search(query, region, request)
        }

        override suspend fun fetchDetails(ref: ProviderRef, request: ProviderRequest): List<Season> {
            asked.incrementAndGet()
            return provider.fetchDetails(ref, request)
        }
    }

    // Built once the stand-ins run, as the clients take their base URLs when built.
    private lateinit var disney: Watched
    private lateinit var netflix: Watched
    private lateinit var prime: Watched

    private lateinit var titles: TitleRepository

    /**
     * Defaults to all three counted providers; each call replaces titles, which then refers to the
     * last controller built.
     */
    private fun controller(vararg providers: StreamingProviderContract = arrayOf(disney, netflix, prime)): TrackingController {
        val selector = ProviderSelector(providers.toList(), settings)
        titles = TitleRepository(selector, settings, secrets)
        return TrackingController(titles, selector, LaunchController(app))
    }

    /** Signs in on the stand-in's web login page and returns the cookie it sets. */
    private fun webCookie(kind: Int): String {
        // The same credentials are posted to whichever kind's login page is asked for.
        val form = FormBody.Builder().add("email", DisneyStandIn.EMAIL).add("password", DisneyStandIn.PASSWORD).build()
        val http = OkHttpClient.Builder().followRedirects(false).build()
        val request = Request.Builder().url(StreamingProvider(kind).loginConfig!!.loginUrl).post(form).build()
        return http.newCall(request).execute().use { it.header("Set-Cookie")!!.substringBefore(';') }
    }

    @Before
    fun signIn(): Unit = runBlocking {
        // Cleared first because the store lives for the whole process and an earlier test may have
        // switched a provider off.
        app.getSettingsDataStore().edit { it.clear() }
        standIns = StandIns.start()
        // Wrappers are built only after StandIns.start, per the note above.
        disney = Watched(StreamingProvider(0))
        netflix = Watched(StreamingProvider(1))
        prime = Watched(StreamingProvider(2))
        secrets.save(ProviderId.DISNEY, StreamingProvider(0).authenticate(DisneyStandIn.EMAIL, DisneyStandIn.PASSWORD)!!)
        secrets.save(ProviderId.NETFLIX, StreamingProvider(1).withToken(webCookie(1))!!)
        secrets.save(ProviderId.PRIME, StreamingProvider(2).withToken(webCookie(2))!!)
    }

    @After
    fun stop(): Unit = runBlocking {
        standIns.close()
        app.getSettingsDataStore().edit { it.clear() }
    }

    /** Runs the main looper, where the controller's coroutines run, until [done] holds for its state. */
    private fun TrackingController.await(done: (TitleUiState) -> Boolean): TitleUiState {
        // Ten-second limit, in nanoseconds; past it, check fails and reports the last state.
        val deadline = System.nanoTime() + 10_000_000_000
        while (!done(state.value)) {
            check(System.nanoTime() < deadline) { "still ${state.value}" }
            // Runs every task queued on the main looper, then sleeps briefly so work on other
            // threads can post more.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return state.value
    }

    private fun TrackingController.searchAll(query: String): TitleUiState {
        search(query)
        // A search is done once it is no longer loading and expects no further batches.
        return await { !it.loading && !it.hasMore }
    }

    @Suppress("UNCHECKED_CAST")
    private val TitleUiState.titles get() = results as List<Title>

    private fun Title.providers() = availabilities.map { (it as Availability).provider }.toSet()

    @Test
    fun aQueryOnTwoProvidersEndsWithTheirHitsMergedIntoOneTitle() {
        val controller = controller()
        val state = controller.searchAll("cold orbit")

        assertEquals("cold orbit", state.query)
        // single() shows the two providers' hits became one title.
        val title = state.titles.single()
        assertEquals("Cold Orbit", title.primaryTitle)
        // Disney contributes no hit for this query, so only Netflix and Prime appear.
        assertEquals(setOf(ProviderId.NETFLIX, ProviderId.PRIME), title.providers())
    }

    @Test
    fun aSwitchedOffProviderIsNeitherAskedNorOffered(): Unit = runBlocking {
        // Switches Netflix off in the settings DataStore before the controller is built.
        app.getSettingsDataStore().edit(SetProviderEnabledAction(settings, ProviderId.NETFLIX, false))
        val controller = controller()
        val state = controller.searchAll("cold orbit")

        assertEquals(0, netflix.asked.get())
        assertEquals(setOf(ProviderId.PRIME), state.titles.single().providers())
        // The state's provider list leaves Netflix out too, so it is not offered.
        assertEquals(listOf(disney, prime), state.providers)
    }

    /** Keeps what the search sends; the first provider's batch waits up to half a second for the next one, as for a busy consumer. */
    private class SlowConsumer(scope: CoroutineScope, override val channel: SendChannel<ProviderBatch>) :
        ProducerScope<ProviderBatch>, CoroutineScope by scope, SendChannel<ProviderBatch> by channel {
        val received = mutableListOf<ProviderBatch>()
        /**
         * Counts send calls, including one that is still waiting.
         */
        private var offered = 0

        override suspend fun send(element: ProviderBatch) {
            // On the second send, waits until a third send has begun or 500 ms pass. The element
            // is appended only after the wait, so a third batch sent meanwhile is recorded before
            // the second.
            if (++offered == 2) withTimeoutOrNull(500) { while (offered < 3) delay(5) }
            received += element
        }
    }

    @Test
    fun theBatchThatEndsASearchIsTheLastAndHoldsEveryProvidersHits(): Unit = runBlocking {
        controller(netflix, prime)
        // coroutineScope returns only after the fan-out and every child launched through the
        // consumer finish, so received is complete when read; send is overridden, so the channel
        // is never written.
        val consumer = coroutineScope { SlowConsumer(this, Channel()).also { ProviderFanOut(titles, "cold orbit")(it) } }

        val last = consumer.received.last()
        // Whatever order the batches land in, the last one received must be marked complete and
        // hold both providers' hits.
        assertFalse(last.hasMore)
        assertEquals(setOf(ProviderId.NETFLIX, ProviderId.PRIME), last.titles.single().providers())
    }

    @Test
    fun aFailingOrLateProviderGivesNoHitsAndTheOthersStillAnswer() {
        // Closing the Netflix service makes its searches fail.
        standIns.netflix.close()
        // The Prime wrapper here hangs until cancelled.
        val controller = controller(disney, netflix, Watched(StreamingProvider(2), hangs = true))
        controller.search("harbor")
        // Disney's hit arrives while Prime is still pending.
        controller.await { it.results.isNotEmpty() }
        // Past the 8-second deadline on the main looper's clock, which only the test moves.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9))
        val state = controller.await { !it.hasMore }

        // The failed and the timed-out provider contribute nothing, yet the search still finishes.
        assertEquals(setOf(ProviderId.DISNEY), state.titles.single().providers())
    }

    @Test
    fun anEmptyQueryYieldsNothingAndAsksNoProvider() {
        val controller = controller()
        // A query of spaces only counts as empty.
        controller.search("  ")
        // The wait ends once all three providers appear in the state.
        val state = controller.await { it.providers.size == 3 }

        assertTrue(state.results.isEmpty() && !state.loading && !state.hasMore)
        assertEquals(0, disney.asked.get() + netflix.asked.get() + prime.asked.get())
    }

    @Test
    fun openingASeriesLoadsItsSeasonsOnceAndKeepsItWhenTheFetchFails(): Unit = runBlocking {
        val title = controller().searchAll("cold orbit").titles.single()

        // Prime Video has no seasons, so only Netflix is asked, once.
        assertEquals(listOf(1, 2, 3), titles.loadTitle(title.key)!!.seasons.map { (it as Season).number })
        // Netflix shows 2 and Prime 1 because the search asked each once and loading the title
        // added one fetchDetails, to Netflix only.
        assertEquals(listOf(2, 1), listOf(netflix.asked.get(), prime.asked.get()))

        standIns.netflix.close()
        // With Netflix down, loadTitle still returns a title equal to the search result instead of
        // null.
        assertEquals(title, titles.loadTitle(title.key))
        // TitleCatalog holds exactly one title here, and loadTitle returns that very instance.
        val catalogued = TitleCatalog.all.values.single()
        assertSame(catalogued, titles.loadTitle(catalogued.key))
    }

    @Test
    fun hitsWithoutIdsMergeByTitleWhenTheirYearsChainWithinOne() {
        controller()
        // The hits share a name and type but carry no external ids, so only name and year can
        // group them.
        fun hit(provider: ProviderId, year: Int?) = UnifiedSearchResult(
            provider, ProviderRef(provider, "$provider", null, Region("US")), "Night Market", MediaType.MOVIE, year, null,
            AvailabilityType.SUBSCRIPTION, ExternalIds(null, null, null),
        )
        val grouped = titles.groupIntoTitles(
            listOf(hit(ProviderId.PRIME, 2021), hit(ProviderId.NETFLIX, 2024), hit(ProviderId.MOLOTOV, null), hit(ProviderId.DISNEY, 2022)),
        )

        // Prime 2021 and Disney 2022 lie within one year, and the hit without a year joins them;
        // Netflix 2024 is two years from 2022, so it stays alone.
        assertEquals(listOf(setOf(ProviderId.PRIME, ProviderId.MOLOTOV, ProviderId.DISNEY), setOf(ProviderId.NETFLIX)), grouped.map { it.providers() })
    }
}
