package app.courier;

import checks.KotlinIntrinsics;

import functions.Callback1;

import gestures.TouchHandler;

import interop.TouchInterceptor;

import ui.ModifierPart;

public final class PointerInputState
implements ModifierPart {
    public final TouchInterceptor inputHandler = new TouchInterceptor(this);
    public ResultCallback changeCallback;
    public boolean focused;
    public TouchHandler pointerHandler;

    /**
     * pointerHandler must be assigned before this is called. Otherwise an uninitialized-property
     * error naming onTouchEvent is thrown.
     */
    public final Callback1 requirePointerHandler() {
        TouchHandler handler = this.pointerHandler;
        if (handler == null) {
            // Throws for an uninitialized property; the throw below is never reached.
            KotlinIntrinsics.throwUninitialized("onTouchEvent");
            throw null;
        }
        return handler;
    }
}
