/*
 * Adapts three streaming services behind one StreamingProviderContract, choosing the client,
 * identity, capabilities and launch links from the constructor's kind value. Each data method
 * (catalog, profiles, search, seasons) first settles a credential into the shared volatile token
 * field. For kind 0 that happens through login, which takes the session's token or signs in with
 * the stored email and password; for kinds 1 and 2 the session's cookie is adopted. The held value
 * is then passed to the matching client. Unauthorized answers clear cached state or, for kind 0,
 * renew the token once and retry, and handled service errors end in an empty list.
 */
package app.provider2

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.prime.PrimeClient
import app.netflix.NetflixApiException
import app.netflix.NetflixClient
import app.prime.PrimeApiException
import app.login.LoginConfig
import app.provider.LoginResult
import app.provider.ProviderCapabilities
import app.provider.ProviderSession
import app.provider.contract.ProviderRequest
import app.streaming.ProviderStatus
import app.streaming.StreamingProviderContract
import app.util.Links
import it.ixtaria.multistream.core.model.ProviderId
import it.ixtaria.multistream.core.model.ProviderRef
import it.ixtaria.multistream.core.model.ProviderSecrets
import it.ixtaria.multistream.core.model.Region
import it.ixtaria.multistream.core.model.Season
import it.ixtaria.multistream.core.model.UnifiedSearchResult
import java.net.URLEncoder

