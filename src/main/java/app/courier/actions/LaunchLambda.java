package app.courier.actions;

import H.d0_2;

import app.courier.session.CourierAuth;
import app.courier.session.SessionManager;
import app.courier2.AuthRoutine;
import app.network.client.Environment;
import app.network.client.NetworkCheck;
import app.ui.ConsentRoutine;
import app.ui.HostRoutine;

/**
 * Each field holds a different type depending on kind. Every constructor fills source, dependency
 * and target to match the casts in one branch of a().
 */
public final class LaunchLambda implements R3.a_2 {
   public final int kind;
   public final Object dependency;
   public final Object source;
   public final Object target;
   public final d0_2 flag;

   public LaunchLambda(i4.c_2 scope, SessionManager sessionManager, R3.c_2 userProvider, d0_2 isLoading) {
      this.kind = 2;
      this.dependency = scope;
      this.source = sessionManager;
      this.target = userProvider;
      this.flag = isLoading;
   }

   /**
    * The casts in a() fit this constructor only for kinds 0, 3 and above. In those branches flag
    * and target are both read as d0_2 values.
    */
   public LaunchLambda(Object source, Object dependency, d0_2 flag, d0_2 target, int kind) {
      this.kind = kind;
      this.source = source;
      this.dependency = dependency;
      this.flag = flag;
      this.target = target;
   }

   public LaunchLambda(NetworkCheck network, i0.a_2 timer, R3.a_2 onAvailable, d0_2 isChecking) {
      this.kind = 1;
      this.source = network;
      this.dependency = timer;
      this.target = onAvailable;
      this.flag = isChecking;
   }

   // Every kind except 1 launches a coroutine with the captured values.
   @Override
   public final Object a() {
      switch (this.kind) {
         case 0:
            {
               SessionManager sessionManager = (SessionManager) this.source;
               Environment environment = (Environment) this.dependency;
               d0_2 isLoading = this.flag;
               d0_2 error = (d0_2) this.target;
               EnvironmentLoader loader = new EnvironmentLoader(sessionManager, environment, isLoading, error, null);
               d4.w_2.r(sessionManager.scope, null, null, loader, 3);
               return E3.z.a;
            }
         case 1:
            // While disconnected this does nothing. Once connected, the timer gets a(0) and the
            // flag is set false before the callback runs, so the callback already sees isChecking
            // false.
            if (NetworkCheck.isConnected((NetworkCheck) this.source)) {
               ((i0.b_2) (i0.a_2) this.dependency).a(0);
               this.flag.setValue(Boolean.FALSE);
               ((R3.a_2) this.target).a();
            }
            return E3.z.a;
         case 2:
            {
               SessionManager sessionManager = (SessionManager) this.source;
               R3.c_2 userProvider = (R3.c_2) this.target;
               d0_2 isLoading = this.flag;
               ConsentRoutine routine = new ConsentRoutine(sessionManager, userProvider, isLoading, null);
               d4.w_2.r((i4.c_2) this.dependency, null, null, routine, 3);
               return E3.z.a;
            }
         case 3:
            {
               d0_2 isLoading = this.flag;
               d0_2 error = (d0_2) this.target;
               D1.o_2 host = (D1.o_2) this.dependency;
               HostRoutine routine = new HostRoutine(host, isLoading, error, null);
               d4.w_2.r((i4.c_2) this.source, null, null, routine, 3);
               return E3.z.a;
            }
         // Kinds 4 and up all reach this branch. Here source must be the scope and dependency must
         // be a CourierAuth, or the casts throw.
         default:
            {
               d0_2 error = (d0_2) this.target;
               CourierAuth auth = (CourierAuth) this.dependency;
               d0_2 errorMessage = this.flag;
               AuthRoutine routine = new AuthRoutine(auth, errorMessage, error, null);
               d4.w_2.r((i4.c_2) this.source, null, null, routine, 3);
               return E3.z.a;
            }
      }
   }
}
