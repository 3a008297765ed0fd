package app.login;

import android.content.SharedPreferences;

import androidx.compose.foundation.layout.FillElement;

public abstract class LoginScreen {

    /**
     * Draws the environment picker. Each of the first four parameters has a pair of bits in
     * changed: 6, 0x30, 0x180 and 0xc00. A zero pair makes this method compare the argument
     * itself. Bit 8 of defaults means message was not supplied.
     */
    public static final void EnvironmentDialog(u3.j_2 selected, R3.c_2 onSelect, R3.a_2 onDismiss, String message,
            H.q_2 composer, int changed, int defaults) {
        composer.W(-1076774828);
        int dirty;
        // For selected, 4 marks the value as different and 2 as the same. The other parameters use
        // 32/16, 256/128 and 2048/1024.
        if ((changed & 6) == 0) {
            dirty = (composer.f(selected) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(onSelect) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(onDismiss) ? 256 : 128;
        }
        int useDefaultMessage = defaults & 8;
        String text;
        if (useDefaultMessage != 0) {
            // With a defaulted message the argument is never compared, so its pair is forced to
            // 0xc00 and counts as unchanged.
            dirty |= 0xc00;
            text = message;
        } else if ((changed & 0xc00) == 0) {
            text = message;
            dirty |= composer.f(message) ? 2048 : 1024;
        } else {
            text = message;
        }
        // 0x493 keeps bit 0 and the low bit of every pair. Only 1170 (0x492) means all four
        // arguments are the same and bit 0 is clear, so only then is the body bypassed.
        if ((dirty & 0x493) == 1170 && composer.C()) {
            composer.P();
        } else {
            if (useDefaultMessage != 0) {
                // The default text is swapped in only when the body runs. The restart lambda still
                // gets defaults, so it substitutes the text again itself.
                text = "Uygulamanın bağlanacağı sunucu. Test, ev Wi-Fi'ındaki Mac'te çalışan sunucudur. Her ortamın oturumu ayrı saklanır; geçişte bekleyen konum ve işlem kuyrukları temizlenir.";
            }
            composer.U(907296805);
            y3.u_2 colors = (y3.u_2) composer.k(app.courier2.Q_2.c);
            // The dismiss-request callback is built once and stored, so every pass hands M_2.e the
            // same instance.
            Object dismissRequestInit = C4.b_2.e(composer, false, 559704901);
            if (dismissRequestInit == H.m_2.a) {
                dismissRequestInit = new A3.f_2(14);
                composer.d0(dismissRequestInit);
            }
            R3.a_2 onDismissRequest = (R3.a_2) dismissRequestInit;
            composer.q(false);
            // Shifting dirty by 9 moves onDismiss's slot (0x180) to 0x30000, inside the 0x70000
            // slot of M_2.e's sixth argument, which is where onDismiss goes. The other bits in
            // 0xd86db6 are fixed.
            M_2.e("Sunucu ortamı", null, false, true, onDismissRequest, onDismiss, "Tamam",
                    P.f_2.b(475882151, new B3.f_2(colors, text, selected, onSelect, 0), composer), composer,
                    dirty << 9 & 0x70000 | 0xd86db6, 0);
        }
        H.t0_2 restartScope = composer.u();
        if (restartScope != null) {
            // This gets the caller's original changed and defaults, not dirty, so a restart
            // repeats the same comparisons.
            restartScope.d = new B3.b_2(selected, onSelect, onDismiss, text, changed, defaults);
        }
    }

    /**
     * Login form. Every state holder below is created only on the first pass and stored. That
     * keeps phone, code, loading, error and the countdowns alive across recompositions.
     */
    public static final void LoginContent(int changed, H.q_2 composer) {
        composer.W(459460376);
        if (changed == 0 && composer.C()) {
            composer.P();
        } else {
            w3.s_2 authRepository = w3.i_2.a();
            Object scopeInit = composer.L();
            H.X_2 empty = H.m_2.a;
            if (scopeInit == empty) {
                i4.c_2 coroutineContext = H.d_2.y(composer);
                H.z scopeHolder = new H.z(coroutineContext);
                composer.d0(scopeHolder);
                scopeInit = scopeHolder;
            }
            i4.c_2 scope = ((H.z) scopeInit).e;
            i0.a_2 hapticFeedback = (i0.a_2) composer.k(t0.j0_2.j);
            Object[] phoneInputs = new Object[0];
            composer.U(899759021);
            Object phoneInit = composer.L();
            if (phoneInit == empty) {
                phoneInit = new A3.f_2(1);
                composer.d0(phoneInit);
            }
            R3.a_2 phoneFactory = (R3.a_2) phoneInit;
            composer.q(false);
            H.d0_2 phone$delegate = (H.d0_2) I3_2.b(phoneInputs, null, null, phoneFactory, composer, 3072, 6);
            Object[] codeInputs = new Object[0];
            composer.U(899760813);
            Object codeInit = composer.L();
            if (codeInit == empty) {
                codeInit = new A3.f_2(2);
                composer.d0(codeInit);
            }
            R3.a_2 codeFactory = (R3.a_2) codeInit;
            composer.q(false);
            H.d0_2 code$delegate = (H.d0_2) I3_2.b(codeInputs, null, null, codeFactory, composer, 3072, 6);
            Object[] sentInputs = new Object[0];
            composer.U(899762800);
            Object sentInit = composer.L();
            if (sentInit == empty) {
                sentInit = new A3.f_2(3);
                composer.d0(sentInit);
            }
            R3.a_2 sentFactory = (R3.a_2) sentInit;
            composer.q(false);
            H.d0_2 sentState = (H.d0_2) I3_2.b(sentInputs, null, null, sentFactory, composer, 3072, 6);
            composer.U(899764217);
            Object loadingInit = composer.L();
            H.X_2 policy = H.X_2.j;
            if (loadingInit == empty) {
                loadingInit = H.d_2.L(Boolean.FALSE, policy);
                composer.d0(loadingInit);
            }
            H.d0_2 loading$delegate = (H.d0_2) loadingInit;
            Object errorInit = C4.b_2.e(composer, false, 899766113);
            if (errorInit == empty) {
                errorInit = H.d_2.L(null, policy);
                composer.d0(errorInit);
            }
            H.d0_2 error$delegate = (H.d0_2) errorInit;
            Object secondsInit = C4.b_2.e(composer, false, 899768120);
            if (secondsInit == empty) {
                secondsInit = H.d_2.J(0);
                composer.d0(secondsInit);
            }
            H.h0_2 resendSeconds$delegate = (H.h0_2) secondsInit;
            Object requestsInit = C4.b_2.e(composer, false, 899769976);
            if (requestsInit == empty) {
                requestsInit = H.d_2.J(0);
                composer.d0(requestsInit);
            }
            H.h0_2 resendRequests$delegate = (H.h0_2) requestsInit;
            Object environmentInit = C4.b_2.e(composer, false, 899771823);
            if (environmentInit == empty) {
                SharedPreferences prefs = AppPreferences.a;
                // The screen cannot start before AppPreferences.a is set. S3.i_2.i is called, and
                // if it returns, throw null raises a NullPointerException.
                if (prefs == null) {
                    S3.i_2.i("prefs");
                    throw null;
                }
                String storedName = prefs.getString("kurye.environment", null);
                u3.j_2 storedEnvironment = u3.i_2.a(storedName);
                // Anything other than production needs to be selectable and the selector unlocked.
                u3.j_2 initialEnvironment;
                // A null result from u3.i_2.a, or a name missing from u3.i_2.b(), falls back to
                // production. A listed non-production name with the unlock flag false also ends as
                // production.
                if (storedEnvironment == null) {
                    initialEnvironment = u3.j_2.PRODUCTION;
                } else if (!u3.i_2.b().contains(storedEnvironment)) {
                    initialEnvironment = u3.j_2.PRODUCTION;
                } else {
                    initialEnvironment = u3.j_2.PRODUCTION;
                    if (storedEnvironment != initialEnvironment) {
                        SharedPreferences unlockPrefs = AppPreferences.a;
                        if (unlockPrefs == null) {
                            S3.i_2.i("prefs");
                            throw null;
                        }
                        if (unlockPrefs.getBoolean("kurye.environmentSelectorUnlocked", false)) {
                            initialEnvironment = storedEnvironment;
                        }
                    } else {
                        initialEnvironment = storedEnvironment;
                    }
                }
                // The preference is read only here, on the first pass. Later writes to it are not
                // picked up by this state.
                H.k0_2 environmentState = H.d_2.L(initialEnvironment, policy);
                composer.d0(environmentState);
                environmentInit = environmentState;
            }
            H.Y0_2 environment$delegate = (H.d0_2) environmentInit;
            Object sheetInit = C4.b_2.e(composer, false, 899774329);
            if (sheetInit == empty) {
                sheetInit = H.d_2.L(Boolean.FALSE, policy);
                composer.d0(sheetInit);
            }
            H.d0_2 environmentSheetOpen$delegate = (H.d0_2) sheetInit;
            Object tapCounterInit = C4.b_2.e(composer, false, 899776054);
            if (tapCounterInit == empty) {
                tapCounterInit = new u3.m_2();
                composer.d0(tapCounterInit);
            }
            u3.m_2 tapCounter = (u3.m_2) tapCounterInit;
            composer.q(false);
            String phoneDigits = G_2.d((String) phone$delegate.getValue());
            // The digits from G_2.d must number exactly 10, which matches the "5XX XXX XX XX"
            // placeholder with "+90" shown separately. They must also pass the "5" check, and no
            // request may be loading.
            boolean canSend = phoneDigits.length() == 10 && a4.s_2.k(phoneDigits, "5", false)
                    && !(Boolean) loading$delegate.getValue();
            // This counts the raw code text, not digits. "123" keeps login disabled and "1234"
            // enables it. verifyCode repeats this check.
            boolean canLogin = ((String) code$delegate.getValue()).length() >= 4
                    && !(Boolean) loading$delegate.getValue();
            // The countdown goes to H.d_2.e with resendRequests's value as its key. Each new
            // request count gives it a new key.
            Integer resendKey = resendRequests$delegate.f();
            composer.U(899783681);
            Object countdownInit = composer.L();
            if (countdownInit == empty) {
                countdownInit = new B3.g_2(resendRequests$delegate, resendSeconds$delegate, null);
                composer.d0(countdownInit);
            }
            R3.e_2 countdown = (R3.e_2) countdownInit;
            composer.q(false);
            H.d_2.e(composer, countdown, resendKey);
            boolean codeSent = (Boolean) sentState.getValue();
            composer.U(899821855);
            // Uses | rather than || so every composer call runs on each pass and the call sequence
            // never varies. The callback is rebuilt when phoneDigits changes, so it never carries
            // an old number.
            boolean smsChanged = composer.f(code$delegate) | composer.h(scope) | composer.h(authRepository)
                    | composer.f(phoneDigits);
            Object smsInit = composer.L();
            if (smsChanged || smsInit == empty) {
                smsInit = new B3.c_2(code$delegate, scope, loading$delegate, authRepository, phoneDigits,
                        error$delegate, 1);
                composer.d0(smsInit);
            }
            R3.c_2 onSmsCode = (R3.c_2) smsInit;
            composer.q(false);
            B3.o_2.a(codeSent, onSmsCode, composer, 0);
            composer.U(899824524);
            // While the environment picker is open it replaces the login form.
            if ((Boolean) environmentSheetOpen$delegate.getValue()) {
                u3.j_2 selectedEnvironment = (u3.j_2) environment$delegate.getValue();
                composer.U(899826915);
                boolean repositoryChanged = composer.h(authRepository);
                Object selectInit = composer.L();
                if (repositoryChanged || selectInit == empty) {
                    selectInit = new B3.e_2(authRepository, 0, environment$delegate);
                    composer.d0(selectInit);
                }
                R3.c_2 onEnvironmentSelected = (R3.c_2) selectInit;
                Object closeInit = C4.b_2.e(composer, false, 899830733);
                if (closeInit == empty) {
                    closeInit = new A3.g_2(environmentSheetOpen$delegate, 23);
                    composer.d0(closeInit);
                }
                R3.a_2 onDialogDismiss = (R3.a_2) closeInit;
                composer.q(false);
                // message null with defaults 8 selects the built-in description. changed 384 fills
                // the 0x180 pair, so onDismiss is not compared inside the dialog.
                EnvironmentDialog(selectedEnvironment, onEnvironmentSelected, onDialogDismiss, null, composer, 384, 8);
                // This closes the group opened before the check. Returning without it would leave
                // that group open.
                composer.q(false);
                H.t0_2 restartScope = composer.u();
                if (restartScope != null) {
                    // This early return skips the shared registration at the end of the method, so
                    // it registers its own restart lambda here.
                    restartScope.d = new A3.i_2(changed, 10);
                }
                return;
            }
            composer.q(false);
            composer.U(907296805);
            y3.u_2 colors = (y3.u_2) composer.k(app.courier2.Q_2.c);
            composer.q(false);
            T.m_2 modifier = T.m_2.a;
            long background = colors.a;
            M1.h_2 shape = app.graphics.G_2.a;
            T.p_2 rootModifier = T.a_2.b(r.c_2.e(r.c_2.f(androidx.compose.foundation.a_2.a(
                    androidx.compose.foundation.layout.b_2.b, background, shape))), new r.W_2(3, 0));
            r.g_2 rootArrangement = r.j_2.c;
            T.f_2 horizontalAlignment = T.b_2.q;
            r.t_2 rootPolicy = r.r_2.a(rootArrangement, horizontalAlignment, composer, 0);
            int rootHash = composer.N;
            H.o0_2 rootLocals = composer.m();
            T.p_2 rootMaterialized = T.a_2.d(composer, rootModifier);
            s0.n_2 nodeFactory = s0.i_2.b;
            // This pattern repeats for every layout node below. A node is created only while
            // inserting and is reused otherwise. The hash is rewritten only when inserting or when
            // it differs from the stored one.
            composer.X();
            if (composer.M) {
                composer.l(nodeFactory);
            } else {
                composer.g0();
            }
            s0.h_2 setMeasurePolicy = s0.i_2.e;
            H.d_2.S(composer, setMeasurePolicy, rootPolicy);
            s0.h_2 setLocals = s0.i_2.d;
            H.d_2.S(composer, setLocals, rootLocals);
            s0.h_2 setHash = s0.i_2.f;
            if (composer.M || !S3.i_2.a(composer.L(), rootHash)) {
                C4.b_2.q(rootHash, composer, rootHash, setHash);
            }
            s0.h_2 setModifier = s0.i_2.c;
            H.d_2.S(composer, setModifier, rootMaterialized);
            T.p_2 scrollModifier = n5.b(r.u_2.b(), n5.a(composer));
            float horizontalPadding = app.courier2.O_2.h;
            T.p_2 paddedModifier = androidx.compose.foundation.layout.b_2.i(scrollModifier, horizontalPadding, 0.0F, 2);
            float spacing = app.courier2.O_2.e;
            T.p_2 contentModifier = androidx.compose.foundation.layout.b_2.j(paddedModifier, 0.0F, spacing, 0.0F, 0.0F, 13);
            r.t_2 contentPolicy = n.W_2.i(app.courier2.O_2.g, horizontalAlignment, composer, 6);
            int contentHash = composer.N;
            H.o0_2 contentLocals = composer.m();
            T.p_2 contentMaterialized = T.a_2.d(composer, contentModifier);
            composer.X();
            if (composer.M) {
                composer.l(nodeFactory);
            } else {
                composer.g0();
            }
            H.d_2.S(composer, setMeasurePolicy, contentPolicy);
            H.d_2.S(composer, setLocals, contentLocals);
            if (composer.M || !S3.i_2.a(composer.L(), contentHash)) {
                C4.b_2.q(contentHash, composer, contentHash, setHash);
            }
            H.d_2.S(composer, setModifier, contentMaterialized);
            r.t_2 headerPolicy = n.W_2.i(app.courier2.O_2.f, horizontalAlignment, composer, 6);
            int headerHash = composer.N;
            H.o0_2 headerLocals = composer.m();
            T.p_2 headerMaterialized = T.a_2.d(composer, modifier);
            composer.X();
            if (composer.M) {
                composer.l(nodeFactory);
            } else {
                composer.g0();
            }
            H.d_2.S(composer, setMeasurePolicy, headerPolicy);
            H.d_2.S(composer, setLocals, headerLocals);
            if (composer.M || !S3.i_2.a(composer.L(), headerHash)) {
                C4.b_2.q(headerHash, composer, headerHash, setHash);
            }
            H.d_2.S(composer, setModifier, headerMaterialized);
            r.b_2 rowArrangement = r.j_2.a;
            T.g_2 verticalAlignment = T.b_2.n;
            r.L_2 logoRowPolicy = r.K_2.a(rowArrangement, verticalAlignment, composer, 0);
            int logoRowHash = composer.N;
            H.o0_2 logoRowLocals = composer.m();
            FillElement fillMaxWidth = androidx.compose.foundation.layout.b_2.a;
            T.p_2 logoRowMaterialized = T.a_2.d(composer, fillMaxWidth);
            composer.X();
            if (composer.M) {
                composer.l(nodeFactory);
            } else {
                composer.g0();
            }
            H.d_2.S(composer, setMeasurePolicy, logoRowPolicy);
            H.d_2.S(composer, setLocals, logoRowLocals);
            if (composer.M || !S3.i_2.a(composer.L(), logoRowHash)) {
                C4.b_2.q(logoRowHash, composer, logoRowHash, setHash);
            }
            H.d_2.S(composer, setModifier, logoRowMaterialized);
            composer.U(-1971200326);
            Object interactionInit = composer.L();
            if (interactionInit == empty) {
                interactionInit = new q.i_2();
                composer.d0(interactionInit);
            }
            q.i_2 interactionSource = (q.i_2) interactionInit;
            composer.q(false);
            composer.U(-1971198119);
            boolean logoChanged = composer.h(tapCounter) | composer.h(hapticFeedback);
            Object logoClickInit = composer.L();
            if (logoChanged || logoClickInit == empty) {
                // The logo's click handler is built from tapCounter, hapticFeedback and the
                // sheet-open state. tapCounter is stored once, so its contents survive
                // recomposition.
                logoClickInit = new B3.a_2(tapCounter, hapticFeedback, environmentSheetOpen$delegate, 0);
                composer.d0(logoClickInit);
            }
            R3.a_2 onLogoClick = (R3.a_2) logoClickInit;
            composer.q(false);
            // The empty interaction source is also stored once, so the clickable logo keeps the
            // same one on every pass.
            I_2.o(androidx.compose.foundation.a_2.c(modifier, interactionSource, null, false, null, onLogoClick, 28),
                    composer, 0, 0);
            I_2.n(null, composer, 6);
            u3.j_2 currentEnvironment = (u3.j_2) environment$delegate.getValue();
            composer.U(-1971184376);
            Object environmentClickInit = composer.L();
            if (environmentClickInit == empty) {
                environmentClickInit = new A3.g_2(environmentSheetOpen$delegate, 24);
                composer.d0(environmentClickInit);
            }
            R3.a_2 onEnvironmentClick = (R3.a_2) environmentClickInit;
            composer.q(false);
            I_2.c(currentEnvironment, null, onEnvironmentClick, composer, 384, 2);
            // Closes the logo row. The later q(true) calls close the header, content and root
            // nodes in reverse order of opening.
            composer.q(true);
            // After sending, the subtitle shows the phone text as typed, not phoneDigits.
            I_2.h(((Boolean) sentState.getValue()).booleanValue() ? "SMS kodu" : "Telefon numaranız",
                    ((Boolean) sentState.getValue()).booleanValue()
                    ? C4.b_2.h("+90 ", (String) phone$delegate.getValue(), " numarasına gönderilen kodu girin.")
                    : "Panelde kayıtlı numaranızla giriş yapın.", composer, 0, 0);
            composer.q(true);
            // The phone field and the code column sit in groups with different keys, so flipping
            // sentState replaces one with the other.
            if (!(Boolean) sentState.getValue()) {
                composer.U(848031022);
                String phone = (String) phone$delegate.getValue();
                composer.U(720096984);
                boolean phoneChanged = composer.f(phone$delegate);
                Object phoneChangeInit = composer.L();
                if (phoneChanged || phoneChangeInit == empty) {
                    phoneChangeInit = new A3.l_2(phone$delegate, 1);
                    composer.d0(phoneChangeInit);
                }
                R3.c_2 onPhoneChange = (R3.c_2) phoneChangeInit;
                composer.q(false);
                I_2.l("Cep telefonu", phone, onPhoneChange, "5XX XXX XX XX", 4, "+90", app.courier2.P_2.p, false, true, composer,
                        102460422, 128);
                composer.q(false);
            } else {
                composer.U(848539484);
                r.t_2 codeColumnPolicy = r.r_2.a(new r.f_2(spacing), horizontalAlignment, composer, 6);
                int codeColumnHash = composer.N;
                H.o0_2 codeColumnLocals = composer.m();
                T.p_2 codeColumnMaterialized = T.a_2.d(composer, modifier);
                composer.X();
                if (composer.M) {
                    composer.l(nodeFactory);
                } else {
                    composer.g0();
                }
                H.d_2.S(composer, setMeasurePolicy, codeColumnPolicy);
                H.d_2.S(composer, setLocals, codeColumnLocals);
                if (composer.M || !S3.i_2.a(composer.L(), codeColumnHash)) {
                    C4.b_2.q(codeColumnHash, composer, codeColumnHash, setHash);
                }
                H.d_2.S(composer, setModifier, codeColumnMaterialized);
                String code = (String) code$delegate.getValue();
                composer.U(-1584479970);
                // This compares the same values as the SMS callback above. It is a separate stored
                // instance built with a different last argument (0 instead of 1).
                boolean codeChanged = composer.f(code$delegate) | composer.h(scope) | composer.h(authRepository)
                        | composer.f(phoneDigits);
                Object codeChangeInit = composer.L();
                if (codeChanged || codeChangeInit == empty) {
                    codeChangeInit = new B3.c_2(code$delegate, scope, loading$delegate, authRepository, phoneDigits,
                            error$delegate, 0);
                    composer.d0(codeChangeInit);
                }
                R3.c_2 onCodeChange = (R3.c_2) codeChangeInit;
                composer.q(false);
                I_2.l("Kod", code, onCodeChange, "······", 8, null, app.courier2.P_2.q, false, true, composer,
                        102263814, 160);
                r.L_2 actionsRowPolicy = r.K_2.a(rowArrangement, verticalAlignment, composer, 0);
                int actionsRowHash = composer.N;
                H.o0_2 actionsRowLocals = composer.m();
                T.p_2 actionsRowMaterialized = T.a_2.d(composer, fillMaxWidth);
                composer.X();
                if (composer.M) {
                    composer.l(nodeFactory);
                } else {
                    composer.g0();
                }
                H.d_2.S(composer, setMeasurePolicy, actionsRowPolicy);
                H.d_2.S(composer, setLocals, actionsRowLocals);
                if (composer.M || !S3.i_2.a(composer.L(), actionsRowHash)) {
                    C4.b_2.q(actionsRowHash, composer, actionsRowHash, setHash);
                }
                H.d_2.S(composer, setModifier, actionsRowMaterialized);
                composer.U(-1971133101);
                // error$delegate is captured but not compared. It was created once and stored, so
                // its identity never changes.
                boolean changeNumberChanged = composer.f(sentState) | composer.f(code$delegate);
                Object changeNumberInit = composer.L();
                if (changeNumberChanged || changeNumberInit == empty) {
                    changeNumberInit = new B3.a_2(sentState, code$delegate, error$delegate);
                    composer.d0(changeNumberInit);
                }
                R3.a_2 onChangeNumber = (R3.a_2) changeNumberInit;
                composer.q(false);
                B0.J_2 linkStyle = app.courier2.P_2.g;
                I_2.k("Numarayı değiştir", onChangeNumber, colors.c, null, linkStyle, false, composer, 24582, 40);
                I_2.n(null, composer, 6);
                // A positive countdown shows the count in the label. At zero the plain label
                // returns.
                String resendLabel = resendSeconds$delegate.f() > 0
                        ? C4.b_2.f(resendSeconds$delegate.f(), "Tekrar gönder (", ")")
                        : "Kodu tekrar gönder";
                composer.U(-1971120317);
                boolean resendChanged = composer.g(canSend) | composer.f(sentState) | composer.h(scope)
                        | composer.h(authRepository) | composer.f(phoneDigits) | composer.f(code$delegate);
                Object resendInit = composer.L();
                if (resendChanged || resendInit == empty) {
                    resendInit = new B3.d_2(canSend, scope, sentState, resendSeconds$delegate, authRepository,
                            phoneDigits, loading$delegate, error$delegate, code$delegate, resendRequests$delegate);
                    composer.d0(resendInit);
                }
                R3.a_2 onResend = (R3.a_2) resendInit;
                composer.q(false);
                // Resend stays disabled while the countdown is above zero or a request is loading.
                boolean resendEnabled = resendSeconds$delegate.f() == 0 && !(Boolean) loading$delegate.getValue();
                I_2.k(resendLabel, onResend, colors.c, null, linkStyle, resendEnabled, composer, 24576, 8);
                // These close, in order, the actions row, the code column and the group opened for
                // the code branch.
                composer.q(true);
                composer.q(true);
                composer.q(false);
            }
            String error = (String) error$delegate.getValue();
            composer.U(720152051);
            if (error != null) {
                B0.J_2 errorStyle = app.courier2.P_2.e;
                D.x0_2.b(error, null, colors.l, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        errorStyle, composer, 0, 1572864, 65530);
            }
            composer.q(false);
            composer.q(true);
            String buttonLabel = ((Boolean) sentState.getValue()).booleanValue() ? "Giriş yap" : "Kod gönder";
            composer.U(-142242780);
            boolean actionChanged = composer.f(sentState) | composer.f(code$delegate) | composer.h(scope)
                    | composer.h(authRepository) | composer.f(phoneDigits) | composer.g(canSend);
            Object actionInit = composer.L();
            if (actionChanged || actionInit == empty) {
                actionInit = new B3.d_2(sentState, scope, code$delegate, loading$delegate, authRepository, phoneDigits,
                        error$delegate, canSend, resendSeconds$delegate, resendRequests$delegate);
                composer.d0(actionInit);
            }
            R3.a_2 onAction = (R3.a_2) actionInit;
            composer.q(false);
            I_2.f(buttonLabel, onAction, androidx.compose.foundation.layout.b_2.h(modifier, horizontalPadding, app.courier2.O_2.c),
                    ((Boolean) sentState.getValue()).booleanValue() ? canLogin : canSend,
                    (Boolean) loading$delegate.getValue(), 0.0F, composer, 384, 32);
            composer.q(true);
        }
        H.t0_2 restartScope = composer.u();
        if (restartScope != null) {
            restartScope.d = new A3.i_2(changed, 11);
        }
    }

    /**
     * Starts an SMS code request in scope. B3.h_2 receives the phone, the code, loading, sent,
     * error and resendRequests states.
     */
    public static final void requestCode(H.d0_2 sentState, d4.u_2 scope, H.d0_2 codeState, H.d0_2 loadingState,
            w3.s_2 authRepository, String phoneDigits, H.d0_2 errorState, boolean canSend, H.h0_2 resendSeconds,
            H.h0_2 resendRequests) {
        // A resend is only allowed once the code was sent and the countdown has finished.
        if (!canSend && (!(Boolean) sentState.getValue() || resendSeconds.f() != 0)) {
            // With canSend true, the request goes ahead whatever the countdown shows. The
            // sent-and-zero rule applies only when canSend is false. For example, canSend false,
            // sent, with 30 seconds left returns here.
            return;
        }
        d4.w_2.r(scope, null, null, new B3.h_2(authRepository, phoneDigits, codeState, loadingState, sentState,
                errorState, resendRequests, null), 3);
    }

    /**
     * Checks the code argument, not codeState. Calls with fewer than 4 characters, or while
     * loading, do nothing, so a second submit during a request is dropped.
     */
    public static final void verifyCode(d4.u_2 scope, H.d0_2 codeState, H.d0_2 loadingState, w3.s_2 authRepository,
            String phoneDigits, H.d0_2 errorState, String code) {
        if (code.length() >= 4 && !(Boolean) loadingState.getValue()) {
            d4.w_2.r(scope, null, null, new B3.i_2(authRepository, phoneDigits, code, loadingState, errorState,
                    codeState, null), 3);
        }
    }

    public static final void setBoolean(H.d0_2 state, boolean value) {
        state.setValue(value);
    }
}
