/*
 * Acts as a zero-argument factory that builds a new object each time it is invoked, choosing what
 * to build from its fixed integer id. Dependencies are read from the shared AppContainer when the
 * object is built, not when the factory is created.
 */
package app.provider

import androidx.room.Room
import app.actions.ProvidersViewModel
import app.launch.LaunchController
import app.multistream.library.ProgressCacheWarmer
import app.multistream.library.ProgressRepository
import app.multistream.library.ProviderContext
import app.multistream.library.SecretStore
import app.search.TitleRepository
import app.tracking.TrackingController
import app.tracking.ui.WatchViewModel
import container.AppContainer
import it.ixtaria.multistream.core.data.db.MultistreamDatabase

class ProviderFactory(
    private val holder: AppContainer,
    private val id: Int,
) : () -> Any {
    override fun invoke(): Any {
        // Ids 0 to 9 each map to one type; any other id, including a negative one, falls through
        // to ProvidersViewModel.
        return when (id) {
            // Each call opens a new database builder on the application context, so callers must
            // keep the one instance rather than invoking again.
            0 -> Room.databaseBuilder(
                holder.appContext.applicationContext,
                MultistreamDatabase::class.java,
                "multistream.db",
            ).build()
            1 -> ProviderContext(holder.appContext)
            2 -> SecretStore(holder.appContext)
            // Ids 3 and 4 read the container's database entry, so that entry must be buildable
            // whenever either of them is invoked.
            3 -> ProgressRepository(holder.database.value)
            4 -> ProgressCacheWarmer(holder.database.value)
            5 -> ProviderSelector(
                holder.providers.value,
                holder.settings.value,
            )
            // The selector is passed as it stands, while the other dependencies are read through
            // value.
            6 -> TitleRepository(
                holder.selector,
                holder.settings.value,
                holder.secrets.value,
            )
            7 -> LaunchController(holder.appContext)
            8 -> WatchViewModel(
                holder.progress.value,
                holder.titles.value,
                holder.selector,
                holder.launcher.value,
            )
            9 -> TrackingController(
                holder.titles.value,
                holder.selector,
                holder.launcher.value,
            )
            else -> ProvidersViewModel(
                holder.selector,
                holder.settings.value,
                holder.secrets.value,
            )
        }
    }
}
