package app.courier.session;

// Suspend state of CourierAuth.verifyOtp.
public final class OrderCancelContinuation extends K3.c_2 {
   public Object result;
   public CourierAuth source;
   public final CourierAuth auth;
   public int label;

   public OrderCancelContinuation(CourierAuth auth, K3.c_2 completion) {
      super(completion);
      this.auth = auth;
   }

   @Override
   public final Object n(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      // verifyOtp is re-entered with null for both leading arguments and this object as the last.
      return this.auth.verifyOtp(null, null, this);
   }
}
