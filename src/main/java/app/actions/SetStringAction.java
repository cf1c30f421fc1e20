/*
 * One-argument callback that stores the incoming string in a MutableState; both branches do the
 * same thing, so kind does not change the result.
 */
package app.actions;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class SetStringAction implements H2.c_2 {

   public final int kind;

   public final MutableState state;

   public SetStringAction(MutableState state, int kind) {
      this.kind = kind;
      this.state = state;
   }

   @Override
   public final Object n(Object obj) {
      int kind = this.kind;
      // The cast fails here if obj is not a String.
      String value = (String) obj;
      switch (kind) {
         case 0:
            // A null string throws here and leaves the state unchanged.
            Intrinsics.checkNotNullParameter(value, "it");
            this.state.setValue(value);
            return Unit.INSTANCE;
         default:
            Intrinsics.checkNotNullParameter(value, "it");
            this.state.setValue(value);
            return Unit.INSTANCE;
      }
   }
}
