/*
 * Function object whose id picks one of two jobs on the owning session: launching a courier
 * refresh in the background, or returning auth.hasShift().
 */
package app.courier.session;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class RunnableTask implements Function0 {
   public final int id;
   public final SessionManager owner;

   public RunnableTask(SessionManager owner, int id) {
      this.id = id;
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      // id 0 launches refreshCourier in owner.scope; any other id returns auth.hasShift().
      switch(this.id) {
      case 0:
         SessionManager owner = this.owner;
         // Fire-and-forget: the refresh runs in owner.scope and invoke returns Unit at once,
         // without waiting for the refresh or seeing its errors.
         BuildersKt.launch(owner.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (coroutineScope, completion) -> CourierRefreshCoroutineKt.refreshCourier(owner, completion));
         return Unit.INSTANCE;
      default:
         // Returns the value of hasShift() as is, rather than Unit.
         return this.owner.auth.hasShift();
      }
   }
}
