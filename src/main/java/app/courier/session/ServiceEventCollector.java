package app.courier.session;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.FlowCollector;

public final class ServiceEventCollector implements FlowCollector {
   public final int id;
   public final SessionManager session;

   public ServiceEventCollector(SessionManager session, int id) {
      this.id = id;
      this.session = session;
   }

   @Override
   public final Object emit(Object value, Continuation continuation) {
      // id picks the behaviour. 0 signs out locally only when logged in, 1 handles the
      // force-update detail, and any other id refreshes deliveries.
      switch(this.id) {
      case 0: {
         CourierAuth auth = this.session.auth;
         if (auth.loggedIn.getValue()) {
            auth.logout(false);
         }
         return Unit.INSTANCE;
      }
      case 1: {
         String detail = (String)value;
         SessionManager session = this.session;
         VersionGate gate = session.versionGate;
         // Blank values leave the stored message untouched.
         if (detail != null && !StringsKt.isBlank(detail)) {
            gate.message.setValue(detail);
         }
         // forceUpdate is set and refreshStatus runs even when the detail was null or was skipped
         // above.
         gate.forceUpdate = true;
         gate.refreshStatus();
         Object result = session.versionGate.checkVersion(continuation);
         // A COROUTINE_SUSPENDED result is returned as is; any other result collapses to Unit.
         return result != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : result;
      }
      default: {
         Object result = this.session.deliveryService.refreshDeliveries(continuation);
         return result != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : result;
      }
      }
   }
}
