/*
 * Holds the arguments for one of several composable calls and replays that call when invoked with
 * a Composer. kind picks the target screen or dialog, and first and second are cast to whatever
 * that target expects. flags gets bit 0 set, goes through updateChangedFlags and becomes the
 * changed argument. The Integer given to invoke is only checked for null and is never forwarded.
 */
package app.courier.actions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.zalnonor.kurye.domain.Delivery;

import app.courier.flow.DeliveryComposables;
import app.courier.flow.DeliveryDialogs;
import app.courier2.ErrorState;
import app.login.ErrorScreens;
import app.login.ShiftScreens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DeliveryDetailsLambda implements Function2 {
   /**
    * Selects the branch in invoke. Kinds 0, 1, 2, 4, 5, 6 and 7 have their own branch, while 3 and
    * any other value fall into the default, which casts both objects to String.
    */
   public final int kind;
   public final Object first;
   public final Object second;
   public final int flags;

   /**
    * General constructor. The types of first and second must match the casts of the branch that
    * kind selects, or invoke throws ClassCastException.
    */
   public DeliveryDetailsLambda(int flags, int kind, Object first, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.flags = flags;
   }

   /**
    * Fixes kind at 2 and stores onEndShift in first and onBackPress in second. The kind 2 branch
    * reads them back in the order second, first, so onBackPress becomes the first argument of
    * LocationPermissionScreen.
    */
   public DeliveryDetailsLambda(Function0 onBackPress, Function0 onEndShift, int flags) {
      this.kind = 2;
      this.second = onBackPress;
      this.first = onEndShift;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerObj, Object changedObj) {
      int kind = this.kind;
      Composer composer = (Composer) composerObj;
      Integer changed = (Integer) changedObj;
      switch (kind) {
         case 0:
            {
               // Unboxing here only makes a null changed value throw, and the number itself is
               // discarded.
               changed.intValue();
               int updated = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
               DeliveryScreenKt.HistoryRow((Delivery) this.first, (Function0) this.second, composer, updated);
               return Unit.INSTANCE;
            }
         case 1:
            {
               changed.intValue();
               int updated = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
               ShiftScreens.EndShiftDialog((Function1) this.first, (Function0) this.second, composer, updated);
               return Unit.INSTANCE;
            }
         case 2:
            {
               changed.intValue();
               int updated = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
               ShiftScreens.LocationPermissionScreen((Function0) this.second, (Function0) this.first, composer, updated);
               return Unit.INSTANCE;
            }
         case 4:
            {
               // Kinds 4 and 7 call getClass() instead of intValue(). Both forms throw on a null
               // changed argument.
               changed.getClass();
               int updated = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
               // second is cast to Integer but not unboxed here, so a null value passes through to
               // SectionTitle.
               DeliveryScreenKt.SectionTitle((String) this.first, (Integer) this.second, composer, updated);
               return Unit.INSTANCE;
            }
         case 5:
            {
               changed.intValue();
               int updated = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
               ErrorScreens.ErrorDialog((ErrorState) this.first, (Function0) this.second, composer, updated);
               return Unit.INSTANCE;
            }
         case 6:
            {
               changed.intValue();
               int updated = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
               DeliveryDialogs.NotDeliveredDialog((Function2) this.first, (Function0) this.second, composer, updated);
               return Unit.INSTANCE;
            }
         case 7:
            {
               changed.getClass();
               int updated = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
               DeliveryComposables.Section((String) this.first, (Function2) this.second, composer, updated);
               return Unit.INSTANCE;
            }
         default:
            {
               changed.intValue();
               int updated = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
               // Reached for kind 3 as well as for any value outside 0 to 7, so a caller using
               // those kinds must store two Strings.
               DeliveryComposables.LabelValueRow((String) this.first, (String) this.second, composer, updated);
               return Unit.INSTANCE;
            }
      }
   }
}
