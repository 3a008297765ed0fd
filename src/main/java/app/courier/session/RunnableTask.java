package app.courier.session;

public final class RunnableTask implements R3.a_2 {
   public final int id;
   public final CourierServices owner;

   public RunnableTask(CourierServices owner, int id) {
      this.id = id;
      this.owner = owner;
   }

   @Override
   public final Object a() {
      // id 0 builds a ServicesCoroutine and hands it to owner.scope; any other id returns
      // auth.snapshot().
      switch(this.id) {
      case 0:
         CourierServices owner = this.owner;
         ServicesCoroutine coroutine = new ServicesCoroutine(owner, null);
         d4.w_2.r(owner.scope, null, null, coroutine, 3);
         return E3.z.a;
      default:
         return this.owner.auth.snapshot();
      }
   }
}
