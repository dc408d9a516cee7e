// Stand-in for library SunDatePicker (com.alirezaafkar.sundatepicker): not served by any reachable registry.
package com.alirezaafkar.sundatepicker.interfaces;

import androidx.annotation.Nullable;

import java.util.Calendar;

public interface DateSetListener {
    void onDateSet(int id, @Nullable Calendar calendar, int year, int month, int day);
}
