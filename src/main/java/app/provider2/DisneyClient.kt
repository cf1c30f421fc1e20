package app.provider2

import app.provider.ProviderProfile
import app.util.ProviderWebApi
import it.ixtaria.multistream.core.model.ProviderId
import it.ixtaria.multistream.core.model.Region
import it.ixtaria.multistream.core.model.Season
import it.ixtaria.multistream.core.model.UnifiedSearchResult
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import okhttp3.Headers
import okhttp3.Headers.Companion.headersOf

/**
 * Disney+'s web service: email and password give a token and a refresh token, the refresh token
 * renews them, and search, catalogue, profile and season calls carry the token. The base URL is
 * the system property [URL_PROPERTY], else Disney+'s own web host.
 */
class DisneyClient(baseUrl: String = baseUrl()) {
    private val api = ProviderWebApi(baseUrl, ProviderId.DISNEY) { unauthorized, message ->
        DisneyApiException(message, unauthorized)
    }

    suspend fun authenticate(email: String, password: String): DisneyTokens =
        api.post(
            DisneyTokens.serializer(), Headers.EMPTY, listOf("api", "login"),
            buildJsonObject { put("email", email); put("password", password) }.toString(),
        )

    suspend fun refresh(refreshToken: String): DisneyTokens =
        api.post(
            DisneyTokens.serializer(), Headers.EMPTY, listOf("api", "refresh"),
            buildJsonObject { put("refreshToken", refreshToken) }.toString(),
        )

    suspend fun search(query: String, token: String, region: Region): List<UnifiedSearchResult> =
        api.search(query, region, bearer(token))

    suspend fun seasons(titleId: String, token: String, region: Region): List<Season> =
        api.seasons(titleId, region, bearer(token))

    suspend fun loadCatalog(profileId: String, token: String, region: Region): List<UnifiedSearchResult> =
        api.catalog(profileId, region, bearer(token))

    suspend fun loadProfiles(titleId: String, token: String): List<ProviderProfile> =
        api.profiles(titleId, bearer(token))

    private fun bearer(token: String) = headersOf("Authorization", "Bearer $token")

    companion object {
        const val URL_PROPERTY = "multistream.disney.url"
        const val WEB_HOST = "https://www.disneyplus.com"

        fun baseUrl(): String = ProviderWebApi.baseUrl(URL_PROPERTY, WEB_HOST)
    }
}

/** A Disney+ sign-in: the token calls carry and the refresh token that renews it. */
@Serializable
data class DisneyTokens(val token: String, val refreshToken: String)
