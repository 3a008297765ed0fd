package app.courier.session;

public final class ServiceEventCollector implements g4.f_2 {
   public final int id;
   public final CourierServices session;

   public ServiceEventCollector(CourierServices session, int id) {
      this.id = id;
      this.session = session;
   }

   @Override
   public final Object f(Object value, I3.d_2 continuation) {
      // id picks the behaviour. 0 clears active only when it is set, 1 handles a version string,
      // and any other id refreshes deliveries.
      switch(this.id) {
      case 0: {
         CourierAuth auth = this.session.auth;
         if ((Boolean)auth.active.getValue()) {
            auth.setActive(false);
         }
         return E3.z.a;
      }
      case 1: {
         String version = (String)value;
         CourierServices session = this.session;
         VersionGate gate = session.versionGate;
         // Blank values leave the stored version untouched.
         if (version != null && !a4.l_2.w(version)) {
            gate.latestVersion.h(null, version);
         }
         // versionKnown is set and evaluate runs even when the version was null or was skipped
         // above.
         gate.versionKnown = true;
         gate.evaluate();
         Object result = session.versionGate.checkVersion(continuation);
         // A COROUTINE_SUSPENDED result is returned as is; any other result collapses to E3.z.a.
         return result != J3.a_2.COROUTINE_SUSPENDED ? E3.z.a : result;
      }
      default: {
         Object result = this.session.deliveryRepository.refreshDeliveries(continuation);
         return result != J3.a_2.COROUTINE_SUSPENDED ? E3.z.a : result;
      }
      }
   }
}
