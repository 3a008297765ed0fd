package app.courier.session;

// Suspend state of CourierAuth.sync.
public final class OrderUpdateContinuation extends K3.c_2 {
   public Object result;
   public CourierAuth source;
   public final CourierAuth auth;
   public int label;

   public OrderUpdateContinuation(CourierAuth auth, K3.c_2 completion) {
      super(completion);
      this.auth = auth;
   }

   @Override
   public final Object n(Object result) {
      this.result = result;
      // The sign bit is set on top of the existing label bits before sync is re-entered.
      this.label |= Integer.MIN_VALUE;
      return this.auth.sync(this);
   }
}
