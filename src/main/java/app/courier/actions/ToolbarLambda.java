/*
 * Draws small interface pieces: two cached vector icons, six fixed text labels and a snackbar
 * host, chosen by kind, with the icons and labels colored from the Palette held in state. Every
 * branch first checks the changed argument and the composer, and when both allow it, skips its
 * whole group; otherwise it emits its content with the given composer. The icon branches share
 * static fields across all instances, so each vector path is built on the first draw of that icon
 * and reused by every later instance.
 */
package app.courier.actions;

import androidx.compose.material3.SnackbarHostKt;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;

import app.courier2.Palette;
import app.ui.ComposeBridges;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * kind selects what invoke draws. Kinds 0 and 7 build a cached vector, kinds 1 to 6 pass a fixed string
 * to textFull, and every other kind casts state to SnackbarHostState.
 */
public final class ToolbarLambda implements Function2 {
   /**
    * Shared by every ToolbarLambda and filled by the kind 0 branch on its first draw that is not
    * skipped. It stays null until then.
    */
   private static ImageVector menuIcon;
   /**
    * Follows the same pattern for kind 7: null until that branch first draws, then it holds the
    * arrow vector for the rest of the process.
    */
   private static ImageVector backIcon;

   public final int kind;
   /**
    * Cast to Palette in kinds 0 through 7, where its ink or red color is read, and to
    * SnackbarHostState in every other kind.
    */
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
      // Every branch returns this same Unit value, whether it drew or skipped.
      Unit result = Unit.INSTANCE;
      Object state = this.state;
      switch (this.kind) {
         case 0:
            {
               Composer composer = (Composer) composerObj;
               // When bits 0 and 1 of changed equal 2 and getSkipping() is true, the body is
               // skipped and only skipToGroupEnd() runs. For example, changed 6 gives 6 & 3 = 2, so it can
               // skip. Changed 7 gives 3 and always draws.
               if ((((Number) changedObj).intValue() & 3) == 2 && composer.getSkipping()) {
                  composer.skipToGroupEnd();
               } else {
                  // The icon vector is built once and cached.
                  ImageVector icon = menuIcon;
                  // Once menuIcon is non-null this builder never runs again in the process. Edits
                  // to the path therefore show only while that static field is still empty.
                  if (icon == null) {
                     // Passes the icon name, four sizes of 24 and false as the last boolean. The
                     // back icon passes true there, the only builder argument that differs between
                     // the two icons.
                     ImageVector.Builder builder = ComposeBridges.imageVectorBuilder("Filled.MoreVert", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                                          // One fill color is packed into a long here and applied
                                          // to the whole path by addPath below.
                                          long fill = ColorKt.Color(0xFF000000L);
                     PathBuilder path = new PathBuilder();
                     // Three closed subpaths, each a circle of radius 2 drawn as four relative
                     // curves. The first starts at (12, 8) and curves to (14, 6), so it is
                     // centered on (12, 6), and the next two are centered on (12, 12) and (12,
                     // 18).
                     path.moveTo(12.0F, 8.0F);
                     path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                     path.reflectiveCurveToRelative(-0.9F, -2.0F, -2.0F, -2.0F);
                     path.reflectiveCurveToRelative(-2.0F, 0.9F, -2.0F, 2.0F);
                     path.reflectiveCurveToRelative(0.9F, 2.0F, 2.0F, 2.0F);
                     path.close();
                     path.moveTo(12.0F, 10.0F);
                     path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                     path.reflectiveCurveToRelative(0.9F, 2.0F, 2.0F, 2.0F);
                     path.reflectiveCurveToRelative(2.0F, -0.9F, 2.0F, -2.0F);
                     path.reflectiveCurveToRelative(-0.9F, -2.0F, -2.0F, -2.0F);
                     path.close();
                     path.moveTo(12.0F, 16.0F);
                     path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                     path.reflectiveCurveToRelative(0.9F, 2.0F, 2.0F, 2.0F);
                     path.reflectiveCurveToRelative(2.0F, -0.9F, 2.0F, -2.0F);
                     path.reflectiveCurveToRelative(-0.9F, -2.0F, -2.0F, -2.0F);
                     path.close();
                     // The path nodes must be added before build() so that they are part of the
                     // vector stored in the cache.
                     ComposeBridges.addPath(builder, path.getNodes(), fill);
                     icon = builder.build();
                     menuIcon = icon;
                  }
                  // The palette's ink is the only per-instance value here. The vector comes from
                  // the static cache, so instances with different palettes share it.
                  ComposeBridges.iconFull(icon, "Men\u00fc", null, ((Palette) state).ink, composer, 48, 4);
               }
               return result;
            }
         case 1:
            {
               Composer composer = (Composer) composerObj;
               if ((((Number) changedObj).intValue() & 3) == 2 && composer.getSkipping()) {
                  composer.skipToGroupEnd();
               } else {
                  // Kinds 1 and 5 use the palette's red color, while kinds 2, 3, 4 and 6 use ink
                  // with otherwise identical textFull arguments.
                  ComposeBridges.textFull("Hesab\u0131m\u0131 Sil", null, ((Palette) state).red, 0L, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
               }
               return result;
            }
         case 2:
            {
               Composer composer = (Composer) composerObj;
               if ((((Number) changedObj).intValue() & 3) == 2 && composer.getSkipping()) {
                  composer.skipToGroupEnd();
               } else {
                  ComposeBridges.textFull("Vardiya \u00f6zeti", null, ((Palette) state).ink, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 6, 0, 131066);
               }
               return result;
            }
         case 3:
            {
               Composer composer = (Composer) composerObj;
               if ((((Number) changedObj).intValue() & 3) == 2 && composer.getSkipping()) {
                  composer.skipToGroupEnd();
               } else {
                  ComposeBridges.textFull("Yenile", null, ((Palette) state).ink, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, null, composer, 6, 0, 131066);
               }
               return result;
            }
         case 4:
            {
               Composer composer = (Composer) composerObj;
               if ((((Number) changedObj).intValue() & 3) == 2 && composer.getSkipping()) {
                  composer.skipToGroupEnd();
               } else {
                  ComposeBridges.textFull("Vardiyay\u0131 bitir", null, ((Palette) state).ink, 0L, null, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, null, composer, 6, 0, 131066);
               }
               return result;
            }
         case 5:
            {
               Composer composer = (Composer) composerObj;
               if ((((Number) changedObj).intValue() & 3) == 2 && composer.getSkipping()) {
                  composer.skipToGroupEnd();
               } else {
                  ComposeBridges.textFull("\u00c7\u0131k\u0131\u015f yap", null, ((Palette) state).red, 0L, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
               }
               return result;
            }
         case 6:
            {
               Composer composer = (Composer) composerObj;
               if ((((Number) changedObj).intValue() & 3) == 2 && composer.getSkipping()) {
                  composer.skipToGroupEnd();
               } else {
                  ComposeBridges.textFull("Ayd\u0131nlatma metni", null, ((Palette) state).ink, 0L, null, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, null, composer, 6, 0, 131066);
               }
               return result;
            }
         case 7:
            {
               Composer composer = (Composer) composerObj;
               if ((((Number) changedObj).intValue() & 3) == 2 && composer.getSkipping()) {
                  composer.skipToGroupEnd();
               } else {
                  // The icon vector is built once and cached.
                  ImageVector icon = backIcon;
                  // As with the menu icon, backIcon is filled once and then reused. The
                  // path below runs only on the first draw while it is empty.
                  if (icon == null) {
                     ImageVector.Builder builder = ComposeBridges.imageVectorBuilder("AutoMirrored.Filled.ArrowBack", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0,
                           true, 96);
                                          long fill = ColorKt.Color(0xFF000000L);
                     PathBuilder path = new PathBuilder();
                     // Traces from (20, 11) to (7.83, 11), out to (13.42, 5.41) and (12, 4), to
                     // the tip at (4, 12), then to (12, 20) and (13.41, 18.59), along y 13 to (20,
                     // 13), and up 2 back to the start.
                     path.moveTo(20.0F, 11.0F);
                     path.horizontalLineTo(7.83F);
                     path.lineToRelative(5.59F, -5.59F);
                     path.lineTo(12.0F, 4.0F);
                     path.lineToRelative(-8.0F, 8.0F);
                     path.lineToRelative(8.0F, 8.0F);
                     path.lineToRelative(1.41F, -1.41F);
                     path.lineTo(7.83F, 13.0F);
                     path.horizontalLineTo(20.0F);
                     path.verticalLineToRelative(-2.0F);
                     path.close();
                     ComposeBridges.addPath(builder, path.getNodes(), fill);
                     // Assigns the local and the static field in one step, so the draw below uses
                     // the vector that was just stored.
                     icon = backIcon = builder.build();
                  }
                  // Like the menu icon, this icon always takes ink and never red.
                  ComposeBridges.iconFull(icon, "Geri", null, ((Palette) state).ink, composer, 48, 4);
               }
               return result;
            }
         default:
            {
               Composer composer = (Composer) composerObj;
               // Uses the same skip test as the other branches, so a kind-8 instance also stops
               // emitting the host while the composer is skipping and the low bits are 2.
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
