/*
 * Filters a fixed provider list by each provider's stored setting, which is read again from the
 * settings data store on every call. selectActiveProviders also requires the provider's own status
 * to be enabled, while findProvider only matches ids and never reads settings.
 */
package app.provider

import app.multistream.library.MergedFlow
import app.multistream.library.ProviderContext
import app.multistream.library.getSettingsDataStore2
import app.streaming.StreamingProviderContract
import it.ixtaria.multistream.core.model.ProviderId
import kotlinx.coroutines.flow.first

class ProviderSelector(
    @JvmField val providers: List<StreamingProviderContract>,
    private val settings: ProviderContext,
) {
    suspend fun selectEnabledProviders(): List<StreamingProviderContract> {
        // The result keeps the providers' original order.
        val enabled = mutableListOf<StreamingProviderContract>()
        for (provider in providers) {
            // Only a stored value of exactly true keeps the provider; first() suspends until the
            // flow emits once.
            if (MergedFlow(getSettingsDataStore2(settings.context).data, settings, provider.id, 0).first() == true) {
                enabled += provider
            }
        }
        return enabled
    }

    fun findProvider(id: ProviderId): StreamingProviderContract? {
        // When ids repeat, the first match wins; returns null if none matches.
        return providers.firstOrNull { it.id == id }
    }

    suspend fun selectActiveProviders(): List<StreamingProviderContract> {
        val active = mutableListOf<StreamingProviderContract>()
        for (provider in providers) {
            // The stored setting is only read for providers whose status is enabled.
            if (provider.status.enabled &&
                MergedFlow(getSettingsDataStore2(settings.context).data, settings, provider.id, 0).first() == true
            ) {
                active += provider
            }
        }
        return active
    }
}
