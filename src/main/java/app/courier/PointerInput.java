/*
 * Holds a shared PointerEvent built from an empty change list, plus a static pointerInput that
 * passes its modifier, key and block unchanged to Compose's
 * SuspendingPointerInputFilterKt.pointerInput.
 */
package app.courier;

import androidx.compose.ui.input.pointer.PointerEvent;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;

import kotlin.collections.EmptyList;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public abstract class PointerInput {
    public static final PointerEvent defaultModifier = new PointerEvent(EmptyList.INSTANCE);

    public static final Modifier pointerInput(Modifier $this$pointerInput, Object key, Function2 block) {
        return SuspendingPointerInputFilterKt.pointerInput($this$pointerInput, key, block);
    }
}
