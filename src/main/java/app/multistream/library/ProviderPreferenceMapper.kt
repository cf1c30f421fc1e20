/*
 * Turns one stored preferences snapshot into a single setting for one provider and hands the typed
 * result to upstream.e. The key is a fixed prefix joined to the provider's name, and kind picks
 * both the prefix and the key type.
 */
package app.multistream.library

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import it.ixtaria.multistream.core.model.ProviderId
import it.ixtaria.multistream.core.model.Region

/**
 * Reads a per-provider value from stored preferences and passes it on: for [kind] 0 whether the
 * provider is enabled (default true), otherwise its region (or null).
 */
class ProviderPreferenceMapper(
    private val upstream: W2.h_2,
    private val holder: ProviderContext,
    private val providerId: ProviderId,
    private val kind: Int,
) : W2.h_2 {
    override suspend fun e(it: Any?) {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException if anything other than a Preferences value
                // arrives.
                val preferences = it as Preferences
                // The key is the provider name as given, so a provider named A is read from
                // "enabled_A".
                val name = "enabled_" + providerId.name
                var stored: Any? = preferences[booleanPreferencesKey(name)]
                if (stored is ByteArray) stored = stored.copyOf(stored.size)
                // A missing key counts as enabled, so a provider stays on until false is stored
                // for it.
                val enabled = (stored as Boolean?) ?: true
                upstream.e(enabled)
            }

            else -> {
                val preferences = it as Preferences
                val name = "region_" + providerId.name
                var stored: Any? = preferences[stringPreferencesKey(name)]
                if (stored is ByteArray) stored = stored.copyOf(stored.size)
                val code = stored as String?
                val region = if (code != null) Region(code) else null
                upstream.e(region)
            }
        }
    }
}
