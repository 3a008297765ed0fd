package com.zalnonor.kurye.data;

import E3.g_2;

import com.zalnonor.kurye.data.ActionKind;

import kotlinx.serialization.KSerializer;

/**
 * Returns the serializer held in ActionKind's delegate instead of building one here.
 */
public final class ActionKind$Companion {
    public final KSerializer serializer() {
        return (KSerializer) ((g_2) ActionKind.$cachedSerializer$delegate).getValue();
    }
}
