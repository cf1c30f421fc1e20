package app.title;

import T2.y_2;

import W2.C_2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.launch.LaunchController;
import app.multistream.library.ProgressRepository;
import app.provider.ProviderSelector;
import app.search.TitleRepository;
import app.streaming.StreamingProviderContract;

import it.ixtaria.multistream.core.model.Availability;
import it.ixtaria.multistream.core.model.EpisodeCoord;
import it.ixtaria.multistream.core.model.TitleKey;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Owns the title screen state in uiState. Every writer updates it with a compare-and-set loop over
 * UiState.copy.
 */
public final class TitleViewModel extends ViewModel {
    public final LaunchController launchController;
    public final TitleRepository interactor;
    public final ProviderSelector registry;
    public final C_2 stateFlow;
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
        // Starts as loading, with an empty watched set and no title, status or message.
        MutableStateFlow uiState = StateFlowKt.MutableStateFlow(new UiState(true, null, EmptySet.INSTANCE, null, false, null));
        this.uiState = uiState;
        this.stateFlow = new C_2(uiState);
        // Each coroutine gets this view model and is passed with viewModelScope, whose jobs are
        // cancelled when the view model is cleared.
        y_2.r(ViewModelKt.getViewModelScope(this), null, null, new ObserveWatchedCoroutine(this, null), 3);
        y_2.r(ViewModelKt.getViewModelScope(this), null, null, new ObserveStatusCoroutine(this, null), 3);
        y_2.r(ViewModelKt.getViewModelScope(this), null, null, new TitleRow(this, null), 3);
        y_2.r(ViewModelKt.getViewModelScope(this), null, null, new DisneyClient$_get_titleState_$1(this, null), 3);
    }

    /**
     * Puts a launch message into uiState; ShowMessageCoroutine later shows it and clears it.
     */
    public final void selectEpisode(Availability availability, EpisodeCoord episodeCoord) {
        StreamingProviderContract streamingProviderContractFindProvider = this.registry.findProvider(availability.provider);
        // An unknown provider returns silently and leaves the state unchanged.
        if (streamingProviderContractFindProvider == null) {
            return;
        }
        // The episode is dropped when the provider does not report episode support.
        if (episodeCoord == null || !streamingProviderContractFindProvider.getCapabilities().episodes) {
            episodeCoord = null;
        }
        MutableStateFlow mutableStateFlow = this.uiState;
        Object value;
        do {
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, UiState.copy((UiState) value, null, null, null, false, LaunchController.launchMessage(this.launchController, streamingProviderContractFindProvider, availability.ref, episodeCoord), 31)));
    }
}
