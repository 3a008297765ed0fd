package app.courier.actions;

import app.courier.flow.ActionItem;

public final class DeliveryActionLambda implements R3.a_2 {
   public final int kind;
   public final R3.c_2 delivery;
   public final ActionItem item;

   public DeliveryActionLambda(R3.c_2 delivery, ActionItem item, int kind) {
      this.kind = kind;
      this.delivery = delivery;
      this.item = item;
   }

   @Override
   public final Object a() {
      // Both branches call i with the item, so kind does not change the behaviour.
      switch (this.kind) {
         case 0:
            this.delivery.i(this.item);
            return E3.z.a;
         default:
            this.delivery.i(this.item);
            return E3.z.a;
      }
   }
}
