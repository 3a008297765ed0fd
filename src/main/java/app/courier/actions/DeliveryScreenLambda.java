package app.courier.actions;

import app.network.client.Environment;

public final class DeliveryScreenLambda implements R3.e_2 {
   public final boolean enabled;
   public final R3.a_2 onStart;
   public final R3.a_2 onStop;
   public final R3.a_2 onPause;
   public final R3.a_2 onResume;
   public final R3.a_2 onDestroy;
   public final R3.a_2 onError;
   public final Environment config;
   public final boolean visible;
   public final R3.a_2 onBack;
   public final R3.a_2 onRefresh;
   public final int changed;
   public final int changed2;

   public DeliveryScreenLambda(boolean enabled, R3.a_2 onStart, R3.a_2 onStop, R3.a_2 onPause, R3.a_2 onResume, R3.a_2 onDestroy, R3.a_2 onError, Environment config, boolean visible, R3.a_2 onBack,
         R3.a_2 onRefresh, int changed, int changed2) {
      this.enabled = enabled;
      this.onStart = onStart;
      this.onStop = onStop;
      this.onPause = onPause;
      this.onResume = onResume;
      this.onDestroy = onDestroy;
      this.onError = onError;
      this.config = config;
      this.visible = visible;
      this.onBack = onBack;
      this.onRefresh = onRefresh;
      this.changed = changed;
      this.changed2 = changed2;
   }

   @Override
   public final Object h(Object composerObj, Object changedObj) {
      H.q_2 composer = (H.q_2) composerObj;
      ((Integer) changedObj).intValue();
      // Only the first flag word gets bit 0 forced on. changed2 is passed without it, so changed 0
      // becomes 1 while changed2 0 stays 0.
      int updated = H.d_2.W(this.changed | 1);
      int updated2 = H.d_2.W(this.changed2);
      DeliveryScreenKt.CourierScreen(this.enabled, this.onStart, this.onStop, this.onPause, this.onResume, this.onDestroy, this.onError, this.config, this.visible, this.onBack, this.onRefresh, composer, updated, updated2);
      return E3.z.a;
   }
}
