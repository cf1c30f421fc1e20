package app.multistream.library

import A.F_2
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import it.ixtaria.multistream.core.model.ProviderId
import it.ixtaria.multistream.core.model.Region

/** [SettingsStoreKt.getSettingsDataStore2] as Kotlin files import it. */
fun getSettingsDataStore2(context: Context): F_2 = SettingsStoreKt.getSettingsDataStore2(context)

/** The settings store of this context's application. */
fun Context.getSettingsDataStore(): DataStore<Preferences> = SettingsStoreKt.getSettingsDataStore2(this)

/** Stores a provider's enabled flag, as DataStore's edit takes it. */
@Suppress("UNCHECKED_CAST")
fun SetProviderEnabledAction(settings: ProviderContext, provider: ProviderId, enabled: Boolean) =
    SetProviderEnabledAction(settings, provider, enabled, null) as suspend (MutablePreferences) -> Unit

/** Stores a provider's region code, as DataStore's edit takes it. */
@Suppress("UNCHECKED_CAST")
fun SetProviderRegionAction(settings: ProviderContext, provider: ProviderId, region: Region) =
    SetProviderRegionAction(settings, provider, region, null) as suspend (MutablePreferences) -> Unit
