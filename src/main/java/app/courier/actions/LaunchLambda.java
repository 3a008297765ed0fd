/*
 * Packs the values one of five handlers needs and, when invoked, either starts a coroutine or
 * checks the network. The launching branches build a routine object from the stored values and
 * pass it to BuildersKt.launch with the default start mode, so invoke returns once the coroutine
 * is scheduled, not when it finishes. Kind 1 does its work directly inside invoke. Which
 * constructor set the kind decides how source, dependency, target and flag are cast.
 */
package app.courier.actions;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.hapticfeedback.HapticFeedback;

import app.courier.session.CourierAuth;
import app.courier.session.SessionManager;
import app.courier2.SubmitConsentTask;
import app.network.client.Environment;
import app.network.client.NetworkCheck;
import app.ui.ConsentRoutine;
import app.ui.ComposeBridges;
import app.ui.SummaryRefreshRoutine;

import host.CourierHost;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * Each field holds a different type depending on kind. Every constructor fills source, dependency
 * and target to match the casts in one branch of invoke().
 */
public final class LaunchLambda implements Function0 {
   /**
    * Kind 0 builds an EnvironmentLoader, 1 checks connectivity, 2 builds a ConsentRoutine, 3 a
    * SummaryRefreshRoutine, and any other value a SubmitConsentTask.
    */
   public final int kind;
   public final Object dependency;
   public final Object source;
   public final Object target;
   public final MutableState flag;

   /**
    * Sets kind 2. The CoroutineScope goes into dependency, which the kind 2 branch uses as the
    * launch scope, while the SessionManager in source and the provider in target go into the
    * ConsentRoutine.
    */
   public LaunchLambda(CoroutineScope scope, SessionManager sessionManager, Function1 userProvider, MutableState isLoading) {
      this.kind = 2;
      this.dependency = scope;
      this.source = sessionManager;
      this.target = userProvider;
      this.flag = isLoading;
   }

   /**
    * The casts in invoke() fit this constructor only for kinds 0, 3 and above. In those branches flag
    * and target are both read as MutableState values.
    */
   public LaunchLambda(Object source, Object dependency, MutableState flag, MutableState target, int kind) {
      this.kind = kind;
      this.source = source;
      this.dependency = dependency;
      this.flag = flag;
      this.target = target;
   }

   /**
    * Sets kind 1, the only kind that launches nothing. isChecking is the flag the connectivity
    * branch clears.
    */
   public LaunchLambda(NetworkCheck network, HapticFeedback haptics, Function0 onAvailable, MutableState isChecking) {
      this.kind = 1;
      this.source = network;
      this.dependency = haptics;
      this.target = onAvailable;
      this.flag = isChecking;
   }

   // Every kind except 1 launches a coroutine with the captured values.
   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            {
               SessionManager sessionManager = (SessionManager) this.source;
               Environment environment = (Environment) this.dependency;
               MutableState isLoading = this.flag;
               MutableState error = (MutableState) this.target;
               EnvironmentLoader loader = new EnvironmentLoader(sessionManager, environment, isLoading, error);
               // This branch launches in the SessionManager's own scope field instead of a scope
               // stored in the lambda, so for kind 0 dependency holds an Environment rather than a
               // CoroutineScope.
               BuildersKt.launch(sessionManager.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, loader);
               return Unit.INSTANCE;
            }
         case 1:
            // While disconnected this does nothing. Once connected, the haptics gets performHapticFeedback(0) and the
            // flag is set false before the callback runs, so the callback already sees isChecking
            // false.
            if (NetworkCheck.isConnected((NetworkCheck) this.source)) {
               ComposeBridges.performHapticFeedback((HapticFeedback) this.dependency, 0);
               this.flag.setValue(Boolean.FALSE);
               ((Function0) this.target).invoke();
            }
            return Unit.INSTANCE;
         case 2:
            {
               SessionManager sessionManager = (SessionManager) this.source;
               Function1 userProvider = (Function1) this.target;
               MutableState isLoading = this.flag;
               ConsentRoutine routine = new ConsentRoutine(sessionManager, userProvider, isLoading);
               BuildersKt.launch((CoroutineScope) this.dependency, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, routine);
               return Unit.INSTANCE;
            }
         case 3:
            {
               MutableState isLoading = this.flag;
               MutableState error = (MutableState) this.target;
               CourierHost host = (CourierHost) this.dependency;
               SummaryRefreshRoutine routine = new SummaryRefreshRoutine(host, isLoading, error);
               // For kinds 3 and above, source is the launch scope and dependency the
               // collaborator, the reverse of the kind 2 layout. The five-argument constructor
               // must therefore be given the scope first.
               BuildersKt.launch((CoroutineScope) this.source, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, routine);
               return Unit.INSTANCE;
            }
         default:
            {
               MutableState error = (MutableState) this.target;
               CourierAuth auth = (CourierAuth) this.dependency;
               MutableState submitting = this.flag;
               SubmitConsentTask routine = new SubmitConsentTask(auth, submitting, error);
               BuildersKt.launch((CoroutineScope) this.source, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, routine);
               return Unit.INSTANCE;
            }
      }
   }
}
