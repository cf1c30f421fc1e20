package app.streaming

import android.content.Context
import android.content.Intent
import app.login.LoginConfig
import app.provider.ProviderCapabilities
import app.provider.ProviderSession
import app.provider.contract.ProviderRequest
import it.ixtaria.multistream.core.model.ProviderId
import it.ixtaria.multistream.core.model.ProviderRef
import it.ixtaria.multistream.core.model.ProviderSecrets
import it.ixtaria.multistream.core.model.Region
import it.ixtaria.multistream.core.model.Season
import it.ixtaria.multistream.core.model.UnifiedSearchResult

/** The one provider contract: everything the app asks of a streaming provider. */
interface StreamingProviderContract {
    val id: ProviderId

    val displayName: String

    /** The package of the provider's own app, which the launch intents target. */
    val packageName: String

    val capabilities: ProviderCapabilities

    val status: ProviderStatus

    val scopes: Set<String>

    /** Where the provider's web login runs; null for a provider that signs in with [authenticate]. */
    val loginConfig: LoginConfig?

    /** The regions the provider declares; empty when callers should offer the fallback regions. */
    fun regions(): List<Region>

    suspend fun search(query: String, region: Region, request: ProviderRequest): List<UnifiedSearchResult>

    /** The seasons, with their episodes, of the series [ref] points at. */
    suspend fun fetchDetails(ref: ProviderRef, request: ProviderRequest): List<Season>

    /** Signs in with email and password; null for a provider that has no such login. */
    suspend fun authenticate(email: String, password: String): ProviderSecrets?

    /** Takes the cookie string of a finished web login as the provider's secrets; null when unsupported. */
    fun withToken(token: String): ProviderSecrets?

    suspend fun loadCatalog(profileId: String, region: Region, session: ProviderSession): List<Any>

    suspend fun loadProfiles(ref: ProviderRef, session: ProviderSession): List<Any>

    /** Opens the provider's app, on its search for [query] where it has one. */
    fun launchSearch(context: Context, query: String?): Intent?

    fun launchTitle(context: Context, ref: ProviderRef): Intent?
}
