package app.courier.actions;

import com.zalnonor.kurye.domain.Delivery;

import app.courier.flow.DeliveryComposables;

public final class PaymentLambda implements R3.e_2 {
   public final int kind;
   public final Delivery delivery;
   public final int index;

   /**
    * Despite its name, index is the flag word: every branch forwards it with bit 0 set, so 2
    * becomes 3.
    */
   public PaymentLambda(Delivery delivery, int index, int kind) {
      this.kind = kind;
      this.delivery = delivery;
      this.index = index;
   }

   @Override
   public final Object h(Object composerObj, Object changedObj) {
      int kind = this.kind;
      H.q_2 composer = (H.q_2) composerObj;
      ((Integer) changedObj).intValue();
      switch (kind) {
         case 0:
            {
               int updated = H.d_2.W(this.index | 1);
               DeliveryScreenKt.PaymentInfo(this.delivery, composer, updated);
               return E3.z.a;
            }
         case 1:
            {
               int updated = H.d_2.W(this.index | 1);
               DeliveryComposables.PaymentSection(this.delivery, composer, updated);
               return E3.z.a;
            }
         case 2:
            {
               int updated = H.d_2.W(this.index | 1);
               DeliveryComposables.PickupSection(this.delivery, composer, updated);
               return E3.z.a;
            }
         // Kind 2 and every kind above it draw PickupSection.
         default:
            {
               int updated = H.d_2.W(this.index | 1);
               DeliveryComposables.PickupSection(this.delivery, composer, updated);
               return E3.z.a;
            }
      }
   }
}
