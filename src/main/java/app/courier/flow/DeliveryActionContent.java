package app.courier.flow;

import D.x0_2;

import H.X_2;
import H.d0_2;
import H.o0_2;

import app.courier.actions.MultiActionRunner;
import app.courier.actions.ResultCallbackHandler;
import app.courier.session.DeliveryRepository;
import app.courier2.Palette;
import app.courier2.TextStyles;
import app.courier2.ThemeLocals;

import app.login.ErrorViews;
import app.login.FormControls;

import com.zalnonor.kurye.data.PendingAction;
import com.zalnonor.kurye.domain.Delivery;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import com.zalnonor.kurye.domain.DeliveryStatus;

/**
 * One class serving two bodies chosen by mode: 0 renders the failure-reason picker, 1 renders a
 * delivery card. payload, extra and state hold different types per mode, so each branch casts
 * them.
 */
public final class DeliveryActionContent implements R3.f_2 {
    public final int mode;
    public final d0_2 state;
    public final Object payload;
    public final Object extra;

    /**
     * Mode 0: state holds the selected reason string, payload the description text and extra the
     * error text.
     */
    public DeliveryActionContent(d0_2 state, d0_2 payload, d0_2 extra) {
        mode = 0;
        this.state = state;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Mode 1: state holds the list of PendingAction entries, payload is the delivery and extra the
     * repository its state is read from.
     */
    public DeliveryActionContent(Delivery payload, DeliveryRepository extra, d0_2 state) {
        mode = 1;
        this.payload = payload;
        this.extra = extra;
        this.state = state;
    }

    @Override
    public final Object g(Object scopeArg, Object composerArg, Object changedArg) {
        // Any mode other than 0 takes the delivery-card branch. Only the two constructors set
        // mode, to 0 or 1.
        switch (mode) {
            case 0:
                {
                    r.u_2 columnScope = (r.u_2) scopeArg;
                    H.q_2 composer = (H.q_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    S3.i_2.e(columnScope, "$this$SheetScaffold");
                    // This is the same skip rule as the other sheets, written inverted. The body
                    // runs unless masked bits equal 0x10 and composer.C() returns true.
                    if ((changed & 0x11) != 16 || !composer.C()) {
                        B0.J_2 bodyStyle = TextStyles.body;
                        composer.U(907296805);
                        Palette palette = (Palette) composer.k(ThemeLocals.localPalette);
                        composer.q(false);
                        x0_2.b("Paket şubeye geri döner. Sebep:", null, palette.textSecondary, 0L, null, null, null, 0L,
                                null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 6, 1572864, 65530);
                        T.m_2 modifier = T.m_2.a;
                        r.t_2 measurePolicy = r.r_2.a(r.j_2.c, T.b_2.q, composer, 0);
                        int compositeKey = composer.N;
                        o0_2 localMap = composer.m();
                        T.p_2 materialized = T.a_2.d(composer, modifier);
                        s0.j_2.d.getClass();
                        s0.n_2 constructor = s0.i_2.b;
                        composer.X();
                        if (composer.M) {
                            composer.l(constructor);
                        } else {
                            composer.g0();
                        }
                        H.d_2.S(composer, s0.i_2.e, measurePolicy);
                        H.d_2.S(composer, s0.i_2.d, localMap);
                        s0.h_2 setCompositeKey = s0.i_2.f;
                        if (composer.M || !S3.i_2.a(composer.L(), compositeKey)) {
                            C4.b_2.q(compositeKey, composer, compositeKey, setCompositeKey);
                        }
                        H.d_2.S(composer, s0.i_2.c, materialized);
                        FormControls.RowDivider(null, composer, 0);
                        composer.U(582479006);
                        Iterator iterator = DeliveryDialogs.FAILURE_REASONS.iterator();
                        X_2 empty = H.m_2.a;
                        while (iterator.hasNext()) {
                            String reason = (String) iterator.next();
                            // Selection is a string match against state, so two identical reasons
                            // in FAILURE_REASONS would both show as selected.
                            boolean selected = S3.i_2.a((String) state.getValue(), reason);
                            composer.U(213301680);
                            boolean reasonChanged = composer.f(reason);
                            Object onClick = composer.L();
                            // This handler is also rebuilt when composer.f(reason) returns true,
                            // which keeps each row's handler tied to its own reason.
                            if (reasonChanged || onClick == empty) {
                                onClick = new MultiActionRunner(reason, 7, state);
                                composer.d0(onClick);
                            }
                            R3.a_2 onClickCallback = (R3.a_2) onClick;
                            composer.q(false);
                            FormControls.RadioRow(reason, selected, onClickCallback, composer, 0);
                            FormControls.RowDivider(null, composer, 0);
                        }
                        composer.q(false);
                        composer.q(true);
                        composer.U(-1837042837);
                        // The description field appears only while the selected reason is exactly
                        // "Diğer". Changing that text in one place but not the other hides the
                        // field.
                        if (S3.i_2.a((String) state.getValue(), "Diğer")) {
                            d0_2 descriptionText = (d0_2) payload;
                            String description = (String) descriptionText.getValue();
                            composer.U(-1837040911);
                            Object onDescriptionChange = composer.L();
                            if (onDescriptionChange == empty) {
                                onDescriptionChange = new ResultCallbackHandler(descriptionText, 7);
                                composer.d0(onDescriptionChange);
                            }
                            R3.c_2 onDescriptionCallback = (R3.c_2) onDescriptionChange;
                            composer.q(false);
                            FormControls.InputField("Açıklama", description, onDescriptionCallback, "Ne oldu?", 0, null,
                                    null, false, false, composer, 3462, 496);
                        }
                        composer.q(false);
                        ErrorViews.ErrorMessage((String) ((d0_2) extra).getValue(), composer, 0);
                    } else {
                        composer.P();
                    }
                    return E3.z.a;
                }
            default:
                {
                    androidx.compose.foundation.layout.a_2 boxScope = (androidx.compose.foundation.layout.a_2) scopeArg;
                    H.q_2 composer = (H.q_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    S3.i_2.e(boxScope, "$this$PullToRefreshBox");
                    if ((changed & 0x11) != 16 || !composer.C()) {
                        DeliveryRepository repository = (DeliveryRepository) extra;
                        Delivery delivery = (Delivery) payload;
                        // The delivery state comes from the repository on each call, not from the
                        // delivery object.
                        DeliveryStatus deliveryState = repository.stateOf(delivery);
                        List pendingActions = (List) state.getValue();
                        // The iterator starts at the end so the walk goes backwards. With several
                        // actions for one delivery, the last in the list wins; an empty list
                        // yields null.
                        ListIterator iterator = pendingActions.listIterator(pendingActions.size());
                        // Latest pending action for this delivery, or null.
                        Object pendingAction;
                        while (true) {
                            if (!iterator.hasPrevious()) {
                                pendingAction = null;
                                break;
                            }
                            pendingAction = iterator.previous();
                            if (((PendingAction) pendingAction).deliveryId == delivery.id) {
                                break;
                            }
                        }
                        DeliveryComposables.DeliveryCard(delivery, deliveryState, (PendingAction) pendingAction, composer, 0);
                    } else {
                        composer.P();
                    }
                    return E3.z.a;
                }
        }
    }
}
