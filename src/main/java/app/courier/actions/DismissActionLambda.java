package app.courier.actions;

import H.d0_2;

public final class DismissActionLambda implements R3.a_2 {
   public final int kind;
   public final R3.a_2 action;
   public final d0_2 state;

   public DismissActionLambda(R3.a_2 action, d0_2 state, int kind) {
      this.kind = kind;
      this.action = action;
      this.state = state;
   }

   @Override
   public final Object a() {
      // Every kind does the same thing. The state is set false before the action runs, so the
      // action always observes it cleared.
      switch (this.kind) {
         case 0:
            DeliveryScreenKt.setFlagValue(this.state, false);
            this.action.a();
            return E3.z.a;
         case 1:
            DeliveryScreenKt.setFlagValue(this.state, false);
            this.action.a();
            return E3.z.a;
         case 2:
            DeliveryScreenKt.setFlagValue(this.state, false);
            this.action.a();
            return E3.z.a;
         case 3:
            DeliveryScreenKt.setFlagValue(this.state, false);
            this.action.a();
            return E3.z.a;
         case 4:
            DeliveryScreenKt.setFlagValue(this.state, false);
            this.action.a();
            return E3.z.a;
         case 5:
            DeliveryScreenKt.setFlagValue(this.state, false);
            this.action.a();
            return E3.z.a;
         default:
            DeliveryScreenKt.setFlagValue(this.state, false);
            this.action.a();
            return E3.z.a;
      }
   }
}
