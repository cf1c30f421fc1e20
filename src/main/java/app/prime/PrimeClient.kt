package app.prime

import app.util.ProviderWebApi
import it.ixtaria.multistream.core.model.ProviderId
import it.ixtaria.multistream.core.model.Region
import it.ixtaria.multistream.core.model.UnifiedSearchResult
import okhttp3.Headers.Companion.headersOf

/**
 * Prime Video's web service: search and catalogue calls carry the cookie of the web login. The
 * base URL is the system property [URL_PROPERTY], else Prime Video's own web host.
 */
class PrimeClient(baseUrl: String = baseUrl()) {
    private val api = ProviderWebApi(baseUrl, ProviderId.PRIME) { unauthorized, message ->
        PrimeApiException(message, unauthorized)
    }

    suspend fun search(query: String, cookie: String, region: Region): List<UnifiedSearchResult> =
        api.search(query, region, headersOf("Cookie", cookie))

    suspend fun loadCatalog(profileId: String, cookie: String, region: Region): List<UnifiedSearchResult> =
        api.catalog(profileId, region, headersOf("Cookie", cookie))

    companion object {
        const val URL_PROPERTY = "multistream.prime.url"
        const val WEB_HOST = "https://www.primevideo.com"

        fun baseUrl(): String = ProviderWebApi.baseUrl(URL_PROPERTY, WEB_HOST)
    }
}
