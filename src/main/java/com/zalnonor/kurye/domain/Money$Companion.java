package com.zalnonor.kurye.domain;

import kotlinx.serialization.KSerializer;

import money.MoneySerializer;

/**
 * Returns the same MoneySerializer that ShiftInfo uses for posDayEndTotal.
 */
public final class Money$Companion {
    public final KSerializer<Money> serializer() {
        return MoneySerializer.INSTANCE;
    }
}
