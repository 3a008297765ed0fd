package app.courier.session;

import android.net.ConnectivityManager;
import android.net.Network;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class NetworkCallbackListener extends ConnectivityManager.NetworkCallback {
   public final SessionManager scope;
   public final ConnectivityManager connectivityManager;

   public NetworkCallbackListener(SessionManager scope, ConnectivityManager connectivityManager) {
      super();
      this.scope = scope;
      this.connectivityManager = connectivityManager;
   }

   @Override
   public final void onAvailable(Network network) {
      Intrinsics.checkNotNullParameter(network, "network");
      SessionManager services = this.scope;
      BuildersKt.launch(services.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (coroutineScope, completion) -> EnvironmentResetCoroutineKt.resetEnvironment(services, completion));
   }

   @Override
   public final void onLost(Network network) {
      Intrinsics.checkNotNullParameter(network, "network");
      SessionManager services = this.scope;
      BuildersKt.launch(services.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NetworkStateCheck(services, this.connectivityManager, null));
   }
}
