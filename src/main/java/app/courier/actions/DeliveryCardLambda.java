/*
 * Captures every argument of a DeliveryCard call so the card can be drawn again later. invoke
 * takes a Composer and a changed Integer, then calls DeliveryScreenKt.DeliveryCard again with the
 * captured values, the given composer and changed bits derived from the stored flags.
 */
package app.courier.actions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.zalnonor.kurye.domain.Delivery;
import com.zalnonor.kurye.domain.DeliveryStatus;

import java.time.Instant;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DeliveryCardLambda implements Function2 {
   public final Delivery delivery;
   public final DeliveryStatus tracker;
   public final boolean isActive;
   public final boolean isCompleted;
   public final boolean isExpired;
   public final boolean isLoading;
   public final Instant deadline;
   public final Function0 onDismiss;
   public final Function1 onConfirm;
   /**
    * Changed bits recorded when the lambda was built. These, not the Integer passed to invoke,
    * feed the redraw.
    */
   public final int flags;

   public DeliveryCardLambda(Delivery delivery, DeliveryStatus tracker, boolean isActive, boolean isCompleted, boolean isExpired, boolean isLoading, Instant deadline, Function0 onDismiss, Function1 onConfirm, int flags) {
      this.delivery = delivery;
      this.tracker = tracker;
      this.isActive = isActive;
      this.isCompleted = isCompleted;
      this.isExpired = isExpired;
      this.isLoading = isLoading;
      this.deadline = deadline;
      this.onDismiss = onDismiss;
      this.onConfirm = onConfirm;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerObj, Object changedObj) {
      Composer composer = (Composer) composerObj;
      ((Integer) changedObj).intValue();
      // Bit 0 is forced on before updateChangedFlags, so stored flags 0 become 1 and 8 become 9.
      // The incoming changed value is only unboxed, which throws on null, and is otherwise
      // ignored.
      int updated = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
      DeliveryScreenKt.DeliveryCard(this.delivery, this.tracker, this.isActive, this.isCompleted, this.isExpired, this.isLoading, this.deadline, this.onDismiss, this.onConfirm, composer, updated);
      return Unit.INSTANCE;
   }
}
