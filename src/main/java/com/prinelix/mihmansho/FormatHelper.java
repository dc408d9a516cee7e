package com.prinelix.mihmansho;

/**
 * Digit and price formatting for display. Prices are plain numbers ("1500000") shown with
 * thousands separators ("۱,۵۰۰,۰۰۰"); any other text only has its digits converted.
 */
public class FormatHelper {
    private static final char[] PERSIAN = {'۰', '۱', '۲', '۳', '۴', '۵', '۶', '۷', '۸', '۹'};
    private static final String[] MONTHS = {"فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور",
            "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"};

    // Latin digits become Persian digits; everything else is kept.
    public static String toPersianNumber2(String text) {
        if (text == null) return "";
        StringBuilder sb = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            sb.append(c >= '0' && c <= '9' ? PERSIAN[c - '0'] : c);
        }
        return sb.toString();
    }

    // A price: a plain number gets thousands separators, then Persian digits.
    public static String toPersianNumber(String text) {
        return toPersianNumber2(groupThousands(text));
    }

    // Home prices in the tour-management list.
    public static String toPersianNumber3(String text) {
        return toPersianNumber(text);
    }

    // Day prices in the calendars.
    public static String toPersianNumbercalendar(String text) {
        return toPersianNumber(text);
    }

    // Prices on map markers.
    public static String toPersianNumbermap(String text) {
        return toPersianNumber(text);
    }

    // Persian and Arabic-Indic digits and the Persian decimal mark become ASCII.
    public static String ToEnglishNumber(String text) {
        StringBuilder sb = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            if (c >= '۰' && c <= '۹') c = (char) ('0' + c - '۰');
            else if (c >= '٠' && c <= '٩') c = (char) ('0' + c - '٠');
            else if (c == '٫') c = '.';
            sb.append(c);
        }
        return sb.toString();
    }

    // A typed price as a number, or null when the field is empty or the number doesn't fit an int.
    public static Integer toPrice(CharSequence text) {
        try {
            return Integer.parseInt(ToEnglishNumber(text.toString()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    // Month 1 to 12 gives its Persian name; anything else gives "".
    public static String getmonthname(int month) {
        return month >= 1 && month <= 12 ? MONTHS[month - 1] : "";
    }

    static String groupThousands(String text) {
        if (text == null) return "";
        String s = text.trim();
        if (!s.matches("-?\\d+(\\.\\d+)?")) return text;
        int start = s.startsWith("-") ? 1 : 0;
        int dot = s.indexOf('.');
        int end = dot < 0 ? s.length() : dot;
        StringBuilder sb = new StringBuilder(s.substring(0, start));
        for (int i = start; i < end; i++) {
            if (i > start && (end - i) % 3 == 0) sb.append(',');
            sb.append(s.charAt(i));
        }
        return sb.append(s.substring(end)).toString();
    }
}
