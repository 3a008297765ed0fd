package app.login;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.HorizontalAlignElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.courier.actions.ConsentSubmitAction;
import app.courier.actions.DefaultValueProvider;
import app.courier.actions.FlagDispatcher;
import app.courier.actions.MultiActionRunner;
import app.courier.actions.StateToggleAction;
import app.courier.session.AppServices;
import app.courier.session.BannerMode;
import app.courier.session.CourierAuth;
import app.courier.session.SessionManager;
import app.courier.session.VersionGate;
import app.courier2.DialogButtonContent;
import app.courier2.Dimens;
import app.courier2.Palette;
import app.courier2.PaletteLocals;
import app.courier2.ProfileLoadEffect;
import app.courier2.Screen;
import app.courier2.ScreenContent;
import app.courier2.ScreenLauncher;
import app.courier2.Spacing;
import app.courier2.TextStyles;
import app.maps.compose.MapCallbackSwitch;
import app.network.client.ClientConfig;
import app.push.VibrationAlerter;

import com.zalnonor.kurye.domain.Courier;

import java.util.ArrayList;

public abstract class GateScreens {
    /**
     * Consent gate: shows the heading text, an acknowledgement checkbox row, a confirm button and
     * a logout button. The checkbox value and the submitting flag are both passed to the confirm
     * button on every pass.
     */
    public static final void ConsentScreen(int changed, H.q_2 composerImpl) {
        composerImpl.W(-675245921);
        if (changed == 0 && composerImpl.C()) {
            composerImpl.P();
        } else {
            SessionManager.Companion.getClass();
            SessionManager sessionManager = AppServices.requireInstance();
            Object scopeSlot = composerImpl.L();
            H.X_2 empty = H.m_2.a;
            if (scopeSlot == empty) {
                i4.c_2 rememberCoroutineScope = H.d_2.y(composerImpl);
                H.z scopeHolder = new H.z(rememberCoroutineScope);
                composerImpl.d0(scopeHolder);
                scopeSlot = scopeHolder;
            }
            i4.c_2 coroutineScope = ((H.z) scopeSlot).e;
            composerImpl.U(1799256111);
            // This block keeps three separate states for the screen. Checked and submitting start
            // as false, and the error starts as null, so a fresh screen shows no error and nothing
            // in progress.
            Object checkedSlot = composerImpl.L();
            H.X_2 policy = H.X_2.j;
            if (checkedSlot == empty) {
                checkedSlot = H.d_2.L(Boolean.FALSE, policy);
                composerImpl.d0(checkedSlot);
            }
            H.d0_2 mutableState = (H.d0_2) checkedSlot;
            Object submittingSlot = C4.b_2.e(composerImpl, false, 1799257743);
            if (submittingSlot == empty) {
                submittingSlot = H.d_2.L(Boolean.FALSE, policy);
                composerImpl.d0(submittingSlot);
            }
            H.d0_2 mutableState2 = (H.d0_2) submittingSlot;
            Object errorSlot = C4.b_2.e(composerImpl, false, 1799259415);
            if (errorSlot == empty) {
                errorSlot = H.d_2.L(null, policy);
                composerImpl.d0(errorSlot);
            }
            H.d0_2 mutableState3 = (H.d0_2) errorSlot;
            composerImpl.q(false);
            composerImpl.U(907296805);
            Palette palette = (Palette) composerImpl.k(PaletteLocals.localPalette);
            composerImpl.q(false);
            T.m_2 modifierCompanion = T.m_2.a;
            T.p_2 rootModifier = r.c_2.e(r.c_2.f(androidx.compose.foundation.layout.b_2.b));
            r.g_2 topArrangement = r.j_2.c;
            T.f_2 startAlignment = T.b_2.q;
            r.t_2 rootPolicy = r.r_2.a(topArrangement, startAlignment, composerImpl, 0);
            int hashCode = composerImpl.N;
            H.o0_2 compositionLocalMap = composerImpl.m();
            T.p_2 rootMaterialized = T.a_2.d(composerImpl, rootModifier);
            s0.j_2.d.getClass();
            s0.n_2 nodeFactory = s0.i_2.b;
            composerImpl.X();
            if (composerImpl.M) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.g0();
            }
            s0.h_2 setMeasurePolicy = s0.i_2.e;
            H.d_2.S(composerImpl, setMeasurePolicy, rootPolicy);
            s0.h_2 setLocalMap = s0.i_2.d;
            H.d_2.S(composerImpl, setLocalMap, compositionLocalMap);
            s0.h_2 setCompositeHash = s0.i_2.f;
            if (composerImpl.M || !S3.i_2.a(composerImpl.L(), hashCode)) {
                C4.b_2.q(hashCode, composerImpl, hashCode, setCompositeHash);
            }
            s0.h_2 setModifier = s0.i_2.c;
            H.d_2.S(composerImpl, setModifier, rootMaterialized);
            // Scrollable header with logo and consent text
            T.p_2 scrollModifier = g2.n5.b(r.u_2.b(), g2.n5.a(composerImpl));
            float screenPadding = Spacing.screenPadding;
            float sectionGap = Spacing.sectionGap;
            T.p_2 headerModifier = androidx.compose.foundation.layout.b_2.h(scrollModifier, screenPadding, sectionGap);
            r.t_2 headerPolicy = n.W_2.i(sectionGap, startAlignment, composerImpl, 6);
            int hashCode2 = composerImpl.N;
            H.o0_2 compositionLocalMap2 = composerImpl.m();
            T.p_2 headerMaterialized = T.a_2.d(composerImpl, headerModifier);
            composerImpl.X();
            if (composerImpl.M) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.g0();
            }
            H.d_2.S(composerImpl, setMeasurePolicy, headerPolicy);
            H.d_2.S(composerImpl, setLocalMap, compositionLocalMap2);
            if (composerImpl.M || !S3.i_2.a(composerImpl.L(), hashCode2)) {
                C4.b_2.q(hashCode2, composerImpl, hashCode2, setCompositeHash);
            }
            H.d_2.S(composerImpl, setModifier, headerMaterialized);
            float headerBottom = Spacing.headerBottom;
            CommonUi.AppLogo(androidx.compose.foundation.layout.b_2.j(modifierCompanion, 0.0F, 0.0F, 0.0F, headerBottom, 7),
                    composerImpl, 6, 0);
            ConsentTexts.Heading(0, composerImpl);
            composerImpl.q(true);
            // Footer with checkbox row and action buttons
            T.p_2 footerModifier = androidx.compose.foundation.layout.b_2.j(androidx.compose.foundation.layout.b_2.i(
                    modifierCompanion, screenPadding, 0.0F, 2), 0.0F, 0.0F, 0.0F, headerBottom, 7);
            float itemGap = Spacing.itemGap;
            r.t_2 footerPolicy = n.W_2.i(itemGap, startAlignment, composerImpl, 6);
            int hashCode3 = composerImpl.N;
            H.o0_2 compositionLocalMap3 = composerImpl.m();
            T.p_2 footerMaterialized = T.a_2.d(composerImpl, footerModifier);
            composerImpl.X();
            if (composerImpl.M) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.g0();
            }
            H.d_2.S(composerImpl, setMeasurePolicy, footerPolicy);
            H.d_2.S(composerImpl, setLocalMap, compositionLocalMap3);
            if (composerImpl.M || !S3.i_2.a(composerImpl.L(), hashCode3)) {
                C4.b_2.q(hashCode3, composerImpl, hashCode3, setCompositeHash);
            }
            H.d_2.S(composerImpl, setModifier, footerMaterialized);
            CommonUi.InfoCard(null, composerImpl, 0);
            float rowMinHeight = Dimens.rowMinHeight;
            FillElement fillMaxWidth = androidx.compose.foundation.layout.b_2.a;
            T.p_2 rowModifier = androidx.compose.foundation.layout.b_2.e(fillMaxWidth, rowMinHeight, Float.NaN);
            composerImpl.U(95784545);
            Object toggleSlot = composerImpl.L();
            if (toggleSlot == empty) {
                // The toggle action captures only the checked state object, which is created once
                // above. Nothing it holds changes between passes, so it is never rebuilt.
                toggleSlot = new StateToggleAction(mutableState, 25);
                composerImpl.d0(toggleSlot);
            }
            R3.a_2 toggleChecked = (R3.a_2) toggleSlot;
            composerImpl.q(false);
            // The click handler sits on the whole row, so tapping the label text toggles the
            // checkbox just as tapping the icon does.
            T.p_2 clickableRow = androidx.compose.foundation.a_2.d(rowModifier, false, null, toggleChecked, 7);
            T.g_2 centerVertically = T.b_2.n;
            r.L_2 rowPolicy = r.K_2.a(r.j_2.a, centerVertically, composerImpl, 48);
            int hashCode4 = composerImpl.N;
            H.o0_2 compositionLocalMap4 = composerImpl.m();
            T.p_2 rowMaterialized = T.a_2.d(composerImpl, clickableRow);
            composerImpl.X();
            if (composerImpl.M) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.g0();
            }
            H.d_2.S(composerImpl, setMeasurePolicy, rowPolicy);
            H.d_2.S(composerImpl, setLocalMap, compositionLocalMap4);
            if (composerImpl.M || !S3.i_2.a(composerImpl.L(), hashCode4)) {
                C4.b_2.q(hashCode4, composerImpl, hashCode4, setCompositeHash);
            }
            H.d_2.S(composerImpl, setModifier, rowMaterialized);
            // Checkbox icon, built once and cached
            g0.f_2 checkboxIcon;
            // The icon follows the checked state on every pass. Each variant is built the first
            // time it is needed and stored in a static field, so later passes and later instances
            // of this screen reuse that same object instead of rebuilding the path.
            if ((Boolean) mutableState.getValue()) {
                checkboxIcon = D4.d_2.a;
                if (checkboxIcon == null) {
                    g0.e_2 iconBuilder = new g0.e_2("Filled.CheckBox", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int fillType = g0.G_2.a;
                    app.graphics.M_2 fill = new app.graphics.M_2(a0.r_2.b);
                    H.X0_2 path = new H.X0_2(1);
                    path.j(19.0F, 3.0F);
                    path.h(5.0F, 3.0F);
                    path.e(-1.11F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                    path.n(14.0F);
                    path.e(0.0F, 1.1F, 0.89F, 2.0F, 2.0F, 2.0F);
                    path.g(14.0F);
                    path.e(1.11F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                    path.h(21.0F, 5.0F);
                    path.e(0.0F, -1.1F, -0.89F, -2.0F, -2.0F, -2.0F);
                    path.c();
                    path.j(10.0F, 17.0F);
                    path.i(-5.0F, -5.0F);
                    path.i(1.41F, -1.41F);
                    path.h(10.0F, 14.17F);
                    path.i(7.59F, -7.59F);
                    path.h(19.0F, 8.0F);
                    path.i(-9.0F, 9.0F);
                    path.c();
                    g0.e_2.a(iconBuilder, path.a, fill);
                    checkboxIcon = iconBuilder.b();
                    D4.d_2.a = checkboxIcon;
                }
            } else {
                checkboxIcon = D4.l_2.a;
                if (checkboxIcon == null) {
                    // This uses the same size arguments as the checked icon, so switching between
                    // the two does not change the row's layout.
                    g0.e_2 iconBuilder = new g0.e_2("Filled.CheckBoxOutlineBlank", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0,
                            false, 96);
                    int fillType = g0.G_2.a;
                    app.graphics.M_2 fill = new app.graphics.M_2(a0.r_2.b);
                    H.X0_2 path = new H.X0_2(1);
                    path.j(19.0F, 5.0F);
                    path.n(14.0F);
                    path.f(5.0F);
                    path.m(5.0F);
                    path.g(14.0F);
                    ArrayList pathNodes = path.a;
                    pathNodes.add(new g0.v_2(0.0F, -2.0F));
                    path.f(5.0F);
                    path.e(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                    path.n(14.0F);
                    path.e(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                    path.g(14.0F);
                    path.e(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                    path.m(5.0F);
                    path.e(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                    path.c();
                    g0.e_2.a(iconBuilder, pathNodes, fill);
                    checkboxIcon = iconBuilder.b();
                    D4.l_2.a = checkboxIcon;
                }
            }
            D.Q_2.a(checkboxIcon, null, null, palette.accent, composerImpl, 48, 4);
            r.c_2.a(composerImpl, androidx.compose.foundation.layout.b_2.q(itemGap));
            B0.J_2 bodyStyle = TextStyles.body;
            long accentColor = palette.accent;
            H.Y0_2 checkedState = mutableState;
            D.x0_2.b("Kurye Ayd\u0131nlatma Metni\u2019ni okudum ve anlad\u0131m.", null, accentColor, 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composerImpl, 6, 1572864, 65530);
            composerImpl.q(true);
            ErrorMessages.ErrorBanner((String) mutableState3.getValue(), composerImpl, 0);
            composerImpl.U(95799082);
            boolean scopeChanged = composerImpl.h(coroutineScope);
            CourierAuth courierAuth = sessionManager.auth;
            // The single | evaluates both checks on every pass instead of stopping after the
            // first. The submit action is rebuilt when either check reports a change or when
            // nothing has been stored yet.
            boolean submitInvalid = scopeChanged | composerImpl.h(courierAuth);
            Object submitSlot = composerImpl.L();
            if (submitInvalid || submitSlot == empty) {
                // The submit action is handed the submitting and error states themselves, not
                // their current values. The same objects are then read below for the button and
                // the error banner.
                composerImpl.d0(submitSlot = new ConsentSubmitAction(coroutineScope, courierAuth, mutableState2,
                        mutableState3, 4));
            }
            R3.a_2 onSubmit = (R3.a_2) submitSlot;
            composerImpl.q(false);
            CommonUi.PrimaryButton("Onayl\u0131yorum", onSubmit, null, (Boolean) checkedState.getValue(),
                    (Boolean) mutableState2.getValue(), 0.0F, composerImpl, 6, 36);
            composerImpl.U(95813264);
            // This uses the same rebuild rule as the submit action. The logout launcher must be
            // rebuilt whenever the scope or the auth object changes, because it captures both.
            boolean logoutInvalid = composerImpl.h(coroutineScope) | composerImpl.h(courierAuth);
            Object logoutSlot = composerImpl.L();
            if (logoutInvalid || logoutSlot == empty) {
                logoutSlot = new ScreenLauncher(coroutineScope, courierAuth, 0);
                composerImpl.d0(logoutSlot);
            }
            R3.a_2 onLogout = (R3.a_2) logoutSlot;
            composerImpl.q(false);
            CommonUi.SecondaryTextButton("\u00c7\u0131k\u0131\u015f yap", onLogout, palette.danger, fillMaxWidth, null,
                    false, composerImpl, 3078, 48);
            composerImpl.q(true);
            composerImpl.q(true);
        }
        H.t0_2 scopeUpdate = composerImpl.u();
        if (scopeUpdate != null) {
            scopeUpdate.d = new FlagDispatcher(changed, 14);
        }
    }

    /**
     * Shown to a logged-in courier with no profile yet. It starts loading on entry and, once
     * loading has stopped with an error, offers retry and logout.
     */
    public static final void ProfileLoadingScreen(int changed, H.q_2 composerImpl) {
        composerImpl.W(2076770676);
        if (changed == 0 && composerImpl.C()) {
            composerImpl.P();
        } else {
            SessionManager.Companion.getClass();
            CourierAuth courierAuth = AppServices.requireInstance().auth;
            H.Y0_2 errorState = H.d_2.u(courierAuth.profileError, composerImpl);
            H.Y0_2 loadingState = H.d_2.u(courierAuth.profileLoading, composerImpl);
            Object scopeSlot = composerImpl.L();
            H.X_2 empty = H.m_2.a;
            if (scopeSlot == empty) {
                i4.c_2 rememberCoroutineScope = H.d_2.y(composerImpl);
                H.z scopeHolder = new H.z(rememberCoroutineScope);
                composerImpl.d0(scopeHolder);
                scopeSlot = scopeHolder;
            }
            i4.c_2 coroutineScope = ((H.z) scopeSlot).e;
            E3.z unit = E3.z.a;
            composerImpl.U(-1627279473);
            boolean authChanged = composerImpl.h(courierAuth);
            Object effectSlot = composerImpl.L();
            // The load effect object is recreated only when the auth object differs or when
            // nothing has been stored yet.
            if (authChanged || effectSlot == empty) {
                effectSlot = new ProfileLoadEffect(courierAuth, null);
                composerImpl.d0(effectSlot);
            }
            R3.e_2 loadProfile = (R3.e_2) effectSlot;
            composerImpl.q(false);
            // Loads the profile once when the screen enters composition
            H.d_2.e(composerImpl, loadProfile, unit);
            T.p_2 fillModifier = r.c_2.e(r.c_2.f(androidx.compose.foundation.layout.b_2.b));
            float screenPadding = Spacing.screenPadding;
            float sectionGap = Spacing.sectionGap;
            T.p_2 contentModifier = androidx.compose.foundation.layout.b_2.h(fillModifier, screenPadding, sectionGap);
            r.b_2 topArrangement = r.j_2.a;
            r.t_2 columnPolicy = r.r_2.a(new r.f_2(sectionGap), T.b_2.q, composerImpl, 6);
            int hashCode = composerImpl.N;
            H.o0_2 compositionLocalMap = composerImpl.m();
            T.p_2 materialized = T.a_2.d(composerImpl, contentModifier);
            s0.j_2.d.getClass();
            s0.n_2 nodeFactory = s0.i_2.b;
            composerImpl.X();
            if (composerImpl.M) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.g0();
            }
            H.d_2.S(composerImpl, s0.i_2.e, columnPolicy);
            H.d_2.S(composerImpl, s0.i_2.d, compositionLocalMap);
            s0.h_2 setCompositeHash = s0.i_2.f;
            if (composerImpl.M || !S3.i_2.a(composerImpl.L(), hashCode)) {
                C4.b_2.q(hashCode, composerImpl, hashCode, setCompositeHash);
            }
            H.d_2.S(composerImpl, s0.i_2.c, materialized);
            CommonUi.AppLogo(null, composerImpl, 0, 1);
            // The error layout appears only while an error is set and no load is running. While
            // loading is true the progress view is shown, even if an older error message is still
            // set.
            if ((String) errorState.getValue() != null && !(Boolean) loadingState.getValue()) {
                composerImpl.U(1030198930);
                CommonUi.ScreenHeader("Profil y\u00fcklenemedi", (String) errorState.getValue(), composerImpl, 6, 0);
                r.c_2.a(composerImpl, r.u_2.b());
                composerImpl.U(587425631);
                // Retry and logout use the same scope and auth but different integer arguments, 1
                // and 2. The consent screen's logout uses 0, so the argument, not the launcher
                // type, separates these actions.
                boolean retryInvalid = composerImpl.h(coroutineScope) | composerImpl.h(courierAuth);
                Object retrySlot = composerImpl.L();
                if (retryInvalid || retrySlot == empty) {
                    retrySlot = new ScreenLauncher(coroutineScope, courierAuth, 1);
                    composerImpl.d0(retrySlot);
                }
                R3.a_2 onRetry = (R3.a_2) retrySlot;
                composerImpl.q(false);
                CommonUi.PrimaryButton("Tekrar dene", onRetry, null, false, false, 0.0F, composerImpl, 6, 60);
                composerImpl.U(587428156);
                boolean logoutInvalid = composerImpl.h(coroutineScope) | composerImpl.h(courierAuth);
                Object logoutSlot = composerImpl.L();
                if (logoutInvalid || logoutSlot == empty) {
                    logoutSlot = new ScreenLauncher(coroutineScope, courierAuth, 2);
                    composerImpl.d0(logoutSlot);
                }
                R3.a_2 onLogout = (R3.a_2) logoutSlot;
                composerImpl.q(false);
                composerImpl.U(907296805);
                Palette palette = (Palette) composerImpl.k(PaletteLocals.localPalette);
                composerImpl.q(false);
                CommonUi.SecondaryTextButton("\u00c7\u0131k\u0131\u015f yap", onLogout, palette.danger,
                        androidx.compose.foundation.layout.b_2.a, null, false, composerImpl, 3078, 48);
                composerImpl.q(false);
            } else {
                composerImpl.U(1030511937);
                r.c_2.a(composerImpl, r.u_2.b());
                T.f_2 centerHorizontally = T.b_2.r;
                HorizontalAlignElement element = new HorizontalAlignElement(centerHorizontally);
                composerImpl.U(907296805);
                Palette palette = (Palette) composerImpl.k(PaletteLocals.localPalette);
                composerImpl.q(false);
                D.j0_2.a(element, palette.accent, 0.0F, 0L, 0, composerImpl, 0, 28);
                r.c_2.a(composerImpl, r.u_2.b());
                composerImpl.q(false);
            }
            composerImpl.q(true);
        }
        H.t0_2 scopeUpdate = composerImpl.u();
        if (scopeUpdate != null) {
            scopeUpdate.d = new FlagDispatcher(changed, 16);
        }
    }

    /**
     * Root of the UI: picks one screen from the session state, shows the alert banner over it, and
     * adds the update screen on top when the version gate blocks.
     */
    public static final void AppRoot(int changed, H.q_2 composerImpl) {
        composerImpl.W(-1883645053);
        if (changed == 0 && composerImpl.C()) {
            composerImpl.P();
        } else {
            SessionManager.Companion.getClass();
            SessionManager sessionManager = AppServices.requireInstance();
            CourierAuth courierAuth = sessionManager.auth;
            H.Y0_2 loggedInState = H.d_2.u(courierAuth.loggedIn, composerImpl);
            H.Y0_2 courierState = H.d_2.u(courierAuth.courier, composerImpl);
            H.Y0_2 gateStatusState = H.d_2.u(sessionManager.versionGate.status, composerImpl);
            // Pick the screen from login, profile and consent state
            Screen targetScreen;
            // Order matters: login is checked first, then whether a profile has loaded, then
            // consent. A logged-in courier whose profile is still null therefore always lands on
            // PROFILE and never reaches CONSENT or HOME.
            if (!(Boolean) loggedInState.getValue()) {
                targetScreen = Screen.LOGIN;
            } else if ((Courier) courierState.getValue() == null) {
                targetScreen = Screen.PROFILE;
            } else {
                Courier courier = (Courier) courierState.getValue();
                // The null branch above has already been taken, so courier is non-null here and
                // only consentAccepted decides between HOME and CONSENT.
                targetScreen = courier != null && courier.consentAccepted ? Screen.HOME : Screen.CONSENT;
            }
            composerImpl.U(907296805);
            Palette palette = (Palette) composerImpl.k(PaletteLocals.localPalette);
            composerImpl.q(false);
            long backgroundColor = palette.background;
            M1.h_2 rectangleShape = app.graphics.G_2.a;
            T.p_2 background = androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.b_2.b,
                    backgroundColor, rectangleShape);
            q0.t_2 boxPolicy = r.n_2.e(T.b_2.e, false);
            int hashCode = composerImpl.N;
            H.o0_2 compositionLocalMap = composerImpl.m();
            T.p_2 materialized = T.a_2.d(composerImpl, background);
            s0.j_2.d.getClass();
            s0.n_2 nodeFactory = s0.i_2.b;
            composerImpl.X();
            if (composerImpl.M) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.g0();
            }
            H.d_2.S(composerImpl, s0.i_2.e, boxPolicy);
            H.d_2.S(composerImpl, s0.i_2.d, compositionLocalMap);
            s0.h_2 setCompositeHash = s0.i_2.f;
            if (composerImpl.M || !S3.i_2.a(composerImpl.L(), hashCode)) {
                C4.b_2.q(hashCode, composerImpl, hashCode, setCompositeHash);
            }
            H.d_2.S(composerImpl, s0.i_2.c, materialized);
            androidx.compose.foundation.layout.a_2 boxScope = androidx.compose.foundation.layout.a_2.a;
            // The chosen screen is the only input to the crossfade content. Every change in login,
            // profile or consent state reaches the UI through this one value.
            g2.f5.a(targetScreen, null, null, "root", ScreenContent.crossfadeContent, composerImpl, 27648, 6);
            H.Y0_2 alertVisibleState = H.d_2.u(VibrationAlerter.alertVisible, composerImpl);
            Context context = (Context) composerImpl.k(AndroidCompositionLocals_androidKt.b);
            boolean alertVisible = (Boolean) alertVisibleState.getValue();
            T.p_2 topAligned = boxScope.a(T.b_2.l);
            composerImpl.U(-468931092);
            Object enterOffsetSlot = composerImpl.L();
            H.X_2 empty = H.m_2.a;
            if (enterOffsetSlot == empty) {
                // The enter and exit offsets are built from separate callback objects. Each is
                // created once and reused on later passes.
                enterOffsetSlot = new MapCallbackSwitch(16);
                composerImpl.d0(enterOffsetSlot);
            }
            R3.c_2 enterOffset = (R3.c_2) enterOffsetSlot;
            composerImpl.q(false);
            m.T_2 defaultSpring = l.u_2.a;
            Object visibilityThreshold = m.u0.a;
            // Slide and fade the alert banner in from the top
            long enterThreshold = g2.x3_2.a(1, 1);
            // Enter and exit use identical spring arguments and thresholds, so the banner moves at
            // the same pace when it appears and when it leaves.
            m.T_2 enterSpring = m.e_2.i(400.0F, new N0.h_2(enterThreshold), 1);
            R.b_2 enterSlide = new R.b_2(1, enterOffset);
            l.z slideIn = new l.z(new l.G_2(null, new l.E_2(enterSlide, enterSpring), null, false, null, 61));
            m.T_2 fadeInSpring = m.e_2.i(400.0F, null, 5);
            l.z enterTransition = slideIn.a(new l.z(new l.G_2(new l.B(0.0F, fadeInSpring), null, null, false, null,
                    62)));
            composerImpl.U(-468929268);
            Object exitOffsetSlot = composerImpl.L();
            if (exitOffsetSlot == empty) {
                exitOffsetSlot = new MapCallbackSwitch(16);
                composerImpl.d0(exitOffsetSlot);
            }
            R3.c_2 exitOffset = (R3.c_2) exitOffsetSlot;
            composerImpl.q(false);
            long exitThreshold = g2.x3_2.a(1, 1);
            m.T_2 exitSpring = m.e_2.i(400.0F, new N0.h_2(exitThreshold), 1);
            R.b_2 exitSlide = new R.b_2(2, exitOffset);
            l.A slideOut = new l.A(new l.G_2(null, new l.E_2(exitSlide, exitSpring), null, false, null, 61));
            m.T_2 fadeOutSpring = m.e_2.i(400.0F, null, 5);
            androidx.compose.animation.a_2.b(alertVisible, topAligned, enterTransition,
                    slideOut.a(new l.A(new l.G_2(new l.B(0.0F, fadeOutSpring), null, null, false, null, 62))), null,
                    P.f_2.b(1369263589, new DialogButtonContent(2, context), composerImpl), composerImpl, 200064);
            composerImpl.U(-468918237);
            // The update screen is composed after the screen content and the alert banner, so it
            // is drawn over both while the gate is BLOCKING. Any other gate status adds nothing
            // here.
            if ((BannerMode) gateStatusState.getValue() == BannerMode.BLOCKING) {
                ForceUpdateScreen(0, composerImpl);
            }
            composerImpl.q(false);
            composerImpl.q(true);
        }
        H.t0_2 scopeUpdate = composerImpl.u();
        if (scopeUpdate != null) {
            scopeUpdate.d = new FlagDispatcher(changed, 15);
        }
    }

    /**
     * Full-screen update notice. Its background consumes clicks, and its update button is wired to
     * the store URL taken from the version gate.
     */
    public static final void ForceUpdateScreen(int changed, H.q_2 composerImpl) {
        composerImpl.W(-1833410903);
        if (changed == 0 && composerImpl.C()) {
            composerImpl.P();
        } else {
            SessionManager.Companion.getClass();
            VersionGate versionGate = AppServices.requireInstance().versionGate;
            // The message and store URL are read from the version gate's state, so a change to
            // either shows up on the next pass without reopening the screen.
            H.Y0_2 message = H.d_2.u(versionGate.message, composerImpl);
            H.d0_2 storeUrlState = H.d_2.u(versionGate.storeUrl, composerImpl);
            Context context = (Context) composerImpl.k(AndroidCompositionLocals_androidKt.b);
            composerImpl.U(907296805);
            H.Z0 paletteLocal = PaletteLocals.localPalette;
            Palette palette = (Palette) composerImpl.k(paletteLocal);
            composerImpl.q(false);
            long backgroundColor = palette.background;
            M1.h_2 rectangleShape = app.graphics.G_2.a;
            T.p_2 background = androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.b_2.b,
                    backgroundColor, rectangleShape);
            composerImpl.U(-378020145);
            Object consumeClickSlot = composerImpl.L();
            H.X_2 empty = H.m_2.a;
            if (consumeClickSlot == empty) {
                consumeClickSlot = new DefaultValueProvider(14);
                composerImpl.d0(consumeClickSlot);
            }
            R3.a_2 consumeClick = (R3.a_2) consumeClickSlot;
            composerImpl.q(false);
            // Clickable overlay keeps touches from reaching the screens below
            T.p_2 modifier = androidx.compose.foundation.layout.b_2.h(r.c_2.e(r.c_2.f(androidx.compose.foundation.a_2.d(
                    background, false, null, consumeClick, 6))), Spacing.screenPadding, Spacing.sectionGap);
            r.b_2 topArrangement = r.j_2.a;
            float blockGap = Spacing.blockGap;
            r.t_2 columnPolicy = r.r_2.a(new r.f_2(blockGap), T.b_2.q, composerImpl, 6);
            int hashCode = composerImpl.N;
            H.o0_2 compositionLocalMap = composerImpl.m();
            T.p_2 materialized = T.a_2.d(composerImpl, modifier);
            s0.j_2.d.getClass();
            s0.n_2 nodeFactory = s0.i_2.b;
            composerImpl.X();
            if (composerImpl.M) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.g0();
            }
            H.d_2.S(composerImpl, s0.i_2.e, columnPolicy);
            H.d_2.S(composerImpl, s0.i_2.d, compositionLocalMap);
            s0.h_2 setCompositeHash = s0.i_2.f;
            if (composerImpl.M || !S3.i_2.a(composerImpl.L(), hashCode)) {
                C4.b_2.q(hashCode, composerImpl, hashCode, setCompositeHash);
            }
            H.d_2.S(composerImpl, s0.i_2.c, materialized);
            CommonUi.AppLogo(null, composerImpl, 0, 1);
            CommonUi.ScreenHeader("G\u00fcncelleme gerekiyor", (String) message.getValue(), composerImpl, 6, 0);
            String clientVersion = ClientConfig.appVersion;
            B0.J_2 captionStyle = TextStyles.caption;
            composerImpl.U(907296805);
            Palette palette2 = (Palette) composerImpl.k(paletteLocal);
            composerImpl.q(false);
            D.x0_2.b("Y\u00fckl\u00fc s\u00fcr\u00fcm 1.0.4 (7)", null, palette2.textSecondary, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, captionStyle, composerImpl, 0, 1572864, 65530);
            r.c_2.a(composerImpl, r.u_2.b());
            composerImpl.U(-1262914096);
            // The update action is rebuilt when the context or the store URL state object changes.
            // It receives that state object rather than its current value.
            boolean updateInvalid = composerImpl.h(context) | composerImpl.f(storeUrlState);
            Object updateSlot = composerImpl.L();
            if (updateInvalid || updateSlot == empty) {
                updateSlot = new MultiActionRunner(context, 5, storeUrlState);
                composerImpl.d0(updateSlot);
            }
            R3.a_2 onUpdate = (R3.a_2) updateSlot;
            composerImpl.q(false);
            CommonUi.PrimaryButton("Google Play'de g\u00fcncelle", onUpdate, null, false, false, 0.0F, composerImpl, 6,
                    60);
            composerImpl.q(true);
        }
        H.t0_2 scopeUpdate = composerImpl.u();
        if (scopeUpdate != null) {
            scopeUpdate.d = new FlagDispatcher(changed, 17);
        }
    }
}
