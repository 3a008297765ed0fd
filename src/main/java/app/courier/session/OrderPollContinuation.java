package app.courier.session;

// Suspend state of CourierAuth.registerPushToken.
public final class OrderPollContinuation extends K3.c_2 {
   public Object result;
   public CourierAuth source;
   public final CourierAuth auth;
   public int label;

   public OrderPollContinuation(CourierAuth auth, K3.c_2 completion) {
      super(completion);
      this.auth = auth;
   }

   @Override
   public final Object n(Object result) {
      this.result = result;
      // Keeps the lower label bits, sets the sign bit, then re-enters registerPushToken with this
      // state.
      this.label |= Integer.MIN_VALUE;
      return this.auth.registerPushToken(this);
   }
}
