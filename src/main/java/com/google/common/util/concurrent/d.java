package com.google.common.util.concurrent;

import java.util.function.LongUnaryOperator;

public final class d implements LongUnaryOperator {
    public final long a;

    public d(long value) {
        this.a = value;
    }

    /**
     * The result is always the stored value, whatever currentValue is. The call before it
     * receives both values.
     */
    @Override
    public final long applyAsLong(long currentValue) {
        AtomicLongMap.access$700(this.a, currentValue);
        return this.a;
    }
}
