/*
 * BrowseScreen only hands its open callback to LibraryScreen. TitleScreen builds a TitleViewModel
 * for the key from the container's services, collects its UiState and redraws the list from it.
 * Every button calls back into the view model, which owns the watchlist, watched and launch state.
 * Messages in the state are shown by a remembered effect that restarts when the message changes.
 */
package screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.viewModelFactory
import app.multistream.episodes.EpisodeNavigation
import app.provider.ProviderLocals
import app.screens.LibraryScreen
import app.title.ShowMessageCoroutine
import app.title.TitleViewModel
import app.title.UiState
import app.title.ViewModelInitializer
import app.ui.components.SectionHeader
import it.ixtaria.multistream.core.data.db.WatchStatus
import it.ixtaria.multistream.core.model.Availability
import it.ixtaria.multistream.core.model.EpisodeCoord
import it.ixtaria.multistream.core.model.Season
import it.ixtaria.multistream.core.model.TitleKey
import kotlinx.coroutines.CoroutineScope
import providers.ProviderInfo

/** The library (browse) and title screens. */
object Screens {
    /** The library tab; [onOpen] opens a title's screen by its key. */
    @Composable
    fun BrowseScreen(onOpen: H2.c_2) {
        LibraryScreen(onOpen)
    }

    /**
     * A title: back, the watchlist and watched buttons, resume at the next episode once one is
     * watched, a play button per provider that has it, then its seasons with a row per episode
     * that marks it watched. Launch messages show as short toasts.
     */
    @Composable
    fun TitleScreen(key: TitleKey, onBack: () -> Unit) {
        val container = ProviderLocals.localRegistry.current
        // Keyed on container and key, so a new title gets a new factory; viewModel uses it only
        // when the owner's store has no TitleViewModel yet.
        val factory = remember(container, key) {
            // Reading .value builds the titles, progress and launcher services on first use if
            // they do not exist yet.
            val producer = { TitleViewModel(key, container.titles.value, container.progress.value, container.selector, container.launcher.value) }
            @Suppress("UNCHECKED_CAST")
            val initializer = ViewModelInitializer(producer, 2) as CreationExtras.() -> TitleViewModel
            viewModelFactory { addInitializer(TitleViewModel::class, initializer) }
        }
        val viewModel: TitleViewModel = viewModel(factory = factory)
        // Each new state from stateFlow recomposes the screen; the value is cast to UiState.
        val state = viewModel.stateFlow.collectAsState()
        val ui = state.value as UiState
        val context = LocalContext.current
        // A compiled suspend lambda: it runs as the effect, once per message.
        val showMessage: Any = remember(state, context, viewModel) { ShowMessageCoroutine(state, context, viewModel, null) }
        @Suppress("UNCHECKED_CAST")
        LaunchedEffect(ui.message, showMessage as suspend CoroutineScope.() -> Unit)
        val title = ui.title
        LazyColumn(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // The back button comes first, so it is present even before the title loads.
            item { TextButton(onClick = onBack) { Text("← Back") } }
            // With no title yet, the list is the back button plus a spinner while loading, or the
            // back button alone once loading ends.
            if (title == null) {
                if (ui.loading) item { CircularProgressIndicator() }
                return@LazyColumn
            }
            item { Text(title.primaryTitle, style = MaterialTheme.typography.headlineSmall) }
            title.synopsis?.let { synopsis -> item { Text(synopsis, style = MaterialTheme.typography.bodyMedium) } }
            item {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                    TextButton(onClick = viewModel::toggleWatchlist) { Text(if (ui.inWatchlist) "In Watchlist ✓" else "Add to Watchlist") }
                    // null passes no episode coordinate, unlike the per-episode rows below.
                    FilledTonalButton(onClick = { viewModel.markWatched(null) }) {
                        Text(if (ui.status == WatchStatus.WATCHED) "Watched ✓" else "Mark watched")
                    }
                }
            }
            @Suppress("UNCHECKED_CAST")
            val watched = ui.watched as Set<EpisodeCoord>
            @Suppress("UNCHECKED_CAST")
            val seasons = title.seasons as List<Season>
            @Suppress("UNCHECKED_CAST")
            val availabilities = title.availabilities as List<Availability>
            // Picks the latest by season, then episode: from S1E9 and S2E1 it picks S2E1.
            val last = watched.maxWithOrNull(compareBy({ it.season }, { it.episode }))
            // The episode after the last one watched; the first one while none is.
            val next = EpisodeNavigation.nextEpisode(last, seasons)
            // Resume shows only after something is watched and a next episode exists, and it
            // always plays on the first listed availability.
            if (last != null && next != null && availabilities.isNotEmpty()) {
                item {
                    FilledTonalButton(onClick = { viewModel.selectEpisode(availabilities.first(), next) }) {
                        Text("Resume S${next.season}E${next.episode}")
                    }
                }
            }
            items(availabilities) { availability ->
                val info = ProviderInfo(container.selector.findProvider(availability.provider)?.displayName)
                // Every play button passes the same next episode as the resume button.
                Button(onClick = { viewModel.selectEpisode(availability, next) }, modifier = Modifier.fillMaxWidth()) {
                    Text("Play on " + (info.label ?: availability.provider.name))
                }
            }
            for (season in seasons) {
                item { SectionHeader("Season ${season.number}") }
                items(season.episodes) { episode ->
                    val coord = EpisodeCoord(episode.seasonNumber, episode.episodeNumber)
                    val isWatched = coord in watched
                    Row(
                        Modifier.fillMaxWidth().toggleable(isWatched, enabled = !isWatched, role = Role.Checkbox) { viewModel.markWatched(coord) },
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // onCheckedChange is null so the checkbox takes no clicks of its own; the
                        // row's toggleable handles them.
                        Checkbox(isWatched, onCheckedChange = null)
                        // Shows E4 · Pilot, or just E4 when the episode has no title.
                        Text("E${episode.episodeNumber}" + (episode.title?.let { " · $it" } ?: ""))
                    }
                }
            }
        }
    }
}
