package app.courier.actions;

import D.x0_2;

import H.k0_2;

import app.login.U4;

import t0.j0_2;

import app.courier2.Palette;
import app.network.client.Environment;

/**
 * Kind 0 reads first as an Environment and second as a Palette. Any other kind reads first as
 * h3.W_2 map state and second as the R3.e_2 content passed to H.d_2.a.
 */
public final class MapViewLambda implements R3.e_2 {
   public final int kind;
   public final Object first;
   public final Object second;

   public MapViewLambda(Object first, int kind, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object h(Object composerObj, Object changedObj) {
      switch (this.kind) {
         case 0:
            {
               H.q_2 composer = (H.q_2) composerObj;
               if ((((Number) changedObj).intValue() & 3) == 2 && composer.C()) {
                  composer.P();
               } else {
                  x0_2.b(n.W_2.f("Sunucu: ", ((Environment) this.first).baseUrl), null, ((Palette) this.second).ink, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
               }
               return E3.z.a;
            }
         default:
            {
               H.q_2 composer = (H.q_2) composerObj;
               if ((((Number) changedObj).intValue() & 3) == 2 && composer.C()) {
                  composer.P();
               } else {
                  // This group stays open until the final q(false), which comes after q(true).
                  // Each U(...) in this method needs exactly one matching q(false).
                  composer.U(-2039993954);
                  A2.f_2 applier = composer.a;
                  h3.p_2 mapApplier = (h3.p_2) applier;
                  h3.W_2 mapState = (h3.W_2) this.first;
                  // This is applied only while a holds true. Nothing in this branch undoes it when
                  // a later turns false.
                  if ((Boolean) mapState.a.getValue()) {
                     mapApplier.e.setImportantForAccessibility(4);
                  }
                  N0.b_2 density = (N0.b_2) composer.k(j0_2.f);
                  N0.k_2 layoutDirection = (N0.k_2) composer.k(j0_2.l);
                  // Remembers the node factory until the state, map, density or layout direction change.
                  composer.U(-513396093);
                  boolean stateChanged = composer.f(mapState);
                  m2.a_2 map = mapApplier.d;
                  // The | operator is used rather than ||, so every f and h call runs. All four
                  // inputs are recorded even when an earlier one already reports a change.
                  boolean invalid = stateChanged | composer.h(map) | composer.f(density) | composer.f(layoutDirection);
                  Object remembered = composer.L();
                  // H.m_2.a marks an empty slot, so the first pass always builds h3.S_2 and stores
                  // it with d0.
                  if (invalid || remembered == H.m_2.a) {
                     remembered = new h3.S_2(mapState, map, density, layoutDirection);
                     composer.d0(remembered);
                  }
                  R3.a_2 factory = (R3.a_2) remembered;
                  // Closes the group opened by U(-513396093) around the remember step.
                  composer.q(false);
                  if (!(applier instanceof h3.p_2)) {
                     H.d_2.F();
                     throw null;
                  }
                  composer.Q(125, null, 1, null);
                  composer.q = true;
                  // factory is used only on the M branch. Otherwise g0() runs and the remembered
                  // factory is left unused here.
                  if (composer.M) {
                     composer.l(factory);
                  } else {
                     composer.g0();
                  }
                  // Pushes the current map state into the node.
                  H.d_2.V(composer, h3.U_2.f, density);
                  H.d_2.V(composer, h3.U_2.h, layoutDirection);
                  Object value = (String) mapState.b.getValue();
                  H.d_2.V(composer, h3.U_2.i, value);
                  value = (r.G_2) mapState.d.getValue();
                  // The h3.T_2 tags 0 to 21 each appear once in these calls. 16 is for d and 17 is
                  // for null. 18 to 21 and 0 to 4 cover a(), 5 covers h, and 6 to 15 cover b(). A
                  // new property needs an unused tag.
                  H.d_2.V(composer, new h3.T_2(map, 16), value);
                  if (mapState.e.getValue() != null) {
                     throw new ClassCastException();
                  }
                  H.d_2.S(composer, new h3.T_2(map, 17), null);
                  value = mapState.a().a;
                  H.d_2.S(composer, new h3.T_2(map, 18), value);
                  value = mapState.a().b;
                  H.d_2.S(composer, new h3.T_2(map, 19), value);
                  value = mapState.a().c;
                  H.d_2.S(composer, new h3.T_2(map, 20), value);
                  value = mapState.a().d;
                  H.d_2.S(composer, new h3.T_2(map, 21), value);
                  value = mapState.a().e;
                  H.d_2.S(composer, new h3.T_2(map, 0), value);
                  value = mapState.a().f;
                  H.d_2.S(composer, new h3.T_2(map, 1), value);
                  value = mapState.a().g;
                  H.d_2.S(composer, new h3.T_2(map, 2), value);
                  value = mapState.a().h;
                  H.d_2.S(composer, new h3.T_2(map, 3), value);
                  value = mapState.a().i;
                  H.d_2.S(composer, new h3.T_2(map, 4), value);
                  value = (Integer) mapState.h.getValue();
                  H.d_2.S(composer, new h3.T_2(map, 5), value);
                  value = mapState.b().a;
                  H.d_2.S(composer, new h3.T_2(map, 6), value);
                  value = mapState.b().b;
                  H.d_2.S(composer, new h3.T_2(map, 7), value);
                  value = mapState.b().c;
                  H.d_2.S(composer, new h3.T_2(map, 8), value);
                  value = mapState.b().d;
                  H.d_2.S(composer, new h3.T_2(map, 9), value);
                  value = mapState.b().e;
                  H.d_2.S(composer, new h3.T_2(map, 10), value);
                  value = mapState.b().f;
                  H.d_2.S(composer, new h3.T_2(map, 11), value);
                  value = mapState.b().g;
                  H.d_2.S(composer, new h3.T_2(map, 12), value);
                  value = mapState.b().h;
                  H.d_2.S(composer, new h3.T_2(map, 13), value);
                  value = mapState.b().i;
                  H.d_2.S(composer, new h3.T_2(map, 14), value);
                  value = mapState.b().j;
                  H.d_2.S(composer, new h3.T_2(map, 15), value);
                  k0_2 cameraState = mapState.c;
                  value = (h3.d_2) cameraState.getValue();
                  H.d_2.V(composer, h3.U_2.g, value);
                  composer.q(true);
                  composer.q(false);
                  // U4.c runs after both groups are closed and before the content lambda gets the
                  // camera value.
                  U4.c(0, composer);
                  H.d_2.a(h3.e_2.a.a((h3.d_2) cameraState.getValue()), (R3.e_2) this.second, composer, 8);
               }
               return E3.z.a;
            }
      }
   }
}
