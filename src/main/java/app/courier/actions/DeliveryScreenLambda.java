/*
 * Captures the fourteen arguments of a MainMenu call, together with two changed words, and replays
 * the call when invoked with a Composer. MainMenu receives two changed values. Both stored words
 * go through updateChangedFlags before the call, but only the first has bit 0 forced on. The
 * Integer passed to invoke is unboxed, so it throws on null, and is otherwise unused.
 */
package app.courier.actions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.network.client.Environment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DeliveryScreenLambda implements Function2 {
   public final boolean enabled;
   public final Function0 onStart;
   public final Function0 onStop;
   public final Function0 onPause;
   public final Function0 onResume;
   public final Function0 onDestroy;
   public final Function0 onError;
   public final Environment config;
   public final boolean visible;
   public final Function0 onBack;
   public final Function0 onRefresh;
   public final Function0 onSummary;
   public final Function0 onReload;
   public final Function0 onPrivacy;
   public final int changed;
   /**
    * Second changed word, forwarded with no bit added. It pairs with changed to form the two
    * changed values MainMenu receives after the composer.
    */
   public final int changed2;

   public DeliveryScreenLambda(boolean enabled, Function0 onStart, Function0 onStop, Function0 onPause, Function0 onResume, Function0 onDestroy, Function0 onError, Environment config, boolean visible, Function0 onBack,
         Function0 onRefresh, Function0 onSummary, Function0 onReload, Function0 onPrivacy, int changed, int changed2) {
      this.enabled = enabled;
      this.onStart = onStart;
      this.onStop = onStop;
      this.onPause = onPause;
      this.onResume = onResume;
      this.onDestroy = onDestroy;
      this.onError = onError;
      this.config = config;
      this.visible = visible;
      this.onBack = onBack;
      this.onRefresh = onRefresh;
      this.onSummary = onSummary;
      this.onReload = onReload;
      this.onPrivacy = onPrivacy;
      this.changed = changed;
      this.changed2 = changed2;
   }

   @Override
   public final Object invoke(Object composerObj, Object changedObj) {
      Composer composer = (Composer) composerObj;
      ((Integer) changedObj).intValue();
      // Bit 0 is set only on this first word. For example, a stored changed of 4 reaches
      // updateChangedFlags as 5.
      int updated = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
      // No | 1 here, so a changed2 of 4 reaches updateChangedFlags as 4, while the same 4 in
      // changed would arrive as 5.
      int updated2 = RecomposeScopeImplKt.updateChangedFlags(this.changed2);
      DeliveryScreenKt.MainMenu(this.enabled, this.onStart, this.onStop, this.onPause, this.onResume, this.onDestroy, this.onError, this.config, this.visible, this.onBack, this.onRefresh, this.onSummary, this.onReload, this.onPrivacy, composer, updated, updated2);
      return Unit.INSTANCE;
   }
}
