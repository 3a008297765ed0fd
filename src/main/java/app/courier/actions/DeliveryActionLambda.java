/*
 * Wraps a one-argument callback and a DeliveryActionKind into a no-argument action. Calling invoke
 * passes the stored item to the callback and returns Unit, dropping whatever the callback
 * returned.
 */
package app.courier.actions;

import app.courier.delivery.DeliveryActionKind;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeliveryActionLambda implements Function0 {
   public final int kind;
   /**
    * Called with item on every invoke, and its own return value is dropped.
    */
   public final Function1 delivery;
   public final DeliveryActionKind item;

   public DeliveryActionLambda(Function1 delivery, DeliveryActionKind item, int kind) {
      this.kind = kind;
      this.delivery = delivery;
      this.item = item;
   }

   @Override
   public final Object invoke() {
      // Both branches call invoke with the item, so kind does not change the behaviour.
      switch (this.kind) {
         case 0:
            this.delivery.invoke(this.item);
            return Unit.INSTANCE;
         default:
            this.delivery.invoke(this.item);
            return Unit.INSTANCE;
      }
   }
}
