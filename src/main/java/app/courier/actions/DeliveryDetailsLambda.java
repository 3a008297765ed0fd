package app.courier.actions;

import com.zalnonor.kurye.domain.Delivery;

import app.login.U4;

import app.courier.flow.DeliveryComposables;
import app.courier.flow.DeliveryDialogs;
import app.courier2.ErrorState;
import app.login.ErrorScreens;
import app.login.LoginFields;
import app.login.ShiftScreens;

public final class DeliveryDetailsLambda implements R3.e_2 {
   public final int kind;
   public final Object first;
   public final Object second;
   public final int flags;

   public DeliveryDetailsLambda(int flags, int kind, Object first, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.flags = flags;
   }

   /**
    * The parameters are stored crosswise: onEndShift goes into first and onBackPress into second.
    * Kind 2 passes second before first, so locationPermissionScreen gets onBackPress as its first
    * callback.
    */
   public DeliveryDetailsLambda(R3.a_2 onBackPress, R3.a_2 onEndShift, int flags) {
      this.kind = 2;
      this.second = onBackPress;
      this.first = onEndShift;
      this.flags = flags;
   }

   @Override
   public final Object h(Object composerObj, Object changedObj) {
      int kind = this.kind;
      H.q_2 composer = (H.q_2) composerObj;
      Integer changed = (Integer) changedObj;
      // Each kind expects its own types in first and second, and a mismatch fails at the cast.
      // Every kind forwards flags with bit 0 set, so flags 2 becomes 3.
      switch (kind) {
         case 0:
            {
               changed.intValue();
               int updated = H.d_2.W(this.flags | 1);
               DeliveryScreenKt.DeliveryAddresses((Delivery) this.first, (R3.a_2) this.second, composer, updated);
               return E3.z.a;
            }
         case 1:
            {
               changed.intValue();
               int updated = H.d_2.W(this.flags | 1);
               ShiftScreens.endShiftDialog((R3.c_2) this.first, (R3.a_2) this.second, composer, updated);
               return E3.z.a;
            }
         case 2:
            {
               changed.intValue();
               int updated = H.d_2.W(this.flags | 1);
               ShiftScreens.locationPermissionScreen((R3.a_2) this.second, (R3.a_2) this.first, composer, updated);
               return E3.z.a;
            }
         case 3:
            {
               // Kinds 3, 4 and 7 call getClass() instead of intValue(). Both forms throw on a
               // null changed argument.
               changed.getClass();
               int updated = H.d_2.W(this.flags | 1);
               U4.a((h3.z) this.first, (R3.a_2) this.second, composer, updated);
               return E3.z.a;
            }
         case 4:
            {
               changed.getClass();
               int updated = H.d_2.W(this.flags | 1);
               // second is cast to Integer but not unboxed here, so a null value passes through to
               // labelledValue.
               LoginFields.labelledValue((String) this.first, (Integer) this.second, composer, updated);
               return E3.z.a;
            }
         case 5:
            {
               changed.intValue();
               int updated = H.d_2.W(this.flags | 1);
               ErrorScreens.ErrorDialog((ErrorState) this.first, (R3.a_2) this.second, composer, updated);
               return E3.z.a;
            }
         case 6:
            {
               changed.intValue();
               int updated = H.d_2.W(this.flags | 1);
               DeliveryDialogs.NotDeliveredDialog((R3.e_2) this.first, (R3.a_2) this.second, composer, updated);
               return E3.z.a;
            }
         case 7:
            {
               changed.getClass();
               int updated = H.d_2.W(this.flags | 1);
               DeliveryComposables.Section((String) this.first, (P.a_2) this.second, composer, updated);
               return E3.z.a;
            }
         default:
            {
               changed.intValue();
               int updated = H.d_2.W(this.flags | 1);
               DeliveryComposables.LabelValueRow((String) this.first, (String) this.second, composer, updated);
               return E3.z.a;
            }
      }
   }
}
