package com.zalnonor.kurye.domain;

import java.math.BigDecimal;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;

import money.MoneySerializer;

/**
 * An amount in minor units (kuruş), with the text the server formatted for it when it sent one.
 * MoneySerializer reads and writes it.
 */
public final class Money {
    public static final Companion Companion = new Companion();
    public static final Money ZERO = new Money(null, 0);
    public final String major;
    public final int minor;

    public Money(String major, int minor) {
        this.major = major;
        this.minor = minor;
    }

    // The server's text when it sent one, else the minor units as lira: 125050 gives "₺1.250,50".
    public final String formatted() {
        if (this.major != null) {
            return this.major;
        }
        return "₺" + String.format(new Locale("tr", "TR"), "%,.2f", BigDecimal.valueOf(this.minor, 2));
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Money)) {
            return false;
        }
        Money money = (Money) other;
        return Intrinsics.areEqual(this.major, money.major) && this.minor == money.minor;
    }

    @Override
    public final int hashCode() {
        return (this.major == null ? 0 : this.major.hashCode()) * 31 + Integer.hashCode(this.minor);
    }

    @Override
    public final String toString() {
        return "Money(major=" + this.major + ", minor=" + this.minor + ")";
    }

    /**
     * Returns the same MoneySerializer that ShiftInfo uses for posDayEndTotal.
     */
    public static final class Companion {
        public final KSerializer<Money> serializer() {
            return MoneySerializer.INSTANCE;
        }
    }
}
