// Stand-in for library CrystalRangeSeekbar (com.crystal.crystalrangeseekbar): not served by any reachable registry.
package com.crystal.crystalrangeseekbar.interfaces;

public interface OnRangeSeekbarChangeListener {
    void valueChanged(Number minValue, Number maxValue);
}
