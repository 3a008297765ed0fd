/*
 * A one-shot coroutine body, launched when a network is lost, that reads the active network once
 * and publishes the offline verdict to the session's offline flow. It never suspends, so the whole
 * body runs in a single step.
 */
package app.courier.session;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Writes true to session.offline when the active network is missing or lacks the internet
 * capability.
 */
public final class NetworkStateCheck extends SuspendLambda implements Function2<Object, Object, Object> {
   public final SessionManager session;
   public final ConnectivityManager connectivityManager;

   public NetworkStateCheck(SessionManager session, ConnectivityManager connectivityManager, Continuation completion) {
      super(2, completion);
      this.session = session;
      this.connectivityManager = connectivityManager;
   }

   @Override
   public final Object invoke(Object coroutineScope, Object completion) {
      Unit unit = Unit.INSTANCE;
      ((NetworkStateCheck)this.create(coroutineScope, (Continuation)completion)).invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // Only the session and manager are copied; the scope argument is ignored.
      return new NetworkStateCheck(this.session, this.connectivityManager, completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows when the coroutine was resumed with a failure, before any state is read.
      ResultKt.throwOnFailure(result);
      MutableStateFlow offlineFlow = this.session.offline;
      ConnectivityManager manager = this.connectivityManager;
      // With no active network, getActiveNetwork returns null and getNetworkCapabilities then
      // yields null, which the branch below counts as offline.
      NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
      boolean offline;
      // A network without the INTERNET capability counts as offline even though one is connected.
      if (capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
         offline = false;
      } else {
         offline = true;
      }

      // StateFlow ignores a value equal to the current one, so collectors only see real changes.
      offlineFlow.setValue(Boolean.valueOf(offline));
      return Unit.INSTANCE;
   }
}
