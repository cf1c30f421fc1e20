package app.netflix

import app.provider.ProviderProfile
import app.util.ProviderWebApi
import it.ixtaria.multistream.core.model.ProviderId
import it.ixtaria.multistream.core.model.Region
import it.ixtaria.multistream.core.model.Season
import it.ixtaria.multistream.core.model.UnifiedSearchResult
import kotlinx.serialization.Serializable
import okhttp3.Headers
import okhttp3.Headers.Companion.headersOf

/**
 * Netflix's web service: the cookie of the web login opens a service session, and search,
 * catalogue, profile and season calls carry that session. The base URL is the system property
 * [URL_PROPERTY], else Netflix's own web host.
 */
class NetflixClient(baseUrl: String = baseUrl()) {
    private val api = ProviderWebApi(baseUrl, ProviderId.NETFLIX) { unauthorized, message ->
        NetflixApiException(message, unauthorized)
    }

    /** The session opened with the cookie; null until the next call opens one. */
    @Volatile
    var cachedSession: String? = null

    suspend fun search(query: String, cookie: String, region: Region): List<UnifiedSearchResult> =
        api.search(query, region, session(cookie))

    suspend fun seasons(titleId: String, cookie: String, region: Region): List<Season> =
        api.seasons(titleId, region, session(cookie))

    suspend fun loadCatalog(profileId: String, cookie: String, region: Region): List<UnifiedSearchResult> =
        api.catalog(profileId, region, session(cookie))

    suspend fun loadProfiles(titleId: String, cookie: String): List<ProviderProfile> =
        api.profiles(titleId, session(cookie))

    private suspend fun session(cookie: String): Headers {
        val session = cachedSession
            ?: api.post(NetflixSession.serializer(), headersOf("Cookie", cookie), listOf("api", "session"), "{}")
                .session.also { cachedSession = it }
        return headersOf("X-Session", session)
    }

    companion object {
        const val URL_PROPERTY = "multistream.netflix.url"
        const val WEB_HOST = "https://www.netflix.com"

        fun baseUrl(): String = ProviderWebApi.baseUrl(URL_PROPERTY, WEB_HOST)
    }
}

@Serializable
private class NetflixSession(val session: String)
