package com.prinelix.mihmansho.Util;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * A Persian (Jalali) date with a 1-based month, plus static conversions to and from Gregorian
 * dates. Leap years follow the arithmetic 33-year cycle.
 */
public class PersianCalendar {
    private static final String[] DAY_NAMES = {"یکشنبه", "دوشنبه", "سه شنبه", "چهارشنبه", "پنج شنبه", "جمعه", "شنبه"};
    private final int year, month, day;

    public PersianCalendar(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public static Calendar getGregorianCalendar(PersianCalendar p) {
        return getGregorianCalendar(p.year, p.month, p.day);
    }

    // Midnight of the Gregorian day matching Persian year/month(1-12)/day.
    public static Calendar getGregorianCalendar(int jy, int jm, int jd) {
        jy += 1595;
        long days = -355668 + 365L * jy + (jy / 33) * 8 + ((jy % 33) + 3) / 4 + jd
                + (jm < 7 ? (jm - 1) * 31 : (jm - 7) * 30 + 186);
        long gy = 400 * (days / 146097);
        days %= 146097;
        if (days > 36524) {
            days--;
            gy += 100 * (days / 36524);
            days %= 36524;
            if (days >= 365) days++;
        }
        gy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            gy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        GregorianCalendar cal = new GregorianCalendar((int) gy, Calendar.JANUARY, 1);
        cal.add(Calendar.DAY_OF_YEAR, (int) days);
        return cal;
    }

    // {year, month 1-12, day} of the Persian date holding this moment in the default time zone.
    static int[] toPersian(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        int gy = c.get(Calendar.YEAR);
        long days = 355666 + 365L * gy + (gy + 3) / 4 - (gy + 99) / 100 + (gy + 399) / 400
                + c.get(Calendar.DAY_OF_YEAR);
        long jy = -1595 + 33 * (days / 12053);
        days %= 12053;
        jy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            jy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        int jm = days < 186 ? 1 + (int) (days / 31) : 7 + (int) ((days - 186) / 30);
        int jd = days < 186 ? 1 + (int) (days % 31) : 1 + (int) ((days - 186) % 30);
        return new int[]{(int) jy, jm, jd};
    }

    public static int getPersianYear(Date date) {
        return toPersian(date)[0];
    }

    public static int getPersianMonth(Date date) {
        return toPersian(date)[1];
    }

    public static int getPersianDayOfMonth(Date date) {
        return toPersian(date)[2];
    }

    // "yyyy/MM/dd" with ASCII digits, e.g. "1402/05/07", the form the calendars store.
    public static String getPersianDate(Date date) {
        int[] p = toPersian(date);
        return String.format(Locale.US, "%04d/%02d/%02d", p[0], p[1], p[2]);
    }

    // Persian weekday name, e.g. "شنبه" for a Saturday.
    public static String getDayOfWeek(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return DAY_NAMES[c.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY];
    }
}
