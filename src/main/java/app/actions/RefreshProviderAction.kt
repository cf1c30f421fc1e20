/*
 * Stores a provider's enabled flag: invoke reaches the settings data store through the view
 * model's settings context and applies a SetProviderEnabledAction edit carrying the provider id
 * and persist.
 */
package app.actions

import androidx.datastore.preferences.core.edit
import app.multistream.library.SetProviderEnabledAction
import app.multistream.library.getSettingsDataStore
import app.streaming.StreamingProviderContract

/** Writes the provider's enabled flag into the settings data store. */
class RefreshProviderAction(
    private val store: ProvidersViewModel,
    private val provider: StreamingProviderContract,
    private val persist: Boolean,
) {
    suspend operator fun invoke() {
        // Suspends until the data store has committed the edit.
        store.settings.context
            .getSettingsDataStore()
            .edit(
                SetProviderEnabledAction(
                    store.settings,
                    provider.id,
                    persist,
                ),
            )
    }
}
