/*
 * Gives servlets a letter-by-letter romanization of SLP1 text into IAST, where each character
 * found in SLP1 is replaced by the ROMAN entry at the same index.
 */
package org.torneren.servlet;

import javax.servlet.http.HttpServlet;

public abstract class TorneRenServlet extends HttpServlet {

    static final String SLP1 = "AIUfFxXEOMHKGNCJYwWqQRTDPBSz";
    /**
     * Must match SLP1 in length and order, because the index from SLP1.indexOf selects the entry
     * here.
     */
    static final String[] ROMAN = {"ā", "ī", "ū", "ṛ", "ṝ", "ḷ", "ḹ", "ai", "au", "ṃ", "ḥ", "kh", "gh", "ṅ",
        "ch", "jh", "ñ", "ṭ", "ṭh", "ḍ", "ḍh", "ṇ", "th", "dh", "ph", "bh", "ś", "ṣ"};

    /* The only spec in use is "*:slp1->roman": SLP1 into IAST, letter by letter.
     */
    public String transformString(String text, String spec) {
        StringBuilder sb = new StringBuilder();
        for (char ch : text.toCharArray()) {
            int i = SLP1.indexOf(ch);
            // Characters outside SLP1, such as k or a, are copied unchanged; K at index 11 becomes
            // kh.
            sb.append(i < 0 ? String.valueOf(ch) : ROMAN[i]);
        }
        return sb.toString();
    }
}
