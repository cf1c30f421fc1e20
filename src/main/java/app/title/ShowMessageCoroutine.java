/*
 * Runs as a coroutine body that never suspends. It reads the UiState held by the given Compose
 * State and, when a message is set, shows it as a short Toast. It then clears the message in the
 * view model's uiState so the same text is not shown again. invoke creates a fresh instance bound
 * to the passed continuation and runs invokeSuspend on it right away.
 */
package app.title;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.runtime.State;

import app.cursor.CursorColumns;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ShowMessageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;
    public final State $stateFlow;
    public final TitleViewModel $viewModel;

    public ShowMessageCoroutine(State state, Context context, TitleViewModel titleViewModel, Continuation continuation) {
        super(2, continuation);
        this.$stateFlow = state;
        this.$context = context;
        this.$viewModel = titleViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // create copies the three captured values into a new instance, so each invocation runs
        // with its own continuation.
        ShowMessageCoroutine coroutine = (ShowMessageCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowMessageCoroutine(this.$stateFlow, this.$context, this.$viewModel, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before any state is read.
        CursorColumns.throwOnFailure(obj);
        UiState uiState = (UiState) this.$stateFlow.getValue();
        String message = uiState.message;
        if (message != null) {
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(this.$context, message, 0).show();
            TitleViewModel titleViewModel = this.$viewModel;
            MutableStateFlow mutableStateFlow = titleViewModel.uiState;
            Object value;
            // The loop retries until compareAndSet wins, so an update made between the read and
            // the write is not lost. Mask 31 (1+2+4+8+16) keeps the first five fields, and only
            // message takes the null argument.
            do {
                value = mutableStateFlow.getValue();
            } while (!mutableStateFlow.compareAndSet(value, UiState.copy((UiState) value, null, null, null, false, null, 31)));
        }
        return Unit.INSTANCE;
    }
}
