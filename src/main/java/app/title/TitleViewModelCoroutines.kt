package app.title

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

// The four coroutines TitleViewModel starts in its viewModelScope. Each takes the view model and,
// as the view model builds them, a completion it does not need.

/** Follows the title's watched episodes into uiState (StateUpdater 0). */
class ObserveWatchedCoroutine(private val viewModel: TitleViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        viewModel.watchRepository.watchedEpisodes(viewModel.titleKey).collect(StateUpdater(viewModel, 0))
}

/** Follows the title's watch status into uiState (StateUpdater 1). */
class ObserveStatusCoroutine(private val viewModel: TitleViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        viewModel.watchRepository.status(viewModel.titleKey).collect(StateUpdater(viewModel, 1))
}

/** Follows whether the title is in the watchlist into uiState (StateUpdater 2). */
class ObserveWatchlistCoroutine(private val viewModel: TitleViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        viewModel.watchRepository.inWatchlist(viewModel.titleKey).collect(StateUpdater(viewModel, 2))
}

/** Loads the title into uiState and clears loading (copy mask 60 keeps the other four fields). */
class LoadTitleCoroutine(private val viewModel: TitleViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val title = viewModel.interactor.loadTitle(viewModel.titleKey)
        @Suppress("UNCHECKED_CAST")
        (viewModel.uiState as MutableStateFlow<UiState>).update { UiState.copy(it, title, null, null, false, null, 60) }
    }
}
