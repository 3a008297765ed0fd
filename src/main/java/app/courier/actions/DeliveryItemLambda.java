package app.courier.actions;

import com.zalnonor.kurye.domain.Delivery;

public final class DeliveryItemLambda implements R3.e_2 {
   public final Delivery delivery;
   public final boolean isVisible;
   public final boolean isSelected;
   public final R3.a_2 onClick;
   public final int flags;

   public DeliveryItemLambda(Delivery delivery, boolean isVisible, boolean isSelected, R3.a_2 onClick, int flags) {
      this.delivery = delivery;
      this.isVisible = isVisible;
      this.isSelected = isSelected;
      this.onClick = onClick;
      this.flags = flags;
   }

   @Override
   public final Object h(Object composerObj, Object changedObj) {
      H.q_2 composer = (H.q_2) composerObj;
      ((Integer) changedObj).intValue();
      // Bit 0 of the stored flags is always set before DeliveryItem gets them. For example, flags
      // 4 is passed as 5.
      int updated = H.d_2.W(this.flags | 1);
      DeliveryScreenKt.DeliveryItem(this.delivery, this.isVisible, this.isSelected, this.onClick, composer, updated);
      return E3.z.a;
   }
}
