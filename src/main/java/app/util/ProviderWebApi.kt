/*
 * Wraps one provider's HTTP service. Each public call names a path and query under the base URL,
 * and call sends it off the main thread, reads the body as text and decodes it with a lenient
 * Json. Replies decode into private wire classes, which map onto the model types with this
 * instance's provider filled in. Error statuses go through failure, so callers see the provider's
 * exception rather than an HTTP type.
 */
package app.util

import app.provider.ProviderProfile
import it.ixtaria.multistream.core.model.AvailabilityType
import it.ixtaria.multistream.core.model.Episode
import it.ixtaria.multistream.core.model.ExternalIds
import it.ixtaria.multistream.core.model.MediaType
import it.ixtaria.multistream.core.model.ProviderId
import it.ixtaria.multistream.core.model.ProviderRef
import it.ixtaria.multistream.core.model.Region
import it.ixtaria.multistream.core.model.Season
import it.ixtaria.multistream.core.model.UnifiedSearchResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import okhttp3.Headers
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The web API the providers' services share (their stand-ins in `stubs/` serve it): JSON over
 * HTTP under one base URL; a catalogue searched by query and region, a profile's catalogue, the
 * profiles that may watch a title, and a series' seasons. Each call carries the provider's own
 * sign-in headers. A failure status becomes the provider's own exception through [failure], with
 * the service's `error` text as its message and `unauthorized` set for 401.
 */
class ProviderWebApi(
    private val baseUrl: String,
    private val provider: ProviderId,
    private val failure: (unauthorized: Boolean, message: String) -> Exception,
) {
    /**
     * Every title in the reply becomes one result stamped with this provider and the searched
     * region; OkHttp percent-encodes the query text.
     */
    suspend fun search(query: String, region: Region, auth: Headers): List<UnifiedSearchResult> =
        get(TitleList.serializer(), auth, listOf("api", "search"), "q" to query, "region" to region.code)
            .titles.map { it.toResult(provider, region) }

    suspend fun catalog(profileId: String, region: Region, auth: Headers): List<UnifiedSearchResult> =
        get(TitleList.serializer(), auth, listOf("api", "catalog"), "profile" to profileId, "region" to region.code)
            .titles.map { it.toResult(provider, region) }

    /**
     * titleId is added as one encoded segment, so a slash inside it does not add a path level.
     */
    suspend fun profiles(titleId: String, auth: Headers): List<ProviderProfile> =
        get(ProfileList.serializer(), auth, listOf("api", "titles", titleId, "profiles")).profiles

    suspend fun seasons(titleId: String, region: Region, auth: Headers): List<Season> =
        get(SeasonList.serializer(), auth, listOf("api", "titles", titleId, "seasons"), "region" to region.code)
            .seasons.map { it.toSeason() }

    /**
     * Sends body unchanged with a JSON content type and no query, so the caller must pass already
     * encoded JSON.
     */
    suspend fun <T> post(result: DeserializationStrategy<T>, auth: Headers, path: List<String>, body: String): T =
        call(result, auth, path, emptyList(), body)

    private suspend fun <T> get(
        result: DeserializationStrategy<T>,
        auth: Headers,
        path: List<String>,
        vararg query: Pair<String, String>,
    ): T = call(result, auth, path, query.toList(), null)

    /**
     * Runs on Dispatchers.IO because execute blocks until the response arrives.
     */
    private suspend fun <T> call(
        result: DeserializationStrategy<T>,
        auth: Headers,
        path: List<String>,
        query: List<Pair<String, String>>,
        body: String?,
    ): T = withContext(Dispatchers.IO) {
        val url = baseUrl.toHttpUrl().newBuilder()
        path.forEach { url.addPathSegment(it) }
        query.forEach { (name, value) -> url.addQueryParameter(name, value) }
        // headers replaces every header on the builder, so auth is the full set sent.
        val request = Request.Builder().url(url.build()).headers(auth)
        // A body turns the request into a POST; without one it stays a GET.
        if (body != null) request.post(body.toRequestBody(JSON_TYPE))
        http.newCall(request.build()).execute().use { response ->
            val text = response.body.string()
            // The body is read before the status check so that an error reply's text can be parsed
            // too.
            if (!response.isSuccessful) {
                // Any decoding failure, such as an HTML page or a reply with no error field, gives
                // null, so a 500 then reads HTTP 500.
                val message = runCatching { json.decodeFromString(ErrorBody.serializer(), text).error }.getOrNull()
                // Only 401 sets unauthorized; a 403 reports false.
                throw failure(response.code == 401, message ?: "HTTP ${response.code}")
            }
            // A successful reply that lacks a required field throws a serialization exception
            // here, not the provider's failure.
            json.decodeFromString(result, text)
        }
    }

    companion object {
        /**
         * One client serves every instance, so all providers share its connection pool.
         */
        private val http = OkHttpClient()
        private val json = Json { ignoreUnknownKeys = true }
        private val JSON_TYPE = "application/json".toMediaType()

        /** The base URL set by the system property [property], else [webHost], the provider's own. */
        fun baseUrl(property: String, webHost: String): String =
            System.getProperty(property)?.takeIf { it.isNotBlank() }?.trimEnd('/') ?: webHost
    }
}

@Serializable
private class ErrorBody(val error: String)

@Serializable
private class TitleList(val titles: List<WireTitle>)

/**
 * Only id, title and type are required; a missing availability decodes as UNKNOWN.
 */
@Serializable
private class WireTitle(
    val id: String,
    val title: String,
    val type: MediaType,
    val year: Int? = null,
    val poster: String? = null,
    val availability: AvailabilityType = AvailabilityType.UNKNOWN,
    val imdb: String? = null,
    val tmdbMovie: Long? = null,
    val tmdbTv: Long? = null,
    val link: String? = null,
) {
    fun toResult(provider: ProviderId, region: Region) = UnifiedSearchResult(
        provider, ProviderRef(provider, id, link, region), title, type, year, poster, availability,
        ExternalIds(imdb, tmdbMovie, tmdbTv),
    )
}

@Serializable
private class ProfileList(val profiles: List<ProviderProfile>)

@Serializable
private class SeasonList(val seasons: List<WireSeason>)

@Serializable
private class WireSeason(val number: Int, val episodes: List<WireEpisode>) {
    /**
     * Each episode takes its season number from the enclosing season, not from its own data.
     */
    fun toSeason() = Season(number, episodes.map { Episode(number, it.number, it.title, it.synopsis, it.runtime, 0) })
}

@Serializable
private class WireEpisode(val number: Int, val title: String? = null, val synopsis: String? = null, val runtime: Int? = null)
