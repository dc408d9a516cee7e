/*
 * Turns a non-negative whole number given as a digit string into Persian words. ConvertAdadBeHarf
 * checks and parses the string, picks a branch by magnitude, and writes the leading part from a
 * table or by calling itself. It joins any remainder with the ' و ' connector after another
 * recursive call; unusable input returns an empty string.
 */
package com.prinelix.mihmansho.Model;

public class NumberConverter {


    /**
     * Indexed directly by values 0 to 20; index 0 is empty, so an input of 0 returns an empty
     * string.
     */
    private static final String[] yekan = {"", "یک", "دو", "سه", "چهار", "پنج",
            "شش", "هفت", "هشت", "نه", "ده",
            "یازده", "دوازده", "سیزده", "چهارده",
            "پانزده", "شانزده", "هفده", "هیجده",
            "نوزده", "بیست"};


    /**
     * Indexed by A/10 for values 21 to 99, so only indices 2 to 9 are used.
     */
    private static final String[] dahgan = {"", "", "بیست", "سی", "چهل", "پنجاه","شصت", "هفتاد", "هشتاد", "نود", "صد"};



    /**
     * Indexed by A/100 for values 100 to 999, using indices 1 to 9.
     */
    private static final String[] sadgan = {"", "صد", "دویست", "سیصد",
            "چهارصد", "پانصد", "ششصد",   "هفتصد", "هشتصد", "نهصد","هزار"};


    private static final long seed = 10000000000000L;


    public static String ConvertAdadBeHarf(String digit) {
        //اگه خالی یا نال بود خروجی خالیه
        if (digit == null || digit.isEmpty()) return "";

        //اگه اصلا عدد نبود خالیه و عدد منفی هم نداریم پس خالیه
        if (!isNumeric(digit)) return "";
        long A;
        try {
            // A decimal such as 12.5 passes isNumeric but makes parseLong throw, so it returns
            // empty, as do digit strings beyond the long range.
            A = Long.parseLong(digit);
        } catch (NumberFormatException e) {
            return "";
        }
        if (A < 0) return "";

        String ans;
        long B;

        //تبدیلات
        if (A < 21) {
            ans = yekan[(int) A];
            return ans;
        } else if (A < 100) {
            B=A%10;
            if (B==0)
                ans =  dahgan[(int)(A/10)];
            else {
                ans =  dahgan[(int)(A/10)]+" و " +ConvertAdadBeHarf(String.valueOf(B));
            }
            return ans;
        }

        else if (A < 1000) {
            B=A%100;
            if (B==0)
                ans =  sadgan[(int)(A/100)];
            else {
                ans =  sadgan[(int)(A/100)]+" و " +ConvertAdadBeHarf(String.valueOf(B));
            }
            return ans;
        }
        else if (A < 1000000) {
            // Example 1234: B = 234, so 1 converts through yekan, then the thousand word and ' و '
            // follow. 234 becomes sadgan[2] + ' و ' + the words for 34, which are dahgan[3] + ' و
            // ' + yekan[4]. For 2000, B = 0 and no connector is added.
            B=A%1000;
            if (B==0)
                ans =ConvertAdadBeHarf(String.valueOf(A/1000)) +" هزار";
            else {
                ans = ConvertAdadBeHarf(String.valueOf(A/1000)) +" هزار "+ " و " +  ConvertAdadBeHarf(String.valueOf(B));
            }
            return ans;
        }
        else if (A < 1000000000) {
            B=A%1000000;
            if (B==0)
                ans = ConvertAdadBeHarf(String.valueOf(A/1000000)) +" میلیون";
            else {
                ans =  ConvertAdadBeHarf(String.valueOf(A/1000000)) +" میلیون "+ " و " + ConvertAdadBeHarf(String.valueOf(B));
            }
            return ans;
        }
        else if (A < 1000000000000L) {
            B=A%1000000000;
            if (B==0)
                ans = ConvertAdadBeHarf(String.valueOf(A/1000000000)) +" میلیارد";
            else {
                ans =  ConvertAdadBeHarf(String.valueOf(A/1000000000)) +" میلیارد "+ " و " + ConvertAdadBeHarf(String.valueOf(B));
            }
            return ans;
        }

        // Values of 10^12 or more match no branch and return an empty string.
        return "";
    }

    private static boolean isNumeric(String str) {

        return str.matches("-?\\d+(\\.\\d+)?");
    }

}
