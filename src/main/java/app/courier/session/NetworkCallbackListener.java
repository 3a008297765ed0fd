/*
 * Turns connectivity callbacks into coroutines launched in the session scope. A network that
 * becomes available starts resumeAfterReconnect. A lost network starts a NetworkStateCheck, which
 * reads the current active network instead of assuming the device is offline.
 */
package app.courier.session;

import android.net.ConnectivityManager;
import android.net.Network;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class NetworkCallbackListener extends ConnectivityManager.NetworkCallback {
   public final SessionManager session;
   public final ConnectivityManager connectivityManager;

   public NetworkCallbackListener(SessionManager session, ConnectivityManager connectivityManager) {
      super();
      this.session = session;
      this.connectivityManager = connectivityManager;
   }

   @Override
   public final void onAvailable(Network network) {
      Intrinsics.checkNotNullParameter(network, "network");
      SessionManager session = this.session;
      // Launches and returns at once, so the callback thread never waits for the reconnect work to
      // finish.
      BuildersKt.launch(session.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (coroutineScope, completion) -> ReconnectResumeKt.resumeAfterReconnect(session, completion));
   }

   @Override
   public final void onLost(Network network) {
      Intrinsics.checkNotNullParameter(network, "network");
      SessionManager session = this.session;
      // The network that was lost may not be the active one, so the check reads the active
      // network's capabilities at the moment it runs.
      BuildersKt.launch(session.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NetworkStateCheck(session, this.connectivityManager, null));
   }
}
