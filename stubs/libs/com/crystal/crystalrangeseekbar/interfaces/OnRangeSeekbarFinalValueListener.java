// Stand-in for library CrystalRangeSeekbar (com.crystal.crystalrangeseekbar): not served by any reachable registry.
package com.crystal.crystalrangeseekbar.interfaces;

public interface OnRangeSeekbarFinalValueListener {
    void finalValue(Number minValue, Number maxValue);
}
