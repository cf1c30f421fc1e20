/*
 * Shows the search screen for a TrackingController built through the container. Typing calls
 * search with the full text, and the screen redraws from the controller's state flow. Each active
 * provider's button and each result card runs through a remembered ActionRunner. Runners are built
 * once per controller and provider, or once per callback and title, so recomposition does not
 * recreate them.
 */
package screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.viewModelFactory
import app.provider.ProviderFactory
import app.provider.ProviderLocals
import app.streaming.StreamingProviderContract
import app.title.ViewModelInitializer
import app.tracking.TrackingController
import app.tracking.ui.ActionRunner
import app.ui.components.TitleCard
import it.ixtaria.multistream.core.model.Title

/** The search screen. */
object SearchScreens {
    /**
     * A query field; then a button per active provider that opens its app on the query, the
     * controller's last message, and a card per title found, as the providers' batches arrive.
     * A card opens its title through [onOpen].
     */
    @Composable
    fun SearchScreen(onOpen: H2.c_2) {
        val container = ProviderLocals.localRegistry.current
        // Remembered per container, and used by viewModel only when the owner's store has no
        // TrackingController yet.
        val factory = remember(container) {
            @Suppress("UNCHECKED_CAST")
            val initializer = ViewModelInitializer(ProviderFactory(container, 9), 1) as CreationExtras.() -> TrackingController
            viewModelFactory { addInitializer(TrackingController::class, initializer) }
        }
        val controller: TrackingController = viewModel(factory = factory)
        // Delegated with by, so each new state recomposes the list.
        val state by controller.state.collectAsState()
        LazyColumn(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            item {
                // The field shows state.query, so typed text appears once the controller's state
                // carries it; each keystroke calls search with the whole text.
                OutlinedTextField(
                    state.query,
                    onValueChange = controller::search,
                    modifier = Modifier.fillMaxWidth(),
                    leadingIcon = { Icon(Icons.Default.Search, contentDescription = null) },
                    singleLine = true,
                )
            }
            @Suppress("UNCHECKED_CAST")
            val providers = state.providers as List<StreamingProviderContract>
            // Open-app buttons need both a non-blank query and at least one provider; a query of
            // spaces alone hides them.
            if (state.query.isNotBlank() && providers.isNotEmpty()) {
                item {
                    FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        for (provider in providers) {
                            // Remembered so each provider keeps one runner across recompositions;
                            // the click invokes it.
                            val openApp = remember(controller, provider) { ActionRunner(3, controller, provider) }
                            OutlinedButton(onClick = { openApp() }) { Text("Open in ${provider.displayName}") }
                        }
                    }
                }
            }
            val message = state.message
            // Only a non-null message gets a line.
            if (message != null) {
                item { Text(message, style = MaterialTheme.typography.bodyMedium) }
            }
            // The bar stays while a search runs or while more provider batches are still expected,
            // so partial results show under it.
            if (state.loading || state.hasMore) {
                item { LinearProgressIndicator(Modifier.fillMaxWidth()) }
            }
            @Suppress("UNCHECKED_CAST")
            items(state.results as List<Title>) { title ->
                val open = remember(onOpen, title) { ActionRunner(2, onOpen, title) }
                TitleCard(title, Modifier.fillMaxWidth()) { open() }
            }
        }
    }
}
