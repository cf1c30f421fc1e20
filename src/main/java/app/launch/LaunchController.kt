package app.launch

import android.content.Context
import app.streaming.StreamingProviderContract
import app.util.Links
import it.ixtaria.multistream.core.model.EpisodeCoord
import it.ixtaria.multistream.core.model.ProviderRef

/** Opens titles and searches in the providers' own apps, from the application's context. */
class LaunchController(context: Context) {
    @JvmField
    val appContext: Context = context.applicationContext

    companion object {
        /**
         * Starts [provider]'s app on the title [ref] points at (its app's start screen when it cannot
         * open the title) and returns the message the screen shows. The provider's links open titles,
         * not episodes, so [episode] only names the episode in the message.
         */
        @JvmStatic
        fun launchMessage(launcher: LaunchController, provider: StreamingProviderContract, ref: ProviderRef, episode: EpisodeCoord?): String {
            val context = launcher.appContext
            val intent = provider.launchTitle(context, ref) ?: Links.launchIntent(context, provider.packageName)
                ?: return "Couldn't open ${provider.displayName}"
            context.startActivity(intent)
            return if (episode == null) "Opening ${provider.displayName}…" else "Opening S${episode.season}E${episode.episode} on ${provider.displayName}…"
        }
    }
}
