package app.courier.session;

import android.net.ConnectivityManager;
import android.net.Network;

public final class NetworkCallbackListener extends ConnectivityManager.NetworkCallback {
   public final CourierServices scope;
   public final ConnectivityManager connectivityManager;

   public NetworkCallbackListener(CourierServices scope, ConnectivityManager connectivityManager) {
      super();
      this.scope = scope;
      this.connectivityManager = connectivityManager;
   }

   @Override
   public final void onAvailable(Network network) {
      S3.i_2.e(network, "network");
      CourierServices services = this.scope;
      d4.w_2.r(services.scope, null, null, new EnvironmentResetCoroutine(services, null), 3);
   }

   @Override
   public final void onLost(Network network) {
      S3.i_2.e(network, "network");
      CourierServices services = this.scope;
      d4.w_2.r(services.scope, null, null, new NetworkStateCheck(services, this.connectivityManager, null), 3);
   }
}
