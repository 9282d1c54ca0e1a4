package com.solrolin.app.crmoppchg;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.components;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.onEventThread;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.type;
import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.util.Arrays;
import java.util.TreeSet;
import javax.swing.JTable;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The opportunity change enquiry opened as the start opens it, headless: a document number pattern typed, then Search lists the opportunity changes of the login org, of any user, and selecting one lists its contacts.
 */
public class CRMOPPCHGTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("crmoppchg");
        Object[][] rows = {{1, "01", "01", "ADMIN", "A001", "A"}, {2, "02", "01", "ADMIN", "A002", "A"}, {3, "01", "01", "ADMIN", "B003", "A"}, {4, "01", "01", "OTHER", "A004", "A"}, {5, "01", "01", "ADMIN", "B005", "A"}, {6, "01", "01", "ADMIN", "A006", "A"}};
        for (Object[] row : rows) {
            execute("INSERT INTO CRMOPPCHG (REC_KEY, ORG_ID, LOC_ID, USER_ID, DOC_ID, STATUS_FLG) VALUES (?, ?, ?, ?, ?, ?)", row);
        }
        execute("INSERT INTO CRMOPPCHG_CONTACT (REC_KEY, MAS_REC_KEY, LINE_NO) VALUES (11, 1, 7)");
        execute("INSERT INTO CRMOPPCHG_CONTACT (REC_KEY, MAS_REC_KEY, LINE_NO) VALUES (12, 6, 8)");
    }

    @Test
    public void searchListsTheChangesOfTheOrgWithTheirContacts() throws Exception {
        final Container view = open("CRMOPPCHG").getApplicationView();
        type(view, "docId", "A%");
        click(view, "Search");
        assertEquals(new TreeSet<String>(Arrays.asList("A001", "A004", "A006")), new TreeSet<String>(column(view, "docId", 3)));
        onEventThread(new Runnable() {
            @Override
            public void run() {
                for (JTable table : components(view, JTable.class)) {
                    for (int column = 0; column < table.getColumnCount(); column++) {
                        if ("docId".equals(table.getColumnModel().getColumn(column).getHeaderValue()) && "A001".equals(table.getValueAt(0, column))) {
                            table.setRowSelectionInterval(0, 0);
                        }
                    }
                }
            }
        });
        assertEquals(Arrays.asList("7"), column(view, "lineNo", 1));
    }
}
