/*
 * Persists one provider's region choice: invoke reaches the settings data store through the view
 * model's settings context and applies a SetProviderRegionAction edit built from the settings,
 * provider id and region.
 */
package app.actions

import androidx.datastore.preferences.core.edit
import app.multistream.library.SetProviderRegionAction
import app.multistream.library.getSettingsDataStore
import app.streaming.StreamingProviderContract
import it.ixtaria.multistream.core.model.Region

/** Writes the chosen region for a provider into the settings data store. */
class LoadRegionAction(
    private val store: ProvidersViewModel,
    private val provider: StreamingProviderContract,
    private val region: Region,
) {
    suspend operator fun invoke() {
        // The edit suspends until the data store has committed the change, so callers see it only
        // after invoke returns.
        store.settings.context
            .getSettingsDataStore()
            .edit(
                SetProviderRegionAction(
                    store.settings,
                    provider.id,
                    region,
                ),
            )
    }
}
