package app.courier.actions;

import D.x0_2;

import H.X0_2;

import app.courier2.Palette;

/**
 * kind selects what h draws. Kinds 0 and 7 build a cached vector, kinds 1 to 6 pass a fixed string
 * to x0_2.b, and every other kind casts state to D.C_2.
 */
public final class ToolbarLambda implements R3.e_2 {
   public final int kind;
   public final Object state;

   /**
    * Kind 8 always lands in the default branch, which casts state to D.C_2. The Palette
    * constructor must never get 8 or more, or that cast throws ClassCastException.
    */
   public ToolbarLambda(D.C_2 navigation) {
      this.kind = 8;
      P.a_2 content = s3.b_2.a;
      this.state = navigation;
   }

   public ToolbarLambda(Palette palette, int kind) {
      this.kind = kind;
      this.state = palette;
   }

   @Override
   public final Object h(Object composerObj, Object changedObj) {
      E3.z result = E3.z.a;
      Object state = this.state;
      switch (this.kind) {
         case 0:
            {
               H.q_2 composer = (H.q_2) composerObj;
               // When bits 0 and 1 of changed equal 2 and composer.C() is true, the body is
               // skipped and only P() runs. For example, changed 6 gives 6 & 3 = 2, so it can
               // skip. Changed 7 gives 3 and always draws.
               if ((((Number) changedObj).intValue() & 3) == 2 && composer.C()) {
                  composer.P();
               } else {
                  // The icon vector is built once and cached.
                  g0.f_2 icon = a.a_2.a;
                  // Once a.a_2.a is non-null this builder never runs again in the process. Edits
                  // to the path therefore show only while that static field is still empty.
                  if (icon == null) {
                     g0.e_2 builder = new g0.e_2("Filled.MoreVert", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                     int fillType = g0.G_2.a;
                     app.graphics.M_2 fill = new app.graphics.M_2(a0.r_2.b);
                     X0_2 path = new X0_2(1);
                     path.j(12.0F, 8.0F);
                     path.e(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                     path.k(-0.9F, -2.0F, -2.0F, -2.0F);
                     path.k(-2.0F, 0.9F, -2.0F, 2.0F);
                     path.k(0.9F, 2.0F, 2.0F, 2.0F);
                     path.c();
                     path.j(12.0F, 10.0F);
                     path.e(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                     path.k(0.9F, 2.0F, 2.0F, 2.0F);
                     path.k(2.0F, -0.9F, 2.0F, -2.0F);
                     path.k(-0.9F, -2.0F, -2.0F, -2.0F);
                     path.c();
                     path.j(12.0F, 16.0F);
                     path.e(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                     path.k(0.9F, 2.0F, 2.0F, 2.0F);
                     path.k(2.0F, -0.9F, 2.0F, -2.0F);
                     path.k(-0.9F, -2.0F, -2.0F, -2.0F);
                     path.c();
                     g0.e_2.a(builder, path.a, fill);
                     icon = builder.b();
                     a.a_2.a = icon;
                  }
                  D.Q_2.a(icon, "Men\u00fc", null, ((Palette) state).ink, composer, 48, 4);
               }
               return result;
            }
         case 1:
            {
               H.q_2 composer = (H.q_2) composerObj;
               if ((((Number) changedObj).intValue() & 3) == 2 && composer.C()) {
                  composer.P();
               } else {
                  // Kinds 1 and 5 colour their label with the palette's red. All other labels use
                  // ink.
                  x0_2.b("Hesab\u0131m\u0131 Sil", null, ((Palette) state).red, 0L, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
               }
               return result;
            }
         case 2:
            {
               H.q_2 composer = (H.q_2) composerObj;
               if ((((Number) changedObj).intValue() & 3) == 2 && composer.C()) {
                  composer.P();
               } else {
                  x0_2.b("Vardiya \u00f6zeti", null, ((Palette) state).ink, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 6, 0, 131066);
               }
               return result;
            }
         case 3:
            {
               H.q_2 composer = (H.q_2) composerObj;
               if ((((Number) changedObj).intValue() & 3) == 2 && composer.C()) {
                  composer.P();
               } else {
                  x0_2.b("Yenile", null, ((Palette) state).ink, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, null, composer, 6, 0, 131066);
               }
               return result;
            }
         case 4:
            {
               H.q_2 composer = (H.q_2) composerObj;
               if ((((Number) changedObj).intValue() & 3) == 2 && composer.C()) {
                  composer.P();
               } else {
                  x0_2.b("Vardiyay\u0131 bitir", null, ((Palette) state).ink, 0L, null, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, null, composer, 6, 0, 131066);
               }
               return result;
            }
         case 5:
            {
               H.q_2 composer = (H.q_2) composerObj;
               if ((((Number) changedObj).intValue() & 3) == 2 && composer.C()) {
                  composer.P();
               } else {
                  x0_2.b("\u00c7\u0131k\u0131\u015f yap", null, ((Palette) state).red, 0L, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
               }
               return result;
            }
         case 6:
            {
               H.q_2 composer = (H.q_2) composerObj;
               if ((((Number) changedObj).intValue() & 3) == 2 && composer.C()) {
                  composer.P();
               } else {
                  x0_2.b("Ayd\u0131nlatma metni", null, ((Palette) state).ink, 0L, null, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, null, composer, 6, 0, 131066);
               }
               return result;
            }
         case 7:
            {
               H.q_2 composer = (H.q_2) composerObj;
               if ((((Number) changedObj).intValue() & 3) == 2 && composer.C()) {
                  composer.P();
               } else {
                  // The icon vector is built once and cached.
                  g0.f_2 icon = app.login.O_2.a;
                  // As with the menu icon, app.login.O_2.a is filled once and then reused. The
                  // path below runs only on the first draw while it is empty.
                  if (icon == null) {
                     g0.e_2 builder = new g0.e_2("AutoMirrored.Filled.ArrowBack", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0,
                           true, 96);
                     int fillType = g0.G_2.a;
                     app.graphics.M_2 fill = new app.graphics.M_2(a0.r_2.b);
                     X0_2 path = new X0_2(1);
                     path.j(20.0F, 11.0F);
                     path.f(7.83F);
                     path.i(5.59F, -5.59F);
                     path.h(12.0F, 4.0F);
                     path.i(-8.0F, 8.0F);
                     path.i(8.0F, 8.0F);
                     path.i(1.41F, -1.41F);
                     path.h(7.83F, 13.0F);
                     path.f(20.0F);
                     path.n(-2.0F);
                     path.c();
                     g0.e_2.a(builder, path.a, fill);
                     icon = app.login.O_2.a = builder.b();
                  }
                  D.Q_2.a(icon, "Geri", null, ((Palette) state).ink, composer, 48, 4);
               }
               return result;
            }
         default:
            {
               H.q_2 composer = (H.q_2) composerObj;
               if ((((Number) changedObj).intValue() & 3) == 2 && composer.C()) {
                  composer.P();
               } else {
                  // state here is the D.C_2 from the kind-8 constructor.
                  P.a_2 content = s3.b_2.a;
                  D.U_2.a((D.C_2) state, null, null, composer, 0);
               }
               return result;
            }
      }
   }
}
