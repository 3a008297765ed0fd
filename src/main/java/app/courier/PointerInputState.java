package app.courier;

import android.view.MotionEvent;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.input.pointer.PointerInputFilter;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class PointerInputState
implements Modifier.Element {
    // Compose's own filter is an anonymous PointerInputFilter that Java cannot construct.
    public PointerInputFilter inputHandler;
    public ResultCallback changeCallback;
    public boolean focused;
    public Function1<MotionEvent, Boolean> pointerHandler;

    /**
     * pointerHandler must be assigned before this is called. Otherwise an uninitialized-property
     * error naming onTouchEvent is thrown.
     */
    public final Function1<MotionEvent, Boolean> requirePointerHandler() {
        Function1<MotionEvent, Boolean> handler = this.pointerHandler;
        if (handler == null) {
            // Throws for an uninitialized property; the throw below is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("onTouchEvent");
            throw null;
        }
        return handler;
    }
}
