/*
 * Seeds the database once for the class with four day closes, two links from a day close to a
 * closed document, and three POS documents. The test then drives the enquiry through the support
 * helpers and checks both the master table and the document table that the selection fills.
 */
package com.solrolin.app.dayclose;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.components;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.onEventThread;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static org.junit.Assert.assertEquals;

import com.bririren.persistence.utl.BusinessUtility;

import java.awt.Container;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.TreeSet;
import javax.swing.JTable;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The day close enquiry opened as the start opens it, headless: today preloaded, then Search lists
 * the day closes of the login org, and selecting one lists the POS documents it closed.
 */
public class DAYCLOSETest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("dayclose");
        final Timestamp today = new Timestamp(BusinessUtility.today().getTime());
        // Subtracting 86,400,000 ms dates row 3 one day back, outside the preloaded date.
        final Timestamp yesterday = new Timestamp(today.getTime() - 24L * 60 * 60 * 1000);
        // With login org 01 and today's date, only rows 1 and 4 qualify: row 2 is org 02 and row 3
        // is dated yesterday.
        Object[][] rows = {{1, "01", today}, {2, "02", today}, {3, "01", yesterday}, {4, "01", today}};
        for (Object[] row : rows) {
            execute("INSERT INTO POS_DAY_CLOSE_MAS (REC_KEY, ORG_ID, DOC_DATE, SHOP_ID) VALUES (?, ?, ?, 'SH1')", row);
        }
        execute("INSERT INTO POS_DAY_CLOSE_DOC (REC_KEY, POS_DOC_ID, MAS_REC_KEY) VALUES (21, 'P1', 1)");
        execute("INSERT INTO POS_DAY_CLOSE_DOC (REC_KEY, POS_DOC_ID, MAS_REC_KEY) VALUES (24, 'P4', 4)");
        // No POS_DAY_CLOSE_DOC row links P2 to a day close, so no selection can list it.
        Object[][] documents = {{11, "P1", "01"}, {12, "P2", "01"}, {14, "P4", "01"}};
        for (Object[] document : documents) {
            execute("INSERT INTO POSMAS (REC_KEY, DOC_ID, ORG_ID) VALUES (?, ?, ?)", document);
        }
    }

    @Test
    public void searchListsTheDayClosesOfTheOrgWithTheirDocuments() throws Exception {
        final Container view = open("DAYCLOSE").getApplicationView();
        click(view, "Search");
        assertEquals(new TreeSet<String>(Arrays.asList("1", "4")), new TreeSet<String>(column(view, "recKey", 2)));
        // The tables are changed on the Swing event thread, as Swing requires for component
        // access.
        onEventThread(new Runnable() {
            @Override
            public void run() {
                for (JTable table : components(view, JTable.class)) {
                    for (int column = 0; column < table.getColumnCount(); column++) {
                        // The row count guard matters because setRowSelectionInterval(0, 0) throws
                        // IllegalArgumentException on an empty table.
                        if ("totalQty".equals(table.getColumnModel().getColumn(column).getHeaderValue()) && table.getRowCount() > 0) {
                            table.setRowSelectionInterval(0, 0);
                        }
                    }
                }
            }
        });
        // Only P1 is expected, so the first row selected must be day close 1; day close 4 would
        // give P4.
        assertEquals(Arrays.asList("P1"), column(view, "docId", 1));
    }
}
