// Stand-in for library sardari PersianDateRangePicker (com.sardari.daterangepicker): not served by any reachable registry.
package com.sardari.daterangepicker.utils;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

/** A GregorianCalendar that also reads and sets the Jalali date; Persian months here are 0..11. */
public class PersianCalendar extends GregorianCalendar {
    private static final String[] MONTHS = {"فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور",
            "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"};
    private static final int[] BREAKS = {-61, 9, 38, 199, 426, 686, 756, 818, 1111, 1181, 1210, 1635, 2060,
            2097, 2192, 2262, 2324, 2394, 2456, 3178};

    public PersianCalendar() {
        super();
    }

    public PersianCalendar(int persianYear, int persianMonth, int persianDay) {
        super();
        setPersianDate(persianYear, persianMonth, persianDay);
    }

    public int getPersianYear() {
        return persian()[0];
    }

    public int getPersianMonth() {
        return persian()[1] - 1;
    }

    public int getPersianDay() {
        return persian()[2];
    }

    public String getPersianMonthName() {
        return MONTHS[getPersianMonth()];
    }

    public String getPersianShortDate() {
        int[] p = persian();
        return String.format(Locale.US, "%04d/%02d/%02d", p[0], p[1], p[2]);
    }

    public void setPersianYear(int persianYear) {
        int[] p = persian();
        setPersianDate(persianYear, p[1] - 1, p[2]);
    }

    /** Months outside 0..11 roll into the next or previous years. */
    public void setPersianMonth(int persianMonth) {
        int[] p = persian();
        setPersianDate(p[0], persianMonth, p[2]);
    }

    private void setPersianDate(int y, int m, int d) {
        y += m >= 0 ? m / 12 : (m - 11) / 12;
        m = ((m % 12) + 12) % 12 + 1;
        int[] g = toGregorian(y, m, Math.min(d, monthLength(y, m)));
        set(g[0], g[1] - 1, g[2]);
    }

    private int[] persian() {
        return toPersian(get(YEAR), get(MONTH) + 1, get(DAY_OF_MONTH));
    }

    /** The Gregorian date of Persian year/month(1..12)/day. */
    public static Calendar getGregorianCalendar(int year, int month, int day) {
        int[] g = toGregorian(year, month, day);
        return new GregorianCalendar(g[0], g[1] - 1, g[2]);
    }

    public static int monthLength(int year, int month) {
        return month <= 6 ? 31 : month <= 11 ? 30 : jalCal(year)[0] == 0 ? 30 : 29;
    }

    public static int[] toGregorian(int jy, int jm, int jd) {
        return fromDayNumber(toDayNumber(jy, jm, jd));
    }

    /** {year, month 1..12, day} of the Gregorian date gy/gm(1..12)/gd. */
    public static int[] toPersian(int gy, int gm, int gd) {
        int jdn = dayNumber(gy, gm, gd);
        int jy = gy - 621;
        int[] r = jalCal(jy);
        int k = jdn - dayNumber(gy, 3, r[1]);
        if (k >= 0) {
            if (k <= 185) return new int[]{jy, 1 + k / 31, k % 31 + 1};
            k -= 186;
        } else {
            jy--;
            k += 179;
            if (r[0] == 1) k++;
        }
        return new int[]{jy, 7 + k / 30, k % 30 + 1};
    }

    private static int toDayNumber(int jy, int jm, int jd) {
        return dayNumber(jy + 621, 3, jalCal(jy)[1]) + (jm - 1) * 31 - (jm / 7) * (jm - 7) + jd - 1;
    }

    /** {years since the last leap year (0 = leap), day in March of Nowruz} for Persian year jy. */
    private static int[] jalCal(int jy) {
        int gy = jy + 621, leapJ = -14, jp = BREAKS[0], jump = 0;
        for (int i = 1; i < BREAKS.length; i++) {
            int jm = BREAKS[i];
            jump = jm - jp;
            if (jy < jm) break;
            leapJ += jump / 33 * 8 + (jump % 33) / 4;
            jp = jm;
        }
        int n = jy - jp;
        leapJ += n / 33 * 8 + ((n % 33) + 3) / 4;
        if (jump % 33 == 4 && jump - n == 4) leapJ++;
        int leapG = gy / 4 - (gy / 100 + 1) * 3 / 4 - 150;
        if (jump - n < 6) n = n - jump + (jump + 4) / 33 * 33;
        int leap = (((n + 1) % 33) - 1) % 4;
        return new int[]{leap == -1 ? 4 : leap, 20 + leapJ - leapG};
    }

    private static int dayNumber(int gy, int gm, int gd) {
        int d = ((gy + (gm - 8) / 6 + 100100) * 1461) / 4 + (153 * ((gm + 9) % 12) + 2) / 5 + gd - 34840408;
        return d - ((gy + 100100 + (gm - 8) / 6) / 100 * 3) / 4 + 752;
    }

    private static int[] fromDayNumber(int jdn) {
        int j = 4 * jdn + 139361631;
        j = j + (4 * jdn + 183187720) / 146097 * 3 / 4 * 4 - 3908;
        int i = (j % 1461) / 4 * 5 + 308;
        int gm = (i / 153) % 12 + 1;
        return new int[]{j / 1461 - 100100 + (8 - gm) / 6, gm, (i % 153) / 5 + 1};
    }
}
