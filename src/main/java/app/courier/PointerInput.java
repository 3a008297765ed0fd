package app.courier;

import androidx.compose.ui.input.pointer.SuspendPointerInputElement;

import collections.EmptyListing;

import functions.Callback2;

import ui.UiModifier;

public abstract class PointerInput {
    public static final PointerEventInfo defaultModifier = new PointerEventInfo(EmptyListing.INSTANCE, null);

    public static final UiModifier pointerInput(UiModifier $this$pointerInput, Object key, Callback2 block) {
        // A changed key gives an unequal element, and Compose uses that inequality to restart the
        // pointer block.
        return $this$pointerInput.chain(new SuspendPointerInputElement(key, null, block, 6));
    }
}
