package app.courier.actions;

import com.zalnonor.kurye.domain.Delivery;

import money.Tracker;

import java.time.Instant;

public final class DeliveryCardLambda implements R3.e_2 {
   public final Delivery delivery;
   public final Tracker tracker;
   public final boolean isActive;
   public final boolean isCompleted;
   public final boolean isExpired;
   public final boolean isLoading;
   public final Instant deadline;
   public final R3.a_2 onDismiss;
   public final R3.c_2 onConfirm;
   public final int flags;

   public DeliveryCardLambda(Delivery delivery, Tracker tracker, boolean isActive, boolean isCompleted, boolean isExpired, boolean isLoading, Instant deadline, R3.a_2 onDismiss, R3.c_2 onConfirm, int flags) {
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
   public final Object h(Object composerObj, Object changedObj) {
      H.q_2 composer = (H.q_2) composerObj;
      ((Integer) changedObj).intValue();
      // The changed argument is only unboxed, so a null one throws NullPointerException. The
      // stored flags go on with bit 0 forced on: flags 6 becomes 7.
      int updated = H.d_2.W(this.flags | 1);
      DeliveryScreenKt.DeliveryCard(this.delivery, this.tracker, this.isActive, this.isCompleted, this.isExpired, this.isLoading, this.deadline, this.onDismiss, this.onConfirm, composer, updated);
      return E3.z.a;
   }
}
