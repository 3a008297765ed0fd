/*
 * Lists the five actions a courier can take on a delivery. Each one pairs the string used as
 * apiValue with the DeliveryStatus it leads to and a Turkish label. The companion returns a
 * kotlinx serializer that is built lazily on first use, and its serial names are separate from
 * apiValue.
 */
package app.courier.session;

import com.zalnonor.kurye.domain.DeliveryStatus;

import java.lang.annotation.Annotation;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumsKt;

public enum ActionKind {
   ACCEPT("accept", DeliveryStatus.ACCEPTED, "Kabul gönderiliyor"),
   /**
    * Rejecting maps back to PENDING rather than to a status of its own.
    */
   REJECT("reject", DeliveryStatus.PENDING, "Ret gönderiliyor"),
   PICKED_UP("picked-up", DeliveryStatus.PICKED_UP, "\"Aldım\" gönderiliyor"),
   DELIVERED("delivered", DeliveryStatus.DELIVERED, "Teslim gönderiliyor"),
   FAILED("failed", DeliveryStatus.FAILED, "\"Teslim edilemedi\" gönderiliyor");

   public static final Companion Companion = new Companion();
   // Serial names as the action queue file stores them ("picked_up", unlike apiValue).
   public static final Object lazyValue = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> EnumsKt.createMarkedEnumSerializer("com.zalnonor.kurye.data.ActionKind", values(),
         new String[]{"accept", "reject", "picked_up", "delivered", "failed"}, new Annotation[][]{null, null, null, null, null}));
   /**
    * The API form uses a hyphen ("picked-up"), while the serializer stores "picked_up".
    */
   public final String apiValue;
   public final DeliveryStatus status;
   public final String label;

   private ActionKind(String apiValue, DeliveryStatus status, String label) {
      this.apiValue = apiValue;
      this.status = status;
      this.label = label;
   }

   public static final class Companion {
      public final KSerializer<ActionKind> serializer() {
         // The first call builds the serializer. Under PUBLICATION, concurrent first callers may
         // each build one, but only the first value published is kept and returned from then on.
         return (KSerializer) ((Lazy) ActionKind.lazyValue).getValue();
      }
   }
}
