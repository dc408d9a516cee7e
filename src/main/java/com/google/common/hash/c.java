/*
 * A shared, stateless BinaryOperator that merges the second BloomFilter into the first through
 * access$1100 and returns that same first filter, now changed.
 */
package com.google.common.hash;

import java.util.function.BinaryOperator;

public final class c implements BinaryOperator {
    public static final c a = new c();

    private c() {
    }

    @Override
    public final Object apply(Object into, Object from) {
        BloomFilter bloomFilter = (BloomFilter) into;
        BloomFilter.access$1100(bloomFilter, (BloomFilter) from);
        return bloomFilter;
    }
}
