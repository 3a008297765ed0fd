package app.courier.session;

// Suspend state of CourierAuth.syncShift.
public final class ShiftSyncContinuation extends K3.c_2 {
   public Object result;
   public CourierAuth source;
   public final CourierAuth auth;
   public int label;

   public ShiftSyncContinuation(CourierAuth auth, K3.c_2 completion) {
      super(completion);
      this.auth = auth;
   }

   @Override
   public final Object n(Object result) {
      this.result = result;
      // OR keeps the lower label bits and forces the sign bit on before syncShift runs again.
      this.label |= Integer.MIN_VALUE;
      return this.auth.syncShift(this);
   }
}
