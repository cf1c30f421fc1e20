package app.multistream.library

import android.content.Context
import android.content.SharedPreferences
import it.ixtaria.multistream.core.model.ProviderId
import it.ixtaria.multistream.core.model.ProviderSecrets
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

/**
 * Each provider's credentials, kept between runs as JSON in the app's private preferences under the
 * provider's name; the ones read or saved are held in [cache].
 */
class SecretStore(context: Context) {
    @JvmField
    val cache: MutableMap<String, ProviderSecrets> = ConcurrentHashMap()

    @JvmField
    val prefs: SharedPreferences? = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /** The provider's stored secrets; [ProviderSecrets.EMPTY] when none are stored or they can't be read. */
    fun load(id: ProviderId): ProviderSecrets = cache.getOrPut(id.name) {
        val json = prefs?.getString(id.name, null)
        json?.let { runCatching { Json.decodeFromString(serializer, it) }.getOrNull() } ?: ProviderSecrets.EMPTY
    }

    fun save(id: ProviderId, secrets: ProviderSecrets) {
        cache[id.name] = secrets
        prefs?.edit()?.putString(id.name, Json.encodeToString(serializer, secrets))?.apply()
    }

    private companion object {
        const val PREFS_NAME = "provider_secrets"

        @Suppress("UNCHECKED_CAST")
        val serializer = ProviderSecrets.`$serializer`.INSTANCE as KSerializer<ProviderSecrets>
    }
}
