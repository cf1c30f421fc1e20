/*
 * Runs as a coroutine body that shows the current error message as a short toast and then clears
 * it. k builds a fresh copy through o and runs q on it with Unit. q reads the message State, and
 * only a non-null string produces a toast.
 */
package app.tracking.ui;

import androidx.compose.runtime.State;

import android.content.Context;
import android.widget.Toast;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class ErrorToastEffect extends A2.j_2 implements H2.e_2 {
    public final State message;
    public final Context context;
    public final WatchViewModel viewModel;

    public ErrorToastEffect(State message, Context context, WatchViewModel viewModel, y2.d_2 continuation) {
        super(2, continuation);
        this.message = message;
        this.context = context;
        this.viewModel = viewModel;
    }

    @Override
    public final Object k(Object scope, Object continuation) {
        ErrorToastEffect effect = (ErrorToastEffect) o(scope, (y2.d_2) continuation);
        Object unit = Unit.INSTANCE;
        effect.q(unit);
        return unit;
    }

    @Override
    public final y2.d_2 o(Object value, y2.d_2 continuation) {
        WatchViewModel watchViewModel = this.viewModel;
        return new ErrorToastEffect(this.message, this.context, watchViewModel, continuation);
    }

    @Override
    public final Object q(Object result) {
        Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        l1.d_2.v(result);
        String str = (String) this.message.getValue();
        if (str != null) {
            Toast.makeText(this.context, str, 0).show();
            // Writes null to the view model's message flow once the toast is shown; a null message
            // skips the toast branch above.
            this.viewModel.message.setValue(null);
        }
        return Unit.INSTANCE;
    }
}
