/*
 * For kind 0, draws a fixed prefix followed by the environment's baseUrl, in the palette's ink
 * color and the bodyLarge style. Any other kind draws nothing and returns at once without reading
 * its arguments.
 */
package app.courier.actions;

import androidx.compose.runtime.Composer;

import app.courier2.Palette;
import app.courier2.TextStyles;
import app.network.client.Environment;
import app.ui.ComposeBridges;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Kind 0 reads first as an Environment and second as a Palette and draws the server label.
 */
public final class MapViewLambda implements Function2 {
   public final int kind;
   public final Object first;
   public final Object second;

   public MapViewLambda(Object first, int kind, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke(Object composerObj, Object changedObj) {
      switch (this.kind) {
         case 0:
            {
               Composer composer = (Composer) composerObj;
               // The group is skipped only when the low two bits of changed are 2 and the composer
               // is skipping. Changed 2 or 6 can skip, while 0, 1 or 3 always draws the text.
               if ((((Number) changedObj).intValue() & 3) == 2 && composer.getSkipping()) {
                  composer.skipToGroupEnd();
               } else {
                  ComposeBridges.text("Sunucu: " + ((Environment) this.first).baseUrl, null, ((Palette) this.second).ink,
                        TextStyles.bodyLarge, composer, 0);
               }
               return Unit.INSTANCE;
            }
         default:
            return Unit.INSTANCE;
      }
   }
}
