package app.actions;

import I2.l_2;

import androidx.compose.runtime.MutableState;

import u2.x_2;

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
      String value = (String) obj;
      // Both kinds store the string unchanged; kind only tells the two instances apart.
      switch (kind) {
         case 0:
            l_2.f(value, "it");
            this.state.setValue(value);
            return x_2.a;
         default:
            l_2.f(value, "it");
            this.state.setValue(value);
            return x_2.a;
      }
   }
}
