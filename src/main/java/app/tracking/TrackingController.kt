package app.tracking

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.launch.LaunchController
import app.provider.ProviderSelector
import app.search.TitleRepository
import app.title.TitleUiState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The search screen's state holder: runs the search for a query and gathers its batches into
 * [state]. ActionRunner reads [state] and [launchController] to open a provider's app on the query.
 */
class TrackingController(
    private val titles: TitleRepository,
    private val selector: ProviderSelector,
    @JvmField val launchController: LaunchController,
) : ViewModel() {
    @JvmField
    val state: MutableStateFlow<TitleUiState> = MutableStateFlow(TitleUiState("", false, false, emptyList<Any>(), emptyList<Any>(), null))

    private var search: Job? = null

    init {
        search("")
    }

    /**
     * Shows [query] and searches for it, replacing the search before it. The active providers are
     * read again first; a blank query clears the results and asks no provider.
     */
    fun search(query: String) {
        search?.cancel()
        val searching = query.isNotBlank()
        state.update { TitleUiState(query, searching, searching, emptyList<Any>(), it.providers, it.message) }
        search = viewModelScope.launch {
            val providers = selector.selectActiveProviders()
            state.update { TitleUiState(it.query, it.loading, it.hasMore, it.results, providers, it.message) }
            if (!searching) return@launch
            titles.search(query.trim()).collect { batch ->
                state.update { TitleUiState(it.query, false, batch.hasMore, batch.titles, it.providers, it.message) }
            }
        }
    }
}
