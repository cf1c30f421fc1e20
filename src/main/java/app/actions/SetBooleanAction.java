/*
 * No-argument action that writes a fixed Boolean into a shared MutableState: kind 0 writes true,
 * and every other kind writes false.
 */
package app.actions;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetBooleanAction implements Function0 {

   /**
    * Any value other than 0, negatives included, writes false.
    */
   public final int kind;

   public final MutableState state;

   public SetBooleanAction(MutableState state, int kind) {
      this.kind = kind;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            {
               Boolean value = Boolean.TRUE;
               this.state.setValue(value);
               return Unit.INSTANCE;
            }
         default:
            this.state.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
      }
   }
}
