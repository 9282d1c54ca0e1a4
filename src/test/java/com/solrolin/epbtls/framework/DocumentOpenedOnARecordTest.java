package com.solrolin.epbtls.framework;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.clickAndOpen;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.components;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.onEventThread;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.select;
import static com.bririren.start.ApplicationTestSupport.startApplicationServer;
import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JTable;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A document opened on a record (PR's Edit opens PRNN on the selected requisition, the first of
 * the list) shows it with its head row selected in the head table, as a user's click selects it,
 * so that the head's actions are on that row without a click.
 */
public class DocumentOpenedOnARecordTest {

    /**
     * Two active requisitions, so that the document has to be opened on the one selected (D-1) out
     * of more than one.
     */
    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("openedonarecord");
        execute("INSERT INTO PRMAS (REC_KEY, ORG_ID, LOC_ID, DOC_ID, STATUS_FLG, DOC_DATE) VALUES (1, '01', '01', 'D-1', 'A', DATE '2026-01-01')");
        execute("INSERT INTO PRMAS (REC_KEY, ORG_ID, LOC_ID, DOC_ID, STATUS_FLG, DOC_DATE) VALUES (2, '01', '01', 'D-2', 'A', DATE '2026-01-01')");
        startApplicationServer();
    }

    @Test
    public void editOpensTheDocumentWithItsHeadRowSelected() throws Exception {
        final Container enquiryView = open("PR").getApplicationView();
        click(enquiryView, "Search");
        // The 2 matches the two PRMAS rows inserted above; the enquiry is to list both before one
        // is picked.
        column(enquiryView, "docId", 2);
        select(enquiryView, "docId", "D-1");
        final Container documentView = clickAndOpen(enquiryView, "Edit");
        // The 1 against the enquiry's 2: the document view holds only the requisition it was
        // opened on.
        column(documentView, "docId", 1);

        // Exactly one selected row across all the view's tables with a docId column, holding D-1;
        // no selection, or a second selected row, fails.
        assertEquals(Collections.singletonList("D-1"), selected(documentView, "docId"));
    }

    /**
     * The values of the column of the header in the selected rows of the view's tables.
     */
    private static List<String> selected(final Container view, final String header) throws Exception {
        final List<String> values = new ArrayList<String>();
        // Swing components are to be read on the event dispatch thread only.
        onEventThread(new Runnable() {
            @Override
            public void run() {
                for (JTable table : components(view, JTable.class)) {
                    for (int column = 0; column < table.getColumnCount(); column++) {
                        if (header.equals(table.getColumnModel().getColumn(column).getHeaderValue())) {
                            for (int row : table.getSelectedRows()) {
                                values.add(String.valueOf(table.getValueAt(row, column)));
                            }
                        }
                    }
                }
            }
        });
        return values;
    }
}
