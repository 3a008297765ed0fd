package app.courier.session;

import com.zalnonor.kurye.data.ActionKind$Companion;
import delivery.DeliveryStatus;
import lazy.LazyInitializer;

/**
 * Each kind pairs its API value with a DeliveryStatus and a label. REJECT is paired with
 * DeliveryStatus.PENDING, not a status of its own.
 */
public enum ActionKind {
   ACCEPT("accept", DeliveryStatus.ACCEPTED, "Kabul gönderiliyor"),
   REJECT("reject", DeliveryStatus.PENDING, "Ret gönderiliyor"),
   /**
    * Escaped quotes put literal quote marks into the label text.
    */
   PICKED_UP("picked-up", DeliveryStatus.PICKED_UP, "\"Aldım\" gönderiliyor"),
   DELIVERED("delivered", DeliveryStatus.DELIVERED, "Teslim gönderiliyor"),
   FAILED("failed", DeliveryStatus.FAILED, "\"Teslim edilemedi\" gönderiliyor");

   public static final ActionKind$Companion Companion = new ActionKind$Companion();
   public static final Object lazyValue = E3.a_2.c(E3.h_2.PUBLICATION, new LazyInitializer(12));
   public final String apiValue;
   public final DeliveryStatus status;
   public final String label;

   private ActionKind(String apiValue, DeliveryStatus status, String label) {
      this.apiValue = apiValue;
      this.status = status;
      this.label = label;
   }
}
