/*
 * Renders one of two composable bodies, chosen by the mode that each constructor fixes. Mode 0 is
 * a sheet body: a prompt, a column with one option row per entry of
 * DeliveryDialogs.FAILURE_REASONS, a description field that appears only while the selected reason
 * is "Diğer", and an error banner. Mode 1 fills a pull-to-refresh box with a delivery card. The
 * card gets the repository's status for the delivery and the newest pending action in the list
 * that belongs to it. The fields state, payload and extra hold different types in each mode, so
 * invoke casts them according to mode.
 */
package app.courier.flow;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;

import app.courier.actions.MultiActionRunner;
import app.courier.actions.ResultCallbackHandler;
import app.courier.session.DeliveryRepository;
import app.courier2.Palette;
import app.courier2.PaletteLocals;
import app.courier2.TextStyles;

import app.login.CommonUi;
import app.login.ErrorMessages;
import app.ui.ComposeBridges;

import com.zalnonor.kurye.data.PendingAction;
import com.zalnonor.kurye.domain.Delivery;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import com.zalnonor.kurye.domain.DeliveryStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import support.ComposerGroups;

public final class DeliveryActionContent implements Function3 {
    /**
     * 0 selects the reason sheet body and 1 the delivery card. The switch sends any value other
     * than 0 to the card branch.
     */
    public final int mode;
    /**
     * In mode 0 this holds the selected reason as a String. In mode 1 it holds the List of
     * PendingAction objects that is searched for the card.
     */
    public final MutableState state;
    /**
     * In mode 0 this is the MutableState of the description text. In mode 1 it is the Delivery
     * shown on the card.
     */
    public final Object payload;
    /**
     * In mode 0 this is the MutableState whose String goes to ErrorBanner. In mode 1 it is the
     * DeliveryRepository asked for the delivery's status.
     */
    public final Object extra;

