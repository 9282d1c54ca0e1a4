package com.solrolin.app.enqwgrr;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.type;
import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.util.Arrays;
import java.util.TreeSet;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The enquiry of WGRR lines opened as the start opens it, headless: today's entered WGRR lines
 * of the home org for the document typed.
 */
public class ENQWGRRTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("enqwgrr");
        // the documents as WGRRN saves them: a head and its lines (no item or quantity on a line)
        Object[][] heads = {{1, "01", 'E', "K1"}, {3, "02", 'E', "K1"}, {4, "01", 'F', "K1"}, {5, "01", 'E', "K2"}};
        // Heads 3 (org 02), 4 (flag F) and 5 (document K2) each differ from head 1 in one column,
        // so only head 1 is expected.
        for (Object[] head : heads) {
            execute("INSERT INTO WGRRMAS (REC_KEY, ORG_ID, STATUS_FLG, DOC_ID, DOC_DATE) VALUES (?, ?, ?, ?, CURRENT_DATE)", head);
        }
        // Each line is key, head key and line number. Head 1 has two lines, 11 and 12.
        Object[][] lines = {{11, 1, 1}, {12, 1, 2}, {13, 3, 1}, {14, 4, 1}, {15, 5, 1}};
        for (Object[] line : lines) {
            execute("INSERT INTO WGRRLINE (REC_KEY, MAS_REC_KEY, LINE_NO) VALUES (?, ?, ?)", line);
        }
    }

    @Test
    public void searchListsTodaysLinesOfTheOrgForTheDocument() throws Exception {
        final Container view = open("ENQWGRR").getApplicationView();
        type(view, "docId", "K1");
        click(view, "Search");
        // both lines of document 1, each with its document's key (what View Source opens)
        assertEquals(Arrays.asList("1", "1"), column(view, "recKey", 2));
        // The line keys tell the two rows apart where recKey cannot; they are compared as a set.
        assertEquals(new TreeSet<String>(Arrays.asList("11", "12")), new TreeSet<String>(column(view, "lineRecKey", 2)));
    }
}
