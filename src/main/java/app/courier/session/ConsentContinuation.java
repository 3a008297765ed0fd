package app.courier.session;

// Suspend state of CourierAuth.submitConsent.
public final class ConsentContinuation extends K3.c_2 {
   public Object result;
   public CourierAuth source;
   public final CourierAuth auth;
   public int label;

   public ConsentContinuation(CourierAuth auth, K3.c_2 completion) {
      super(completion);
      this.auth = auth;
   }

   @Override
   public final Object n(Object result) {
      this.result = result;
      // The sign bit is added without clearing the lower label bits, then submitConsent is
      // re-entered.
      this.label |= Integer.MIN_VALUE;
      return this.auth.submitConsent(this);
   }
}
