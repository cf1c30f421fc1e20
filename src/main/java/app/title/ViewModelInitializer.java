/*
 * Adapts a Function0 that makes a ViewModel into a Function1 over CreationExtras. invoke rejects a
 * null receiver and returns whatever the wrapped function builds. The index picks one of four
 * branches, but all of them run the same steps, so it does not change the result.
 */
package app.title;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ViewModelInitializer implements Function1 {
    public final int index;
    public final Function0 initializer;

    public ViewModelInitializer(Function0 function0, int i) {
        this.index = i;
        this.initializer = function0;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                Intrinsics.checkNotNullParameter((CreationExtras) obj, "$this$initializer");
                // The cast throws ClassCastException if the wrapped function returns something
                // that is not a ViewModel.
                return (ViewModel) this.initializer.invoke();
            case 1:
                Intrinsics.checkNotNullParameter((CreationExtras) obj, "$this$initializer");
                return (ViewModel) this.initializer.invoke();
            case 2:
                Intrinsics.checkNotNullParameter((CreationExtras) obj, "$this$initializer");
                return (ViewModel) this.initializer.invoke();
            default:
                Intrinsics.checkNotNullParameter((CreationExtras) obj, "$this$initializer");
                return (ViewModel) this.initializer.invoke();
        }
    }
}
