package org.torneren.conjuncts;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.torneren.IOAssistance;
import org.torneren.TextSorter;
import org.torneren.servlet.TorneRenServlet;

/* Assumes that all graphics is directly in the directory "conjuncts".
* 
*/
public class ShowAll extends TorneRenServlet implements Comparator {

    TextSorter ts;

    protected void doGet(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        String dir = this.getServletContext().getRealPath("conjuncts");
        // listFiles returns null when the directory is missing or unreadable, and the loop then
        // throws.
        File[] files = new File(dir).listFiles();
        ArrayList<ImageInfo> images = new ArrayList<ImageInfo>();
        for (File file : files) {
            String fn = file.getName();
            if (!fn.endsWith(".png")) continue;
            String slp = fixup(fn);
            images.add(new ImageInfo(fn, slp));
        }

        // We stored the SLP1 name in ii.slp to facilitate the next few steps.
        ts = new TextSorter();
        Collections.sort(images, this);

        StringBuilder sb = new StringBuilder();
        sb.append("<table>\n");
        int n = 1;
        for (ImageInfo ii : images) {
            String trans = transformString(ii.slp, "*:slp1->roman");
            sb.append(String.format("<tr><td valign='center'>%d</td><td valign='center'>%s</td><td valign='center'>%s</td><td valign='top'><img src='conjuncts/%s'/></td><td>%s</td></tr>\n", n++, ii.slp, trans, ii.fn, ii.fn));
        }
        sb.append("</table>\n");

        // The output being generated is within a template.
        String template = this.getServletContext().getRealPath("template.txt");
        try {
            template = IOAssistance.readEntireFile(template);
        } catch (Exception ex) {
            throw new IOException(ex);
        }

        response.setContentType("text/html");
        // Set before getWriter so that the writer encodes in UTF-8.
        response.setCharacterEncoding("UTF-8");
        PrintWriter pw = response.getWriter();
        // The template must hold exactly one %s, and any literal percent sign in it must be
        // written as %%.
        String page = String.format(template, sb.toString());
        pw.write(page);
    }

    class ImageInfo {

        String fn;
        String slp;

        ImageInfo(String fn, String slp) {
            this.fn = fn;
            this.slp = slp;
        }
    }

    /* Convenience routine which turns an image file name into its SLP1 name:
     *   the ".png" extension is removed, digits are dropped, and the character
     *   following each underscore replaces the underscore in upper case.
     */
    private String fixup(String fn) {
        StringBuilder sb = new StringBuilder();
        int len = fn.length();
        // Strips the four characters of ".png"; callers pass only names already checked for that
        // suffix. Example: "k_sa1.png" gives "kSa".
        fn = fn.substring(0, len - 4);
        len = len - 4;
        for (int i = 0; i < len; i++) {
            char ch = fn.charAt(i);
            if (ch == '_') {
                // The underscore is consumed and the next character is taken in its place,
                // upper-cased, so the loop skips it.
                ch = fn.charAt(++i);
                ch = Character.toUpperCase(ch);
            }
            if (Character.isDigit(ch)) continue;
            sb.append(ch);
        }

        return sb.toString();
    }

    // <editor-fold defaultstate="collapsed" desc="HttpServlet methods. Click on the + sign on the left to edit the code.">

    protected void doPost(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
    }

    /**
     * Returns a short description of the servlet.
     */
    @Override
    public String getServletInfo() {
        return "Short description";
    }
    // </editor-fold>

    public int compare(Object t1, Object t2) {
        // Depends on ts being assigned before the sort; ts is one field shared by every request to
        // this servlet.
        return ts.compare(((ImageInfo) t1).slp, ((ImageInfo) t2).slp);
    }
}
