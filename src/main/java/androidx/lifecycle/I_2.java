package androidx.lifecycle;

import kotlinx.coroutines.CoroutineScope;

/** The shrunk name of androidx.lifecycle.ViewModelKt; k is viewModelScope. */
public final class I_2 {
    private I_2() {
    }

    public static s1.a_2 k(ViewModel viewModel) {
        CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
        return scope::getCoroutineContext;
    }
}