// kind: 0 = Disney+, 1 = Netflix, 2 = Prime Video
class StreamingProvider(
    private val kind: Int
) : StreamingProviderContract {
    /**
     * Typed as Any, so each branch below casts it back to the client class matching kind; any kind
     * other than 1 or 2 gets the Disney client.
     */
    private val client: Any = when (kind) {
        1 -> NetflixClient()
        2 -> PrimeClient()
        else -> DisneyClient()
    }
    /**
     * Shared by every call on this instance and written by login, authenticate, withToken,
     * refreshLibrary, renewToken and the cookie fallbacks; once set it takes precedence over the
     * session's credentials until a Prime Video unauthorized error resets it to null.
     */
    @Volatile
    private var token: String? = null

    override val id: ProviderId = when (kind) {
        1 -> ProviderId.NETFLIX
        2 -> ProviderId.PRIME
        else -> ProviderId.DISNEY
    }

    override val displayName: String = when (kind) {
        1 -> "Netflix"
        2 -> "Prime Video"
        else -> "Disney+"
    }

    override val packageName: String = when (kind) {
        1 -> "com.netflix.mediaclient"
        2 -> "com.amazon.amazonvideo.livingroom"
        else -> "com.disney.disneyplus"
    }

    /**
     * Kind 1 differs from the default set only in audio selection, while kind 2 turns off seasons,
     * catalog and episodes, which matches fetchDetails returning an empty list for it.
     */
    override val capabilities: ProviderCapabilities = when (kind) {
        1 -> ProviderCapabilities(
            supportsSearch = true,
            supportsDeepLink = true,
            supportsLiveTv = false,
            supportsLogin = true,
            supportsRegions = true,
            supportsSeasons = true,
            supportsCatalog = true,
            supportsEpisodes = true,
            supportsProfiles = true,
            supportsAudioSelection = true,
            supportsSubtitleSelection = false,
            supportsDownload = false
        )

        2 -> ProviderCapabilities(
            supportsSearch = true,
            supportsDeepLink = true,
            supportsLiveTv = false,
            supportsLogin = true,
            supportsRegions = true,
            supportsSeasons = false,
            supportsCatalog = false,
            supportsEpisodes = false,
            supportsProfiles = true,
            supportsAudioSelection = false,
            supportsSubtitleSelection = false,
            supportsDownload = false
        )

        else -> ProviderCapabilities(
            supportsSearch = true,
            supportsDeepLink = true,
            supportsLiveTv = false,
            supportsLogin = true,
            supportsRegions = true,
            supportsSeasons = true,
            supportsCatalog = true,
            supportsEpisodes = true,
            supportsProfiles = true,
            supportsAudioSelection = false,
            supportsSubtitleSelection = false,
            supportsDownload = false
        )
    }

    /**
     * Every branch yields an empty set.
     */
    override val scopes: Set<String>
        get() = when (kind) {
            0 -> emptySet()
            1 -> emptySet()
            else -> emptySet()
        }

    /**
     * Kind 0 has no login config and signs in by email and password through authenticate instead;
     * kinds 1 and 2 are built from their client's base URL.
     */
    override val loginConfig: LoginConfig?
        get() = when (kind) {
            0 -> null
            1 -> LoginConfig("${NetflixClient.baseUrl()}/login", NetflixClient.baseUrl(), "NetflixId")
            else -> LoginConfig(PrimeClient.baseUrl(), PrimeClient.baseUrl(), "at-main")
        }

    /**
     * Succeeds at once if a token is held or the session carries one; otherwise it calls
     * authenticate with the extra email and password, mapping any thrown error to Failed with its
     * message. In this class only the kind 0 paths call it.
     */
    suspend fun login(session: ProviderSession): LoginResult {
        // The first call adopts the session's token; later calls keep the held one even when a
        // different session is passed.
        if (token == null) token = session.credentials.token
        if (token != null) return LoginResult.Ok
        val calledEmail = session.credentials.extra["email"]
        val calledPassword = session.credentials.extra["password"]
        return if (calledEmail != null && calledPassword != null) {
            runCatching {
                authenticate(calledEmail, calledPassword)
                LoginResult.Ok
            }.getOrElse { LoginResult.Failed(it.message ?: "Login failed") }
        } else {
            LoginResult.Failed("Disney+ login required")
        }
    }

    /**
     * Only kind 0 signs in here; other kinds return null. The returned secrets keep the email and
     * password in the extra map, which is where refreshLibrary and renewToken look when they sign
     * in again.
     */
    override suspend fun authenticate(email: String, password: String): ProviderSecrets? {
        if (kind != 0) return null
        val secrets = (client as DisneyClient).authenticate(email, password)
        token = secrets.token
        return ProviderSecrets(
            secrets.token,
            secrets.refreshToken, null,
            mapOf("email" to email, "password" to password), 0
        )
    }

    /**
     * Kind 0 takes no bare token and returns null. For kind 1 the client's cached session is
     * cleared so it is not reused alongside the new token.
     */
    override fun withToken(token: String): ProviderSecrets? {
        if (kind == 0) return null
        if (kind == 1) {
            this.token = token
            (client as NetflixClient).cachedSession = null
        } else {
            this.token = token
        }
        return ProviderSecrets(null, null, token, emptyMap<String, String>(), 0)
    }

    // Re-authenticates with the refresh token or the stored credentials, then retries the catalog load.
    suspend fun refreshLibrary(
        profileId: String,
        region: Region,
        session: ProviderSession
    ): List<Any> {
        val disneyClient = client as DisneyClient
        val refreshToken = session.credentials.refreshToken
        // The refresh token is tried first; a refresh that throws counts as null and falls through
        // to email and password.
        val refreshed = if (refreshToken != null) {
            runCatching { disneyClient.refresh(refreshToken).token }.getOrNull()
        } else {
            null
        }
        // If neither route yields a token the method returns an empty list and leaves the held
        // token unchanged.
        val newToken = refreshed ?: run {
            val email = session.credentials.extra["email"]
            val password = session.credentials.extra["password"]
            if (email != null && password != null) {
                runCatching { disneyClient.authenticate(email, password).token }.getOrNull()
            } else {
                null
            }
        } ?: return emptyList()
        token = newToken
        // This retry is not routed back into another refresh, so a second failure ends in an empty
        // list rather than a loop.
        return runCatching { disneyClient.loadCatalog(profileId, newToken, region) }
            .getOrDefault(emptyList())
    }

    /**
     * On an unauthorized DisneyApiException, kind 0 hands over to refreshLibrary for one renewal
     * and retry. Kinds 1 and 2 only adopt the session cookie when no token is held, and other
     * exception types propagate to the caller.
     */
    override suspend fun loadCatalog(
        profileId: String,
        region: Region,
        session: ProviderSession
    ): List<Any> {
        if (kind == 0) {
            val loginResult = login(session)
            val value = token
            if (loginResult !is LoginResult.Ok || value == null) return emptyList()
            return try {
                (client as DisneyClient).loadCatalog(profileId, value, region)
            } catch (e: DisneyApiException) {
                if (e.unauthorized) refreshLibrary(profileId, region, session) else emptyList()
            }
        }
        if (kind == 1) {
            if (token == null) token = session.credentials.cookie
            // This result only records whether a cookie or an earlier token exists; no network
            // sign-in happens for kind 1.
            val loginResult = if (token == null) {
                LoginResult.Failed("Netflix login required")
            } else {
                LoginResult.Ok
            }
            if (loginResult !is LoginResult.Ok) return emptyList()
            val value = token ?: return emptyList()
            val netflixClient = client as NetflixClient
            return try {
                netflixClient.loadCatalog(profileId, value, region)
            } catch (e: NetflixApiException) {
                // An unauthorized answer clears the client's cached session but keeps the token,
                // so the next call tries the same value again.
                if (e.unauthorized) netflixClient.cachedSession = null
                emptyList()
            }
        }

        if (token == null) token = session.credentials.cookie
        val loginResult = if (token == null) {
            LoginResult.Failed("Prime Video login required")
        } else {
            LoginResult.Ok
        }
        if (loginResult !is LoginResult.Ok) return emptyList()
        val value = token ?: return emptyList()
        return try {
            (client as PrimeClient).loadCatalog(profileId, value, region)
        } catch (e: PrimeApiException) {
            // For Prime Video the held token is dropped instead, so the next call reads the
            // session cookie afresh.
            if (e.unauthorized) token = null
            emptyList()
        }
    }

    /**
     * Kinds 0 and 1 settle the token as loadCatalog does and fetch profiles for the ref's title
     * id; runCatching turns any failure, not only an API error, into an empty list. Kind 2 reaches
     * the final line and gets an empty list.
     */
    override suspend fun loadProfiles(
        ref: ProviderRef,
        session: ProviderSession
    ): List<Any> {
        if (kind == 0) {
            val loginResult = login(session)
            val value = token
            if (loginResult !is LoginResult.Ok || value == null) return emptyList()
            return runCatching { (client as DisneyClient).loadProfiles(ref.providerTitleId, value) }
                .getOrDefault(emptyList())
        }
        if (kind == 1) {
            if (token == null) token = session.credentials.cookie
            val loginResult = if (token == null) {
                LoginResult.Failed("Netflix login required")
            } else {
                LoginResult.Ok
            }
            if (loginResult !is LoginResult.Ok) return emptyList()
            val value = token ?: return emptyList()
            return runCatching { (client as NetflixClient).loadProfiles(ref.providerTitleId, value) }
                .getOrDefault(emptyList())
        }

        return emptyList()
    }

    override val status: ProviderStatus = ProviderStatus(enabled = true)

    // None of the three lists regions of its own, so callers offer their fallback regions.
    override fun regions(): List<Region> = emptyList()

    /**
     * Wraps the client search in call, which picks the credential and handles unauthorized errors;
     * once a token is held it is used ahead of the secrets in this request.
     */
    override suspend fun search(
        query: String,
        region: Region,
        request: ProviderRequest
    ): List<UnifiedSearchResult> = call(ProviderSession(request.secrets)) { value ->
        when (kind) {
            1 -> (client as NetflixClient).search(query, value, region)
            2 -> (client as PrimeClient).search(query, value, region)
            else -> (client as DisneyClient).search(query, value, region)
        }
    }

    override suspend fun fetchDetails(ref: ProviderRef, request: ProviderRequest): List<Season> {
        // Prime Video lists no seasons, as its capabilities say, and always gets an empty list.
        if (kind == 2) return emptyList()
        // A region on the ref wins over the request's region.
        val region = ref.region ?: request.region
        return call(ProviderSession(request.secrets)) { value ->
            if (kind == 1) {
                (client as NetflixClient).seasons(ref.providerTitleId, value, region)
            } else {
                (client as DisneyClient).seasons(ref.providerTitleId, value, region)
            }
        }
    }

    /**
     * Runs one service call as loadCatalog does: Disney+ with the held or the session's token,
     * Netflix and Prime Video with the held or the session's cookie. Secrets with neither a token
     * nor a cookie (logged out), no login or a refused call give an empty list; a Disney+ token the
     * service refuses is renewed once and the call retried.
     */
    private suspend fun <T> call(session: ProviderSession, request: suspend (String) -> List<T>): List<T> {
        // Checked before any kind logic, so a session with neither token nor cookie stops here
        // even when the instance already holds a token.
        if (session.credentials.token == null && session.credentials.cookie == null) return emptyList()
        if (kind == 0) {
            val loginResult = login(session)
            val value = token
            if (loginResult !is LoginResult.Ok || value == null) return emptyList()
            return try {
                request(value)
            } catch (e: DisneyApiException) {
                // Only an unauthorized error earns a renewal; any other DisneyApiException ends
                // the call at once.
                if (!e.unauthorized) return emptyList()
                val renewed = renewToken(session) ?: return emptyList()
                try {
                    request(renewed)
                } catch (retry: DisneyApiException) {
                    emptyList()
                }
            }
        }
        // Kinds 1 and 2 share this path; each catch fires only for its own client's exception
        // type, and any other exception propagates.
        if (token == null) token = session.credentials.cookie
        val value = token ?: return emptyList()
        return try {
            request(value)
        } catch (e: NetflixApiException) {
            if (e.unauthorized) (client as NetflixClient).cachedSession = null
            emptyList()
        } catch (e: PrimeApiException) {
            if (e.unauthorized) token = null
            emptyList()
        }
    }

    // A new Disney+ token from the refresh token, else from the stored credentials; null if neither works.
    private suspend fun renewToken(session: ProviderSession): String? {
        val disneyClient = client as DisneyClient
        val refreshToken = session.credentials.refreshToken
        val email = session.credentials.extra["email"]
        val password = session.credentials.extra["password"]
        // Same order as refreshLibrary: the elvis falls through to email and password both when
        // there is no refresh token and when the refresh throws.
        val renewed = refreshToken?.let { runCatching { disneyClient.refresh(it).token }.getOrNull() }
            ?: if (email != null && password != null) {
                runCatching { disneyClient.authenticate(email, password).token }.getOrNull()
            } else {
                null
            }
        // The held token is replaced only on success, so a failed renewal leaves the old value in
        // place.
        if (renewed != null) token = renewed
        return renewed
    }

    /**
     * Kind 1 with a non-blank query tries a search link pinned to the app package, URL-encoded so
     * "star wars" becomes q=star+wars. If nothing resolves that link, and always for kind 0, the
     * leanback launch intent is preferred over the regular one. Kind 2 delegates to Links, trying
     * a second package if the first gives null.
     */
    override fun launchSearch(context: Context, query: String?): Intent? {
        if (kind == 0 || kind == 1) {
            if (kind == 1 && !query.isNullOrBlank()) {
                val value = URLEncoder.encode(query, "UTF-8")
                val data = Uri.parse("https://www.netflix.com/search?q=$value")
                val intent = Intent(Intent.ACTION_VIEW, data)
                intent.setPackage(packageName)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // resolveActivity is null when no activity in the app handles the link, which
                // drops through to a plain app launch.
                if (intent.resolveActivity(context.packageManager) != null) return intent
            }
            return context.packageManager
                .getLeanbackLaunchIntentForPackage(packageName)
                ?.apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
                ?: context.packageManager.getLaunchIntentForPackage(packageName)
                    ?.apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
        }
        return Links.launchIntent(context, packageName)
            ?: Links.launchIntent(context, "com.amazon.avod.thirdpartyclient")
    }

    /**
     * Each kind tries an https link first and a second form when Links.viewIntent gives null: kind
     * 0 a disneyplus scheme, kind 1 an nflx scheme, kind 2 the same link in another package. Kinds
     * 0 and 2 prefer deepLinkHint when present, while kind 1 always builds its link from the title
     * id.
     */
    override fun launchTitle(context: Context, ref: ProviderRef): Intent? {
        if (kind == 0) {
            val candidate = ref.providerTitleId

            val value = ref.deepLinkHint ?: "https://www.disneyplus.com/browse/entity-${candidate}"
            return Links.viewIntent(context, value, packageName)
                ?: Links.viewIntent(context, "disneyplus://$candidate", packageName)
        }
        if (kind == 1) {
            val candidate = ref.providerTitleId

            val value = "https://www.netflix.com/title/$candidate"
            return Links.viewIntent(context, value, packageName)
                ?: Links.viewIntent(context, "nflx://www.netflix.com/title/$candidate", packageName)
        }

        val value =
            ref.deepLinkHint ?: "https://app.primevideo.com/detail?gti=${ref.providerTitleId}"
        return Links.viewIntent(context, value, packageName)
            ?: Links.viewIntent(context, value, "com.amazon.avod.thirdpartyclient")
    }
}
