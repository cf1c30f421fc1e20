/*
 * Shows the tracked titles in three sections of one lazy column, fed by a WatchViewModel. The view
 * model comes from the container in ProviderLocals.localRegistry through a remembered factory. Its
 * three entry lists are collected as state, so each change recomposes the screen, and its message
 * flow drives a LaunchedEffect. Each non-empty list becomes a LibrarySection, which gives every
 * entry a LibraryEntryRow whose two buttons run ActionRunner objects built from the shared open
 * callback or from onOpen.
 */
package app.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ElevatedCard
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
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.viewModelFactory
import app.multistream.library.LibraryEntry
import app.provider.ProviderFactory
import app.provider.ProviderLocals
import app.title.ViewModelInitializer
import app.tracking.ui.ActionRunner
import app.tracking.ui.ErrorToastEffect
import app.tracking.ui.WatchViewModel
import app.ui.components.SectionHeader
import kotlinx.coroutines.CoroutineScope

/**
 * The library: "Continue Watching", "Watchlist" and "History" in that order, or one line saying
 * nothing is tracked yet. [onOpen] opens a title's screen by its key.
 */
@Composable
fun LibraryScreen(onOpen: H2.c_2) {
    val container = ProviderLocals.localRegistry.current
    // Keyed on the container, so a new factory is built only when a different container is
    // provided; viewModel() calls it only when the current ViewModelStoreOwner holds no
    // WatchViewModel yet.
    val factory = remember(container) {
        @Suppress("UNCHECKED_CAST")
        val initializer = ViewModelInitializer(ProviderFactory(container, 8), 0) as CreationExtras.() -> WatchViewModel
        viewModelFactory { addInitializer(WatchViewModel::class, initializer) }
    }
    val viewModel: WatchViewModel = viewModel(factory = factory)
    @Suppress("UNCHECKED_CAST")
    val continueWatching = viewModel.continueWatching.collectAsState().value as List<LibraryEntry>
    @Suppress("UNCHECKED_CAST")
    val watchlist = viewModel.watchlist.collectAsState().value as List<LibraryEntry>
    @Suppress("UNCHECKED_CAST")
    val history = viewModel.history.collectAsState().value as List<LibraryEntry>
    // Kept as the State object rather than its value, so the effect built below can read the
    // current message; message.value serves as the effect's key.
    val message = viewModel.messageFlow.collectAsState()
    val context = LocalContext.current
    // A compiled suspend lambda: it runs as the effect, once per message.
    val showMessage: Any = remember(message, context, viewModel) { ErrorToastEffect(message, context, viewModel, null) }
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(message.value, showMessage as suspend CoroutineScope.() -> Unit)
    // Remembered per view model so the callback stays the same object across recompositions, which
    // keeps the ActionRunner objects remembered in LibrarySection; an argument that isn't a
    // LibraryEntry throws ClassCastException.
    val open = remember(viewModel) { H2.c_2 { entry -> viewModel.open(entry as LibraryEntry) } }
    LazyColumn(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // The order of these calls fixes the order of the sections on screen.
        LibrarySection("Continue Watching", continueWatching, open, onOpen)
        LibrarySection("Watchlist", watchlist, open, onOpen)
        LibrarySection("History", history, open, onOpen)
        // The note appears only when all three lists are empty, and then it is the column's only
        // item, since each empty section adds nothing.
        if (continueWatching.isEmpty() && watchlist.isEmpty() && history.isEmpty()) {
            item {
                Text(
                    "Nothing tracked yet. Search for a show, open it, and mark episodes watched.",
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }
    }
}

/**
 * One section of the library: its header, then a row per entry; nothing when [entries] is empty.
 * [open] launches an entry in its provider's app, [onOpen] opens its title screen.
 */
fun LazyListScope.LibrarySection(title: String, entries: List<LibraryEntry>, open: H2.c_2, onOpen: H2.c_2) {
    if (entries.isEmpty()) return
    item { SectionHeader(title) }
    // Items are keyed by position; each remember rebuilds its runner when the entry at that
    // position or the callback changes.
    items(entries) { entry ->
        val launch = remember(open, entry) { ActionRunner(open, entry) }
        val details = remember(onOpen, entry) { ActionRunner(1, onOpen, entry) }
        LibraryEntryRow(entry, { launch() }, { details() })
    }
}

/**
 * A library entry: its title, its status (with the next episode when known) and the "Open" and
 * "Details" buttons.
 */
@Composable
fun LibraryEntryRow(entry: LibraryEntry, onOpen: () -> Unit, onDetails: () -> Unit) {
    ElevatedCard(Modifier.fillMaxWidth()) {
        Row(Modifier.fillMaxWidth().padding(12.dp), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(entry.title, style = MaterialTheme.typography.titleSmall)
                // The status name with a capital first letter, e.g. "Watching · Next S2E5".
                val subtitle = StringBuilder(entry.status.name.lowercase().replaceFirstChar { it.uppercase() })
                // Both numbers are needed: with only one of them known, the line shows the status
                // alone.
                if (entry.nextSeason != null && entry.nextEpisode != null) {
                    subtitle.append(" · Next S").append(entry.nextSeason).append("E").append(entry.nextEpisode)
                }
                Text(subtitle.toString(), style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
            TextButton(onClick = onOpen) { Text("Open") }
            TextButton(onClick = onDetails) { Text("Details") }
        }
    }
}
