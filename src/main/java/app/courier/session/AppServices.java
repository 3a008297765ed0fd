package app.courier.session;

public final class AppServices {
   /**
    * Throws until SessionManager.instance is assigned; never returns null.
    */
   public static SessionManager requireInstance() {
      SessionManager instance = SessionManager.instance;
      if (instance == null) {
         throw new IllegalStateException("AppServices.init çağrılmadı");
      } else {
         return instance;
      }
   }
}
