/*
 * Starts the web app in an embedded Jetty server and checks that the ShowAll page lists conjuncts
 * sorted and romanized, and separately checks TextSorter ordering and SLP1 transliteration.
 */
package org.torneren.conjuncts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.Test;
import org.torneren.TextSorter;

public class ShowAllTest {

    @Test
    public void showsPlaceholdersInSanskritOrder() throws Exception {
        // Port 0 binds any free port; getURI later reports the real one.
        Server server = new Server(0);
        server.setHandler(new WebAppContext("src/main/webapp", "/"));
        server.start();
        try {
            Scanner in = new Scanner(server.getURI().resolve("/ShowAll").toURL().openStream(), "UTF-8");
            // The \A delimiter makes next() return the whole response body.
            String page = in.useDelimiter("\\A").next();
            // Each match takes the two cells after a cell ending in a digit: the SLP1 form and its
            // romanization.
            Matcher m = Pattern.compile("\\d</td><td valign='center'>(\\S+)</td><td valign='center'>(\\S+)</td>").matcher(page);
            ArrayList<String> rows = new ArrayList<String>();
            while (m.find()) rows.add(m.group(1) + " " + m.group(2));
            // Sorted: kta before kza since t precedes z in ORDER, then jYa, then Sra.
            assertEquals("[kta kta, kta kta, kza kṣa, jYa jña, Sra śra]", rows.toString());
            assertTrue(page.contains("<img src='conjuncts/j_ya.png'/>"));
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop();
        }
    }

    @Test
    public void sortsAndTransliteratesByTheRules() {
        TextSorter ts = new TextSorter();
        assertTrue(ts.compare("ka", "kA") < 0);
        assertTrue(ts.compare("kA", "ki") < 0);
        assertTrue(ts.compare("ka", "Ka") < 0);
        assertTrue(ts.compare("Ka", "ga") < 0);
        // A prefix sorts before the longer string.
        assertTrue(ts.compare("k", "ka") < 0);
        assertEquals("āīūṛṝḷḹaiauṃḥkhghṅchjhṭṭhḍḍhṇthdhphbh",
                new ShowAll().transformString("AIUfFxXEOMHKGNCJwWqQRTDPB", "*:slp1->roman"));
    }
}