    /**
     * Mode 0 constructor. It takes the arguments in the order state, payload, extra.
     */
    public DeliveryActionContent(MutableState state, MutableState payload, MutableState extra) {
        mode = 0;
        this.state = state;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Mode 1 constructor. The argument order differs from mode 0: delivery, repository, then the
     * pending-action state.
     */
    public DeliveryActionContent(Delivery payload, DeliveryRepository extra, MutableState state) {
        mode = 1;
        this.payload = payload;
        this.extra = extra;
        this.state = state;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        switch (mode) {
            case 0:
                {
                    ColumnScope columnScope = (ColumnScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    // Throws if the scope passed by the caller is null, before anything is
                    // composed.
                    Intrinsics.checkNotNullParameter(columnScope, "$this$SheetScaffold");
                    // This is the same skip rule as the other sheets, written inverted. The body
                    // runs unless masked bits equal 0x10 and composer.getSkipping() returns true.
                    if ((changed & 0x11) != 16 || !composer.getSkipping()) {
                        TextStyle bodyStyle = TextStyles.bodySmall;
                        composer.startReplaceGroup(907296805);
                        // The palette comes from a composition local and is read inside its own
                        // replace group, so only the prompt's colour depends on it.
                        Palette palette = (Palette) composer.consume(PaletteLocals.localPalette);
                        composer.endReplaceGroup();
                        ComposeBridges.textFull("Paket şubeye geri döner. Sebep:", null, palette.secondary, 0L, null, null, null, 0L,
                                null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 6, 1572864, 65530);
                        Modifier modifier = Modifier.Companion;
                        // Column for the reason rows, aligned top and start. Its node stays open
                        // until the loop ends, so every row and divider is a child of it, while
                        // the description field and the banner come after it.
                        MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(ComposerGroups.Top, ComposerGroups.AlignStart, composer, 0);
                        int compositeKey = composer.getCompoundKeyHash();
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
                        Function0 constructor = ComposerGroups.NodeConstructor;
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        ComposeBridges.updaterSet(composer, ComposerGroups.SetMeasurePolicy, measurePolicy);
                        ComposeBridges.updaterSet(composer, ComposerGroups.SetResolvedCompositionLocals, localMap);
                        Function2 setCompositeKey = ComposerGroups.SetCompositeKeyHash;
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                            ComposeBridges.setKeyHash(compositeKey, composer, compositeKey, setCompositeKey);
                        }
                        ComposeBridges.updaterSet(composer, ComposerGroups.SetModifier, materialized);
                        // One divider goes above the first row and one after each row, so n
                        // reasons give n + 1 dividers; for example, 3 reasons give 4.
                        CommonUi.ListDivider(null, composer, 0);
                        composer.startReplaceGroup(582479006);
                        Iterator iterator = DeliveryDialogs.FAILURE_REASONS.iterator();
                        Object empty = ComposerGroups.Empty;
                        while (iterator.hasNext()) {
                            String reason = (String) iterator.next();
                            // Selection is a string comparison with the current state value. While
                            // that value is null or matches no entry, no row is marked.
                            boolean selected = Intrinsics.areEqual((String) state.getValue(), reason);
                            // Each iteration opens a group with the same key. Rows are therefore
                            // told apart only by their position in FAILURE_REASONS, which is why
                            // the handler also watches reason.
                            composer.startReplaceGroup(213301680);
                            boolean reasonChanged = composer.changed(reason);
                            Object onClick = composer.rememberedValue();
                            // This handler is also rebuilt when composer.changed(reason) returns true,
                            // which keeps each row's handler tied to its own reason.
                            if (reasonChanged || onClick == empty) {
                                onClick = new MultiActionRunner(reason, 7, state);
                                composer.updateRememberedValue(onClick);
                            }
                            Function0 onClickCallback = (Function0) onClick;
                            composer.endReplaceGroup();
                            CommonUi.OptionRow(reason, selected, onClickCallback, composer, 0);
                            CommonUi.ListDivider(null, composer, 0);
                        }
                        composer.endReplaceGroup();
                        composer.endNode();
                        composer.startReplaceGroup(-1837042837);
                        // The field is composed only for "Diğer". When another reason is picked,
                        // the field disappears, but nothing here clears the text held in payload.
                        if (Intrinsics.areEqual((String) state.getValue(), "Diğer")) {
                            MutableState descriptionText = (MutableState) payload;
                            String description = (String) descriptionText.getValue();
                            composer.startReplaceGroup(-1837040911);
                            Object onDescriptionChange = composer.rememberedValue();
                            // Built once and then reused. It only needs the description
                            // MutableState, which does not change for this instance.
                            if (onDescriptionChange == empty) {
                                onDescriptionChange = new ResultCallbackHandler(descriptionText, 7);
                                composer.updateRememberedValue(onDescriptionChange);
                            }
                            Function1 onDescriptionCallback = (Function1) onDescriptionChange;
                            composer.endReplaceGroup();
                            CommonUi.InputField("Açıklama", description, onDescriptionCallback, "Ne oldu?", 0, null,
                                    null, false, false, composer, 3462, 496);
                        }
                        composer.endReplaceGroup();
                        // The banner is placed after the column and the optional field, and it
                        // reads extra on every pass of the body.
                        ErrorMessages.ErrorBanner((String) ((MutableState) extra).getValue(), composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    BoxScope boxScope = (BoxScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    // In this mode the receiver is the BoxScope of the pull-to-refresh box instead
                    // of a sheet column.
                    Intrinsics.checkNotNullParameter(boxScope, "$this$PullToRefreshBox");
                    if ((changed & 0x11) != 16 || !composer.getSkipping()) {
                        DeliveryRepository repository = (DeliveryRepository) extra;
                        Delivery delivery = (Delivery) payload;
                        // The status is asked from the repository each time the body runs, not
                        // stored on the instance.
                        DeliveryStatus status = repository.stateOf(delivery);
                        List pendingActions = (List) state.getValue();
                        // The iterator starts after the last element and walks backwards, so the
                        // first match is the newest entry for this delivery. For example, with
                        // actions for ids [5, 7, 5] and delivery id 5, the third entry is used. An
                        // empty list yields null.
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
                        // pendingAction may be null when no entry matches the delivery.
                        DeliveryComposables.DeliveryCard(delivery, status, (PendingAction) pendingAction, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
