/*
 * Exercises StreamingProvider against the services StandIns starts fresh for each test, choosing
 * the provider by the integer given to its constructor. Kind 0 signs in with email and password,
 * while kinds 1 and 2 take the cookie a web login form sets. Secrets from authenticate or
 * withToken are wrapped in a ProviderRequest with a region and passed to search and fetchDetails.
 * The tests check exact hits, empty results and a single token refresh. Each test builds its own
 * provider instances, so the only state shared between calls is what the running services hold.
 */
package app.provider2

import app.login.LoginConfig
import app.provider.LoginResult
import app.provider.ProviderSession
import app.provider.contract.ProviderRequest
import it.ixtaria.multistream.core.model.AvailabilityType
import it.ixtaria.multistream.core.model.ExternalIds
import it.ixtaria.multistream.core.model.MediaType
import it.ixtaria.multistream.core.model.ProviderId
import it.ixtaria.multistream.core.model.ProviderRef
import it.ixtaria.multistream.core.model.ProviderSecrets
import it.ixtaria.multistream.core.model.Region
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.DisneyStandIn
import stubs.StandIns

@RunWith(RobolectricTestRunner::class)
class StreamingProviderTest {
    /**
     * Started before and closed after every test; tests also use it to expire Disney tokens and to
     * read the refresh count.
     */
    private lateinit var standIns: StandIns
    private val us = Region("US")
    private val de = Region("DE")

    @Before
    fun startStandIns() {
        standIns = StandIns.start()
    }

    @After
    fun stopStandIns() = standIns.close()

    /**
     * Sign-in shared by tests that need valid Disney tokens; the !! makes the test fail at once if
     * authenticate returns null.
     */
    private suspend fun disneySecrets(): ProviderSecrets =
        StreamingProvider(0).authenticate(DisneyStandIn.EMAIL, DisneyStandIn.PASSWORD)!!

    /** Posts the web login form the way the login page's user would and returns the cookie it sets. */
    private fun webLogin(config: LoginConfig): String {
        val form = FormBody.Builder().add("email", "viewer@example.com").add("password", "popcorn").build()
        // Redirects are off so the response read is the one carrying Set-Cookie, not the page it
        // would redirect to.
        val http = OkHttpClient.Builder().followRedirects(false).build()
        // Keeps only the name=value pair before the first ';', dropping cookie attributes; that
        // pair is what withToken is given.
        return http.newCall(Request.Builder().url(config.loginUrl).post(form).build()).execute()
            .use { it.header("Set-Cookie")!!.substringBefore(';') }
    }

    @Test
    fun aDisneyLoginWithTheRightCredentialsReturnsTheTokensAndTheCredentials(): Unit = runBlocking {
        val secrets = StreamingProvider(0).authenticate(DisneyStandIn.EMAIL, DisneyStandIn.PASSWORD)!!
        assertNotNull(secrets.token)
        assertNotNull(secrets.refreshToken)
        // The credentials are kept in extra under the email and password keys, which is the shape
        // the wrong-password test passes to login on its own.
        assertEquals(mapOf("email" to DisneyStandIn.EMAIL, "password" to DisneyStandIn.PASSWORD), secrets.extra)
    }

    @Test
    fun aWrongDisneyPasswordFailsWithTheServiceMessage(): Unit = runBlocking {
        val credentials = mapOf("email" to DisneyStandIn.EMAIL, "password" to "wrong")
        // Secrets with no token, refresh token or cookie, only credentials, so login must post
        // them and reports the service's rejection text as Failed.
        val result = StreamingProvider(0).login(ProviderSession(ProviderSecrets(null, null, null, credentials, 0)))
        assertEquals(LoginResult.Failed("Wrong email or password"), result)
    }

    @Test
    fun theWebLoginCookieIsTakenAsNetflixAndPrimeSecrets(): Unit = runBlocking {
        // Kinds 1 and 2 take the same path: web login, cookie into withToken, then one search hit
        // with that session.
        for (kind in 1..2) {
            val config = StreamingProvider(kind).loginConfig!!
            val cookie = webLogin(config)
            // The cookie name must match successCookie from the provider's LoginConfig.
            assertTrue(cookie.startsWith(config.successCookie + "="))
            val secrets = StreamingProvider(kind).withToken(cookie)!!
            assertEquals(cookie, secrets.cookie)
            assertEquals(1, StreamingProvider(kind).search("harbor", de, ProviderRequest(de, secrets)).size)
        }
        // Kind 0 does not accept a bare cookie, so withToken returns null for it.
        assertNull(StreamingProvider(0).withToken("session=abc"))
    }

    @Test
    fun aCookieTheServiceDidNotSetFindsNothing(): Unit = runBlocking {
        // Cookies with the expected names but values the services never issued; the search must
        // come back empty rather than throw.
        for ((kind, cookie) in listOf(1 to "NetflixId=forged", 2 to "at-main=forged")) {
            val secrets = ProviderSecrets(null, null, cookie, emptyMap<String, String>(), 0)
            assertTrue(StreamingProvider(kind).search("harbor", de, ProviderRequest(de, secrets)).isEmpty())
        }
    }

    @Test
    fun searchReturnsTheServiceMatchesForTheQueryInTheRegion(): Unit = runBlocking {
        val request = ProviderRequest(us, disneySecrets())
        val provider = StreamingProvider(0)
        val result = provider.search("starfall", us, request).single()
        assertEquals(ProviderRef(ProviderId.DISNEY, "d-101", "disneyplus://play/d-101", us), result.ref)
        assertEquals("Starfall Academy", result.title)
        assertEquals(MediaType.SERIES, result.type)
        assertEquals(2021, result.year)
        assertEquals(AvailabilityType.SUBSCRIPTION, result.availabilityType)
        assertEquals(ExternalIds("tt9100101", null, 910101L), result.externalIds)
        // Both an unmatched query and "deep blue" give an empty list, not an error.
        assertTrue(provider.search("no such show", us, request).isEmpty())
        assertTrue(provider.search("deep blue", us, request).isEmpty())
    }

    @Test
    fun aSeriesDetailsReturnItsSeasons(): Unit = runBlocking {
        val ref = ProviderRef(ProviderId.DISNEY, "d-101", null, us)
        val seasons = StreamingProvider(0).fetchDetails(ref, ProviderRequest(us, disneySecrets()))
        assertEquals(listOf(1, 2), seasons.map { it.number })
        assertEquals(listOf("First Light", "The Long Night", "Signal"), seasons[0].episodes.map { it.title })
    }

    @Test
    fun anExpiredDisneyTokenIsRefreshedOnceAndTheCallRetried(): Unit = runBlocking {
        val secrets = disneySecrets()
        // Invalidates the issued tokens, so the first search call is rejected and the provider has
        // to use its refresh token.
        standIns.disney.expireTokens()
        assertEquals(1, StreamingProvider(0).search("harbor", us, ProviderRequest(us, secrets)).size)
        // Exactly one refresh shows the call was retried once and not looped.
        assertEquals(1, standIns.disney.refreshes.get())

        // With a refresh token the service does not know and no credentials, nothing is found.
        standIns.disney.expireTokens()
        // Keeps the expired token but pairs it with an unknown refresh token and no credentials,
        // leaving nothing to recover with; the refresh count stays at 1.
        val stale = ProviderSecrets(secrets.token, "unknown", null, emptyMap<String, String>(), 0)
        assertTrue(StreamingProvider(0).search("harbor", us, ProviderRequest(us, stale)).isEmpty())
        assertEquals(1, standIns.disney.refreshes.get())
    }
}
