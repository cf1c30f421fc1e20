/*
 * Holds the app's shared services as Lazy values. Each is created by ProviderFactory on its first
 * read and reused after that, so nothing is built when the container is constructed.
 */
package container

import android.content.Context
import app.launch.LaunchController
import app.multistream.library.ProgressCacheWarmer
import app.multistream.library.ProgressRepository
import app.multistream.library.ProviderContext
import app.multistream.library.SecretStore
import app.provider.ProviderFactory
import app.provider.ProviderSelector
import app.provider2.StreamingProvider
import app.search.TitleRepository
import app.streaming.StreamingProviderContract
import it.ixtaria.multistream.core.data.db.MultistreamDatabase

/**
 * The app container: MultistreamApp builds it once, and each member is built on first use by
 * [ProviderFactory] with its id.
 */
class AppContainer(val appContext: Context) {
    val database: Lazy<MultistreamDatabase> = built(0)
    val settings: Lazy<ProviderContext> = built(1)
    val secrets: Lazy<SecretStore> = built(2)
    val progress: Lazy<ProgressRepository> = built(3)
    val warmer: Lazy<ProgressCacheWarmer> = built(4)

    /** Disney+, Netflix and Prime Video. */
    val providers: Lazy<List<StreamingProviderContract>> = lazy { listOf(StreamingProvider(0), StreamingProvider(1), StreamingProvider(2)) }

    /**
     * Delegated with by, so reading selector builds it on first access and callers get the value,
     * not the Lazy.
     */
    val selector: ProviderSelector by built<ProviderSelector>(5)
    val titles: Lazy<TitleRepository> = built(6)
    val launcher: Lazy<LaunchController> = built(7)

    /**
     * The cast is unchecked at runtime, so a type mismatch surfaces as a ClassCastException where
     * the value is first used.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> built(id: Int): Lazy<T> = lazy { ProviderFactory(this, id)() as T }
}
