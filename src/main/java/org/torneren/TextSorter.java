package org.torneren;

/* Compares SLP1 strings letter by letter in the order of the Sanskrit alphabet.
 */
public class TextSorter {

    static final String ORDER = "aAiIuUfFxXeEoOMHkKgGNcCjJYwWqQRtTdDnpPbBmyrlvSzsh";

    public int compare(String s1, String s2) {
        int len = Math.min(s1.length(), s2.length());
        for (int i = 0; i < len; i++) {
            // Letters missing from ORDER give -1 and sort before 'a'. For example, "ka" against
            // "kA" gives 0 - 1 = -1.
            int d = ORDER.indexOf(s1.charAt(i)) - ORDER.indexOf(s2.charAt(i));
            if (d != 0) return d;
        }
        // A string that is the start of another sorts first.
        return s1.length() - s2.length();
    }
}
