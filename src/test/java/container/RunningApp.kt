package container

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Looper
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewmodel.CreationExtras
import app.multistream.library.getSettingsDataStore
import app.provider.ProviderFactory
import app.provider2.StreamingProvider
import app.title.ViewModelInitializer
import app.tracking.TrackingController
import it.ixtaria.multistream.MultistreamApp
import it.ixtaria.multistream.core.model.MediaType
import it.ixtaria.multistream.core.model.ProviderId
import it.ixtaria.multistream.core.model.Title
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.DisneyStandIn
import stubs.StandIns

/**
 * The app as Robolectric starts it, with the providers' stand-ins running and Disney+ signed in;
 * the container builds everything on first use, so after the stand-ins.
 */
class RunningApp : AutoCloseable {
    val app = RuntimeEnvironment.getApplication() as MultistreamApp
    val container: AppContainer = app.graph
    private val standIns = StandIns.start()

    init {
        runBlocking { app.getSettingsDataStore().edit { it.clear() } }
        container.secrets.value.save(ProviderId.DISNEY, runBlocking { StreamingProvider(0).authenticate(DisneyStandIn.EMAIL, DisneyStandIn.PASSWORD)!! })
    }

    /** The view model ProviderFactory builds with [id], as the screens get it through ViewModelInitializer. */
    fun <T> viewModel(id: Int): T {
        @Suppress("UNCHECKED_CAST")
        return ViewModelInitializer(ProviderFactory(container, id), 0).invoke(CreationExtras.Empty) as T
    }

    /** Runs the main looper, where the view models' coroutines run, until [done] holds for [read]'s value. */
    fun <T> await(read: () -> T, done: (T) -> Boolean): T {
        val deadline = System.nanoTime() + 10_000_000_000
        while (!done(read())) {
            check(System.nanoTime() < deadline) { "still ${read()}" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return read()
    }

    /** The one [type] title the search for [query] finds. */
    @Suppress("UNCHECKED_CAST")
    fun search(query: String, type: MediaType): Title {
        val controller = viewModel<TrackingController>(9)
        controller.search(query)
        val state = await({ controller.state.value }) { !it.loading && !it.hasMore }
        return (state.results as List<Title>).single { it.type == type }
    }

    /** Installs [packageName] with an activity that opens [url] (or, with none, its launcher entry). */
    fun install(packageName: String, url: String? = null) {
        val activity = ComponentName(packageName, "$packageName.Main")
        val filter = if (url == null) {
            IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) }
        } else {
            val uri = Uri.parse(url)
            IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                addDataScheme(uri.scheme)
                addDataAuthority(uri.host, null)
            }
        }
        shadowOf(app.packageManager).addActivityIfNotPresent(activity)
        shadowOf(app.packageManager).addIntentFilterForActivity(activity, filter)
    }

    /** The next activity the app started, null when none is left. */
    fun started(): Intent? = shadowOf(app).nextStartedActivity

    override fun close() {
        standIns.close()
        runBlocking { app.getSettingsDataStore().edit { it.clear() } }
        if (container.database.isInitialized()) container.database.value.close()
    }
}
