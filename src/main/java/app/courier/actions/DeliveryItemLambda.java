/*
 * Keeps the arguments of one PoolDeliveryCard call and replays that call on invoke with the
 * Composer it receives, so the card can be redrawn without its caller. The changed Integer handed
 * to invoke is unboxed, which throws if it is null, and is then ignored in favour of the stored
 * flags.
 */
package app.courier.actions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.zalnonor.kurye.domain.Delivery;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DeliveryItemLambda implements Function2 {
   public final Delivery delivery;
   public final boolean isVisible;
   public final boolean isSelected;
   public final Function0 onClick;
   /**
    * Changed bits captured with the other arguments, and the only changed value that reaches
    * PoolDeliveryCard.
    */
   public final int flags;

   public DeliveryItemLambda(Delivery delivery, boolean isVisible, boolean isSelected, Function0 onClick, int flags) {
      this.delivery = delivery;
      this.isVisible = isVisible;
      this.isSelected = isSelected;
      this.onClick = onClick;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerObj, Object changedObj) {
      Composer composer = (Composer) composerObj;
      ((Integer) changedObj).intValue();
      // Bit 0 of the stored flags is always set before PoolDeliveryCard gets them. For example, flags
      // 4 is passed as 5.
      int updated = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
      DeliveryScreenKt.PoolDeliveryCard(this.delivery, this.isVisible, this.isSelected, this.onClick, composer, updated);
      return Unit.INSTANCE;
   }
}
