package app.tracking.ui

import app.launch.LaunchController
import app.multistream.library.LibraryEntry
import app.streaming.StreamingProviderContract
import it.ixtaria.multistream.core.model.Availability
import it.ixtaria.multistream.core.model.EpisodeCoord
import it.ixtaria.multistream.core.model.Title
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the title of a library entry, launches its first availability and hands the launch
 * message to the view model's `message`.
 */
class TitleAvailabilityLoader(
    private val viewModel: WatchViewModel,
    private val entry: LibraryEntry,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A missing title, an empty availability list or an unknown provider each end the load
        // with no message posted.
        val title: Title = viewModel.interactor.loadTitle(entry.key) ?: return
        // Only the first availability is used, so later ones never produce a link.
        val firstAvail = title.availabilities.firstOrNull() as Availability? ?: return

        val provider: StreamingProviderContract = viewModel.registry.findProvider(firstAvail.provider)
            ?: return

        // Episode coordinates only for providers that support them
        val season = entry.nextSeason
        val episode = entry.nextEpisode
        // Season and episode must both be set. With either one null, the link is built with a null
        // coordinate.
        val coord: EpisodeCoord? =
            if (season != null && episode != null && provider.capabilities.supportsEpisodes) {
                EpisodeCoord(season, episode)
            } else {
                null
            }
        val link: String = LaunchController.launchMessage(
            viewModel.launchController, provider, firstAvail.ref, coord,
        )
        viewModel.message.value = link
    }
}
