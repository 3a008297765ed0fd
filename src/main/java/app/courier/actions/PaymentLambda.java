/*
 * Replays one of three delivery section composables with a captured Delivery. Kind 0 calls
 * PaymentInfo, kind 1 calls PaymentSection, and kind 2 as well as every other value calls
 * PickupSection. The Integer passed to invoke is unboxed before the switch, so a null value throws
 * before any branch runs, and it is otherwise unused.
 */
package app.courier.actions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.zalnonor.kurye.domain.Delivery;

import app.courier.flow.DeliveryComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PaymentLambda implements Function2 {
   public final int kind;
   public final Delivery delivery;
   /**
    * Used only as changed bits. Each branch sends index | 1 through updateChangedFlags, so a
    * stored 2 arrives there as 3 and a stored 3 stays 3.
    */
   public final int index;

   public PaymentLambda(Delivery delivery, int index, int kind) {
      this.kind = kind;
      this.delivery = delivery;
      this.index = index;
   }

   @Override
   public final Object invoke(Object composerObj, Object changedObj) {
      int kind = this.kind;
      Composer composer = (Composer) composerObj;
      ((Integer) changedObj).intValue();
      switch (kind) {
         case 0:
            {
               int updated = RecomposeScopeImplKt.updateChangedFlags(this.index | 1);
               DeliveryScreenKt.PaymentInfo(this.delivery, composer, updated);
               return Unit.INSTANCE;
            }
         case 1:
            {
               int updated = RecomposeScopeImplKt.updateChangedFlags(this.index | 1);
               DeliveryComposables.PaymentSection(this.delivery, composer, updated);
               return Unit.INSTANCE;
            }
         case 2:
            {
               int updated = RecomposeScopeImplKt.updateChangedFlags(this.index | 1);
               DeliveryComposables.PickupSection(this.delivery, composer, updated);
               return Unit.INSTANCE;
            }
         default:
            {
               int updated = RecomposeScopeImplKt.updateChangedFlags(this.index | 1);
               DeliveryComposables.PickupSection(this.delivery, composer, updated);
               return Unit.INSTANCE;
            }
      }
   }
}
