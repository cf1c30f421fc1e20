/*
 * Coroutine body that shows the string held in state as a short toast and then clears the view
 * model's regionState. k builds a fresh copy through o with the given completion and runs q on it
 * at once, so each run works on its own instance and shares only the three captured references.
 */
package app.actions;

import androidx.compose.runtime.State;

import android.content.Context;
import android.widget.Toast;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.CoroutineScope;

public final class ErrorToastEffect extends A2.j_2 implements H2.e_2 {

   /**
    * Read once per run of q and cast to String, so it must hold a String or null.
    */
   public final State state;

   public final Context context;

   public final ProvidersViewModel viewModel;

   public ErrorToastEffect(State state, Context context, ProvidersViewModel viewModel, y2.d_2 completion) {
      super(2, completion);
      this.state = state;
      this.context = context;
      this.viewModel = viewModel;
   }

   @Override
   public final Object k(Object obj, Object obj2) {
      // o ignores the scope in obj and binds only obj2 as the completion of the new instance.
      ErrorToastEffect effect = (ErrorToastEffect) o((CoroutineScope) obj, (y2.d_2) obj2);
      Object unit = Unit.INSTANCE;
      effect.q(unit);
      return unit;
   }

   @Override
   public final y2.d_2 o(Object obj, y2.d_2 completion) {
      return new ErrorToastEffect(this.state, this.context, this.viewModel, completion);
   }

   @Override
   public final Object q(Object obj) {
      Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
      l1.d_2.v(obj);
      // The value is read before the null check, so a change to state after this point is not seen
      // by this run.
      String message = (String) this.state.getValue();
      // A null message shows nothing and leaves regionState alone. Otherwise a toast with
      // duration 0 (Toast.LENGTH_SHORT) is shown, and then regionState is set to null.
      if (message != null) {
         Toast.makeText(this.context, message, 0).show();
         this.viewModel.regionState.setValue(null);
      }
      return Unit.INSTANCE;
   }
}
