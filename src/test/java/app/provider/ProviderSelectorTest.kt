package app.provider

import androidx.datastore.preferences.core.edit
import app.multistream.library.ProviderContext
import app.multistream.library.SetProviderEnabledAction
import app.multistream.library.getSettingsDataStore
import app.provider2.StreamingProvider
import it.ixtaria.multistream.core.model.ProviderId
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ProviderSelectorTest {
    @Test
    fun selectsTheProvidersLeftOnInTheirOrder() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val settings = ProviderContext(app)
        val selector = ProviderSelector(listOf(StreamingProvider(0), StreamingProvider(1), StreamingProvider(2)), settings)
        // The settings store is one per process: start it empty.
        app.getSettingsDataStore().edit { it.clear() }
        app.getSettingsDataStore().edit(SetProviderEnabledAction(settings, ProviderId.NETFLIX, false))

        assertEquals(listOf(ProviderId.DISNEY, ProviderId.PRIME), selector.selectActiveProviders().map { it.id })
        assertEquals(listOf(ProviderId.DISNEY, ProviderId.PRIME), selector.selectEnabledProviders().map { it.id })
        assertEquals(ProviderId.PRIME, selector.findProvider(ProviderId.PRIME)?.id)
        assertNull(selector.findProvider(ProviderId.ZATTOO))
    }
}
