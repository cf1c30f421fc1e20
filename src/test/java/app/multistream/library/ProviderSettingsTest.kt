package app.multistream.library

import android.app.Application
import androidx.datastore.preferences.core.edit
import app.actions.ProviderRow
import app.actions.ProviderRowBuilder
import app.provider2.StreamingProvider
import it.ixtaria.multistream.core.model.ProviderId
import it.ixtaria.multistream.core.model.Region
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// The settings store is one per process: each test starts it empty and keeps to its own provider.
@RunWith(RobolectricTestRunner::class)
class ProviderSettingsTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val settings = ProviderContext(app)

    @Before
    fun emptyTheStore() = runBlocking<Unit> { app.getSettingsDataStore().edit { it.clear() } }

    private fun enabled(id: ProviderId) = MergedFlow(getSettingsDataStore2(app).data, settings, id, 0)

    @Test
    fun aProviderIsEnabledUntilSwitchedOff() = runBlocking {
        assertEquals(true, enabled(ProviderId.NETFLIX).first())
        app.getSettingsDataStore().edit(SetProviderEnabledAction(settings, ProviderId.NETFLIX, false))
        assertEquals(false, enabled(ProviderId.NETFLIX).first())
    }

    @Test
    fun aRegionReadsNullUntilSetThenItsCode() = runBlocking {
        assertNull(settings.regionFor(ProviderId.DISNEY).first())
        app.getSettingsDataStore().edit(SetProviderRegionAction(settings, ProviderId.DISNEY, Region("IT")))
        assertEquals(Region("IT"), settings.regionFor(ProviderId.DISNEY).first())
    }

    @Test
    fun rowsCarryTheEnabledFlagAndTheRegion() = runBlocking {
        val provider = StreamingProvider(2)
        val store = getSettingsDataStore2(app)
        val rows = ProviderSettingsFlow(
            ProviderSettingsFlow(store.d(), settings, ProviderId.PRIME, 0),
            ProviderSettingsFlow(store.d(), settings, ProviderId.PRIME, 1),
            ProviderRowBuilder(provider, null),
            2,
        )
        assertEquals(ProviderRow(provider, true, null), rows.first())
        store.edit(SetProviderEnabledAction(settings, ProviderId.PRIME, false))
        store.edit(SetProviderRegionAction(settings, ProviderId.PRIME, Region("GB")))
        assertEquals(ProviderRow(provider, false, Region("GB")), rows.first())
    }
}
