package com.zalnonor.kurye.data;

import app.courier.session.ActionKind;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

/**
 * Returns the serializer held in ActionKind's delegate instead of building one here.
 */
public final class ActionKind$Companion {
    public final KSerializer<ActionKind> serializer() {
        return (KSerializer) ((Lazy) ActionKind.lazyValue).getValue();
    }
}
