/*
 * Writes collected values into the view model's uiState, with index choosing which field is
 * replaced. Index 0 writes a Set into watched, 1 writes a WatchStatus into status, and any other
 * index writes a Boolean into inWatchlist. Every branch replaces only that field through a
 * getValue and compareAndSet retry loop, and returns Unit without suspending.
 */
package app.title;

import it.ixtaria.multistream.core.data.db.WatchStatus;

import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class StateUpdater implements FlowCollector {
    public final int index;
    public final TitleViewModel viewModel;

    public StateUpdater(TitleViewModel titleViewModel, int i) {
        this.index = i;
        this.viewModel = titleViewModel;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.index) {
            case 0:
                Set it = (Set) obj;
                MutableStateFlow mutableStateFlow = this.viewModel.uiState;
                Object value;
                // Mask 59 (32+16+8+2+1) clears only bit 4, so watched takes the emitted set and
                // all other fields, loading included, stay as they were.
                do {
                    value = mutableStateFlow.getValue();
                } while (!mutableStateFlow.compareAndSet(value, UiState.copy((UiState) value, null, it, null, false, null, 59)));
                return Unit.INSTANCE;
            case 1:
                WatchStatus it2 = (WatchStatus) obj;
                MutableStateFlow mutableStateFlow2 = this.viewModel.uiState;
                Object value2;
                // Mask 55 (32+16+4+2+1) clears only bit 8, so only status is replaced.
                do {
                    value2 = mutableStateFlow2.getValue();
                } while (!mutableStateFlow2.compareAndSet(value2, UiState.copy((UiState) value2, null, null, it2, false, null, 55)));
                return Unit.INSTANCE;
            default:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                MutableStateFlow mutableStateFlow3 = this.viewModel.uiState;
                Object value3;
                // Mask 47 (32+8+4+2+1) clears only bit 16, so only inWatchlist is replaced.
                do {
                    value3 = mutableStateFlow3.getValue();
                } while (!mutableStateFlow3.compareAndSet(value3, UiState.copy((UiState) value3, null, null, null, booleanValue, null, 47)));
                return Unit.INSTANCE;
        }
    }
}
