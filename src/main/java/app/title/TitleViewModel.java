/*
 * Owns the state of one title's screen as a MutableStateFlow of UiState and gives the UI a
 * read-only stateFlow over it. The constructor sets the starting state and launches four
 * coroutines in viewModelScope: ObserveWatchedCoroutine, ObserveStatusCoroutine,
 * ObserveWatchlistCoroutine and LoadTitleCoroutine. These live until the view model is cleared.
 * selectEpisode writes a launch message straight into uiState, while toggleWatchlist and
 * markWatched only start repository writes. Each direct write here replaces fields with
 * UiState.copy inside a compareAndSet loop, so concurrent writers keep each other's fields.
 */
package app.title;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.launch.LaunchController;
import app.multistream.library.ProgressRepository;
import app.multistream.library.WatchStatusUpdater;
import app.provider.ProviderSelector;
import app.search.TitleRepository;
import app.streaming.StreamingProviderContract;

import it.ixtaria.multistream.core.model.Availability;
import it.ixtaria.multistream.core.model.EpisodeCoord;
import it.ixtaria.multistream.core.model.Title;
import it.ixtaria.multistream.core.model.TitleKey;

import kotlin.collections.EmptySet;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class TitleViewModel extends ViewModel {
    public final LaunchController launchController;
    public final TitleRepository interactor;
    public final ProviderSelector registry;
    /**
     * Read-only view of uiState for observers; writes go through uiState.
     */
    public final StateFlow stateFlow;
    public final TitleKey titleKey;
    public final MutableStateFlow uiState;
    public final ProgressRepository watchRepository;

    public TitleViewModel(TitleKey key, TitleRepository interactor, ProgressRepository watchRepository, ProviderSelector registry, LaunchController launchController) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(interactor, "interactor");
        Intrinsics.checkNotNullParameter(watchRepository, "watchRepository");
        Intrinsics.checkNotNullParameter(registry, "registry");
        Intrinsics.checkNotNullParameter(launchController, "launchController");
        this.titleKey = key;
        this.interactor = interactor;
        this.watchRepository = watchRepository;
        this.registry = registry;
        this.launchController = launchController;
        // Starting state: loading true, no title, empty watched set, no status, not in the
        // watchlist and no message.
        MutableStateFlow uiState = StateFlowKt.MutableStateFlow(new UiState(true, null, EmptySet.INSTANCE, null, false, null));
        this.uiState = uiState;
        this.stateFlow = FlowKt.asStateFlow(uiState);
        // These are launched after uiState and stateFlow are assigned, so the coroutines can use
        // both. With CoroutineStart.DEFAULT each one is scheduled at once on viewModelScope.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveWatchedCoroutine(this, null));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveStatusCoroutine(this, null));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveWatchlistCoroutine(this, null));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadTitleCoroutine(this, null));
    }

    /**
     * Stores as message the text LaunchController.launchMessage builds from the provider,
     * availability.ref and the episode. Nothing happens when the registry finds no provider for
     * availability.provider.
     */
    public final void selectEpisode(Availability availability, EpisodeCoord episodeCoord) {
        StreamingProviderContract streamingProviderContractFindProvider = this.registry.findProvider(availability.provider);
        if (streamingProviderContractFindProvider == null) {
            return;
        }
        // An episode is passed on only when the provider's capabilities declare episodes;
        // otherwise, or when no episode was given, launchMessage gets null.
        if (episodeCoord == null || !streamingProviderContractFindProvider.getCapabilities().episodes) {
            episodeCoord = null;
        }
        MutableStateFlow mutableStateFlow = this.uiState;
        Object value;
        // Mask 31 keeps every field but message, which takes the launch text; ShowMessageCoroutine
        // later shows it and sets it back to null.
        do {
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, UiState.copy((UiState) value, null, null, null, false, LaunchController.launchMessage(this.launchController, streamingProviderContractFindProvider, availability.ref, episodeCoord), 31)));
    }

    /**
     * Puts the loaded title into the watchlist, or takes it out when it is in; uiState follows the
     * database through ObserveWatchlistCoroutine. Does nothing before the title has loaded.
     */
    public final void toggleWatchlist() {
        UiState state = (UiState) this.uiState.getValue();
        Title title = state.title;
        if (title == null) {
            return;
        }
        // The direction is fixed from the snapshot read at call time, so the launched write
        // follows what the state showed then, even if uiState changes before it runs.
        boolean add = !state.inWatchlist;
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> add
                ? this.watchRepository.addTitle(title, true, (Continuation) continuation)
                : this.watchRepository.removeTitle(title, false, (Continuation) continuation));
    }

    /**
     * Marks episodeCoord of the loaded title watched through WatchStatusUpdater, or with no episode
     * the whole title; uiState follows the database. Does nothing before the title has loaded.
     */
    public final void markWatched(EpisodeCoord episodeCoord) {
        // The title is read once here, so later state changes do not alter what the launched write
        // uses.
        Title title = ((UiState) this.uiState.getValue()).title;
        if (title == null) {
            return;
        }
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> episodeCoord != null
                ? new WatchStatusUpdater(this.watchRepository, title, episodeCoord, true).invoke((Continuation) continuation)
                : this.watchRepository.markWatched(title, (Continuation) continuation));
    }
}
