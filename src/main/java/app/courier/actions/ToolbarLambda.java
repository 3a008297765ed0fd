package app.courier.actions;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material.icons.filled.MoreVertKt;
import androidx.compose.material3.SnackbarHostKt;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

import app.courier2.Palette;
import app.courier2.TextStyles;
import app.ui.ComposeBridges;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * kind selects what invoke draws. Kinds 0 and 7 draw an icon, kinds 1 to 6 a fixed string, and
 * every other kind casts state to SnackbarHostState.
 */
public final class ToolbarLambda implements Function2 {
   public final int kind;
   public final Object state;

   /**
    * Kind 8 always lands in the default branch, which casts state to SnackbarHostState. The Palette
    * constructor must never get 8 or more, or that cast throws ClassCastException.
    */
   public ToolbarLambda(SnackbarHostState navigation) {
      this.kind = 8;
      this.state = navigation;
   }

   public ToolbarLambda(Palette palette, int kind) {
      this.kind = kind;
      this.state = palette;
   }

   @Override
   public final Object invoke(Object composerObj, Object changedObj) {
      Unit result = Unit.INSTANCE;
      Object state = this.state;
      switch (this.kind) {
         case 0:
            {
               Composer composer = (Composer) composerObj;
               // When bits 0 and 1 of changed equal 2 and the composer is skipping, the body is
               // skipped. For example, changed 6 gives 6 & 3 = 2, so it can
               // skip. Changed 7 gives 3 and always draws.
               if ((((Number) changedObj).intValue() & 3) == 2 && composer.getSkipping()) {
                  composer.skipToGroupEnd();
               } else {
                  ImageVector icon = MoreVertKt.getMoreVert(Icons.Filled.INSTANCE);
                  ComposeBridges.icon(icon, "Men\u00fc", null, ((Palette) state).ink, composer, 0);
               }
               return result;
            }
         case 1:
            {
               Composer composer = (Composer) composerObj;
               if ((((Number) changedObj).intValue() & 3) == 2 && composer.getSkipping()) {
                  composer.skipToGroupEnd();
               } else {
                  // Kinds 1 and 5 colour their label with the palette's red. All other labels use
                  // ink.
                  ComposeBridges.text("Hesab\u0131m\u0131 Sil", null, ((Palette) state).red, TextStyles.bodyLarge, composer, 0);
               }
               return result;
            }
         case 2:
            {
               Composer composer = (Composer) composerObj;
               if ((((Number) changedObj).intValue() & 3) == 2 && composer.getSkipping()) {
                  composer.skipToGroupEnd();
               } else {
                  ComposeBridges.text("Vardiya \u00f6zeti", null, ((Palette) state).ink, TextStyles.bodyLarge, composer, 0);
               }
               return result;
            }
         case 3:
            {
               Composer composer = (Composer) composerObj;
               if ((((Number) changedObj).intValue() & 3) == 2 && composer.getSkipping()) {
                  composer.skipToGroupEnd();
               } else {
                  ComposeBridges.text("Yenile", null, ((Palette) state).ink, TextStyles.bodyLarge, composer, 0);
               }
               return result;
            }
         case 4:
            {
               Composer composer = (Composer) composerObj;
               if ((((Number) changedObj).intValue() & 3) == 2 && composer.getSkipping()) {
                  composer.skipToGroupEnd();
               } else {
                  ComposeBridges.text("Vardiyay\u0131 bitir", null, ((Palette) state).ink, TextStyles.bodyLarge, composer, 0);
               }
               return result;
            }
         case 5:
            {
               Composer composer = (Composer) composerObj;
               if ((((Number) changedObj).intValue() & 3) == 2 && composer.getSkipping()) {
                  composer.skipToGroupEnd();
               } else {
                  ComposeBridges.text("\u00c7\u0131k\u0131\u015f yap", null, ((Palette) state).red, TextStyles.bodyLarge, composer, 0);
               }
               return result;
            }
         case 6:
            {
               Composer composer = (Composer) composerObj;
               if ((((Number) changedObj).intValue() & 3) == 2 && composer.getSkipping()) {
                  composer.skipToGroupEnd();
               } else {
                  ComposeBridges.text("Ayd\u0131nlatma metni", null, ((Palette) state).ink, TextStyles.bodyLarge, composer, 0);
               }
               return result;
            }
         case 7:
            {
               Composer composer = (Composer) composerObj;
               if ((((Number) changedObj).intValue() & 3) == 2 && composer.getSkipping()) {
                  composer.skipToGroupEnd();
               } else {
                  ImageVector icon = ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE);
                  ComposeBridges.icon(icon, "Geri", null, ((Palette) state).ink, composer, 0);
               }
               return result;
            }
         default:
            {
               Composer composer = (Composer) composerObj;
               if ((((Number) changedObj).intValue() & 3) == 2 && composer.getSkipping()) {
                  composer.skipToGroupEnd();
               } else {
                  // state here is the SnackbarHostState from the kind-8 constructor.
                  SnackbarHostKt.SnackbarHost((SnackbarHostState) state, null, null, composer, 0, 6);
               }
               return result;
            }
      }
   }
}
