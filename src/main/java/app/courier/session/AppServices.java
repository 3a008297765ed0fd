package app.courier.session;

public final class AppServices {
   /**
    * Throws until CourierServices.instance is assigned; never returns null.
    */
   public static CourierServices requireInstance() {
      CourierServices instance = CourierServices.instance;
      if (instance == null) {
         throw new IllegalStateException("AppServices.init çağrılmadı");
      } else {
         return instance;
      }
   }
}
