/*
 * Checks FormatHelper's conversion of Latin digits to Persian digits, with and without thousands
 * grouping, and the reverse, along with Persian month names. Also checks that PersianCalendar
 * converts between Gregorian dates and the Persian calendar both ways, using fixed dates and a
 * day-by-day round trip.
 */
package com.prinelix.mihmansho;

import static org.junit.Assert.assertEquals;

import com.prinelix.mihmansho.Util.PersianCalendar;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.Test;

public class FormatRulesTest {

    @Test
    public void digitsAndPrices() {
        assertEquals("۵۰۰۰+ تومان", FormatHelper.toPersianNumber2("5000+ تومان"));
        // A null input yields an empty string, not an exception.
        assertEquals("", FormatHelper.toPersianNumber2(null));
        // Groups by thousands: 1500000 becomes 1,500,000 in Persian digits.
        assertEquals("۱,۵۰۰,۰۰۰", FormatHelper.toPersianNumber("1500000"));
        assertEquals("۹۰۰", FormatHelper.toPersianNumbercalendar("900"));
        // The sign and decimal point are kept while the integer part is grouped, so -1234.5
        // becomes -1,234.5.
        assertEquals("-۱,۲۳۴.۵", FormatHelper.toPersianNumbermap("-1234.5"));
        assertEquals("۱۴۰۲/۵/۱۷", FormatHelper.toPersianNumber3("1402/5/17"));
        // Both Persian and Arabic-Indic digits come back as Latin digits, leading zeros stay, and
        // the Arabic decimal separator becomes '.'.
        assertEquals("1402/05/17 123.4", FormatHelper.ToEnglishNumber("۱۴۰۲/۰۵/۱۷ ١٢٣٫٤"));
        assertEquals("فروردین", FormatHelper.getmonthname(1));
        assertEquals("اسفند", FormatHelper.getmonthname(12));
    }

    @Test
    public void persianCalendarConversions() {
        Date nowruz1403 = new GregorianCalendar(2024, Calendar.MARCH, 20, 15, 30).getTime();
        assertEquals("1403/01/01", PersianCalendar.getPersianDate(nowruz1403));
        assertEquals("چهارشنبه", PersianCalendar.getDayOfWeek(nowruz1403));
        // 2025-03-20 maps to day 30 of month 12 of 1403, which the next three assertions require.
        Date lastOfLeap = new GregorianCalendar(2025, Calendar.MARCH, 20).getTime();
        assertEquals(1403, PersianCalendar.getPersianYear(lastOfLeap));
        assertEquals(12, PersianCalendar.getPersianMonth(lastOfLeap));
        assertEquals(30, PersianCalendar.getPersianDayOfMonth(lastOfLeap));
        assertEquals("1378/10/11", PersianCalendar.getPersianDate(new GregorianCalendar(2000, Calendar.JANUARY, 1).getTime()));
        assertEquals(new GregorianCalendar(2023, Calendar.AUGUST, 8).getTime(),
                PersianCalendar.getGregorianCalendar(new PersianCalendar(1402, 5, 17)).getTime());
        assertEquals("شنبه", PersianCalendar.getDayOfWeek(PersianCalendar.getGregorianCalendar(1404, 1, 2).getTime()));
        // Every day of 1990-2099 survives a round trip.
        Calendar day = new GregorianCalendar(1990, Calendar.JANUARY, 1);
        // 40177 is 110 years × 365 plus 27 leap days (1992 to 2096), so the loop runs from
        // 1990-01-01 through 2099-12-31. Each day, taken at midnight, goes to Persian year, month
        // and day and must come back as the same Date.
        for (int i = 0; i < 40177; i++, day.add(Calendar.DATE, 1)) {
            Date d = day.getTime();
            assertEquals(d, PersianCalendar.getGregorianCalendar(PersianCalendar.getPersianYear(d),
                    PersianCalendar.getPersianMonth(d), PersianCalendar.getPersianDayOfMonth(d)).getTime());
        }
    }
}
