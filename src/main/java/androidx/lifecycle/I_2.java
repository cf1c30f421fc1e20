package androidx.lifecycle;

import kotlinx.coroutines.CoroutineScope;

/** The shrunk name of androidx.lifecycle.ViewModelKt; k is viewModelScope. */
public final class I_2 {
    private I_2() {
    }

    public static CoroutineScope k(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }
}
