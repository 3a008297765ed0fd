package app.courier.session;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

/**
 * Writes true to scope.loading when the active network is missing or lacks the internet
 * capability.
 */
public final class NetworkStateCheck extends K3.i_2 implements R3.e_2 {
   public final CourierServices scope;
   public final ConnectivityManager connectivityManager;

   public NetworkStateCheck(CourierServices scope, ConnectivityManager connectivityManager, I3.d_2 completion) {
      super(2, completion);
      this.scope = scope;
      this.connectivityManager = connectivityManager;
   }

   @Override
   public final Object h(Object coroutineScope, Object completion) {
      E3.z unit = E3.z.a;
      ((NetworkStateCheck)this.j((I3.d_2)completion, (d4.u_2)coroutineScope)).n(unit);
      return unit;
   }

   @Override
   public final I3.d_2 j(I3.d_2 completion, Object value) {
      return new NetworkStateCheck(this.scope, this.connectivityManager, completion);
   }

   @Override
   public final Object n(Object result) {
      E3.a_2.e(result);
      g4.F_2 loading = this.scope.loading;
      ConnectivityManager manager = this.connectivityManager;
      // With no active network, getNetworkCapabilities returns null, and that case counts as
      // offline.
      NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
      boolean offline;
      // 12 is NetworkCapabilities.NET_CAPABILITY_INTERNET.
      if (capabilities != null && capabilities.hasCapability(12)) {
         offline = false;
      } else {
         offline = true;
      }

      // The value written is offline, so true here means no internet.
      loading.h(null, Boolean.valueOf(offline));
      return E3.z.a;
   }
}
