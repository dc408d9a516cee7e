// Stand-in for library sardari PersianDateRangePicker (com.sardari.daterangepicker): not served by any reachable registry.
package com.sardari.daterangepicker.customviews;

public class DateRangeCalendarView {
    public enum SelectionMode {Single}
}
