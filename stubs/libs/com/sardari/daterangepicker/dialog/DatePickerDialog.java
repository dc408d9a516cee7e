// Stand-in for library sardari PersianDateRangePicker (com.sardari.daterangepicker): not served by any reachable registry.
package com.sardari.daterangepicker.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sardari.daterangepicker.customviews.DateRangeCalendarView;
import com.sardari.daterangepicker.utils.PersianCalendar;

import java.util.Calendar;
import java.util.Locale;

/** A dialog with a Persian month grid (weeks start on Saturday); a tap on a day reports it. */
public class DatePickerDialog extends Dialog {
    public interface OnSingleDateSelectedListener {
        void onSingleDateSelected(PersianCalendar date);
    }

    private static final Locale FA = new Locale("fa");
    private final PersianCalendar shown = new PersianCalendar();
    private final TextView[] cells = new TextView[42];
    private DateRangeCalendarView.SelectionMode selectionMode = DateRangeCalendarView.SelectionMode.Single;
    private boolean enableTimePicker, disableDaysAgo;
    private OnSingleDateSelectedListener listener;
    private TextView title, previous;

    public DatePickerDialog(Context context) {
        super(context);
    }

    public void setSelectionMode(DateRangeCalendarView.SelectionMode selectionMode) {
        this.selectionMode = selectionMode;
    }

    /** Only dates are picked; the flag is kept for the callers' sake. */
    public void setEnableTimePicker(boolean enableTimePicker) {
        this.enableTimePicker = enableTimePicker;
    }

    public void setDisableDaysAgo(boolean disableDaysAgo) {
        this.disableDaysAgo = disableDaysAgo;
    }

    public void setOnSingleDateSelectedListener(OnSingleDateSelectedListener listener) {
        this.listener = listener;
    }

    public void showDialog() {
        if (title == null) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(build());
        }
        draw();
        show();
    }

    private View build() {
        Context c = getContext();
        int pad = (int) (12 * c.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        root.setPadding(pad, pad, pad, pad);
        LinearLayout header = row(root);
        previous = cell(header, "›");
        title = cell(header, "");
        TextView next = cell(header, "‹");
        ((LinearLayout.LayoutParams) title.getLayoutParams()).weight = 5;
        previous.setOnClickListener(v -> move(-1));
        next.setOnClickListener(v -> move(1));
        LinearLayout names = row(root);
        for (String n : new String[]{"ش", "ی", "د", "س", "چ", "پ", "ج"}) cell(names, n).setTextColor(Color.GRAY);
        for (int r = 0; r < 6; r++) {
            LinearLayout week = row(root);
            for (int d = 0; d < 7; d++) cells[r * 7 + d] = cell(week, "");
        }
        return root;
    }

    private LinearLayout row(LinearLayout parent) {
        LinearLayout row = new LinearLayout(getContext());
        parent.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return row;
    }

    private TextView cell(LinearLayout row, String text) {
        TextView t = new TextView(getContext());
        int pad = (int) (8 * getContext().getResources().getDisplayMetrics().density);
        t.setPadding(0, pad, 0, pad);
        t.setGravity(Gravity.CENTER);
        t.setText(text);
        row.addView(t, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return t;
    }

    private void move(int months) {
        shown.setPersianMonth(shown.getPersianMonth() + months);
        draw();
    }

    private static int key(int y, int m, int d) {
        return (y * 100 + m) * 100 + d;
    }

    private void draw() {
        int y = shown.getPersianYear(), m = shown.getPersianMonth();
        PersianCalendar today = new PersianCalendar();
        int todayKey = key(today.getPersianYear(), today.getPersianMonth(), today.getPersianDay());
        int offset = new PersianCalendar(y, m, 1).get(Calendar.DAY_OF_WEEK) % 7;
        int length = PersianCalendar.monthLength(y, m + 1);
        title.setText(shown.getPersianMonthName() + " " + String.format(FA, "%d", y));
        previous.setEnabled(!disableDaysAgo || key(y, m, 1) > todayKey);
        previous.setAlpha(previous.isEnabled() ? 1f : 0.3f);
        for (int i = 0; i < cells.length; i++) {
            final int day = i - offset + 1;
            TextView cell = cells[i];
            boolean inMonth = day >= 1 && day <= length;
            boolean enabled = inMonth && !(disableDaysAgo && key(y, m, day) < todayKey);
            cell.setText(inMonth ? String.format(FA, "%d", day) : "");
            cell.setTextColor(enabled ? Color.BLACK : Color.LTGRAY);
            cell.setTypeface(null, key(y, m, day) == todayKey ? android.graphics.Typeface.BOLD : android.graphics.Typeface.NORMAL);
            cell.setOnClickListener(enabled ? v -> select(y, m, day) : null);
            cell.setClickable(enabled);
        }
    }

    private void select(int y, int m, int day) {
        if (listener != null && selectionMode == DateRangeCalendarView.SelectionMode.Single) {
            listener.onSingleDateSelected(new PersianCalendar(y, m, day));
        }
        dismiss();
    }
}
