/*
 * Tests the ARDTL enquiry against seeded ARAPDTL items, clearings and one voucher. The first test
 * searches, selects the first row of the items table on the event thread, and checks the clearing
 * source codes. The second test selects item 1, clicks View Source, then reads the titles of all
 * internal frames on the application desktop.
 */
package com.solrolin.app.ardtl;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.clickAndOpen;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.components;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.onEventThread;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.select;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Container;
import java.sql.Timestamp;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.TreeSet;
import javax.swing.JInternalFrame;
import javax.swing.JTable;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The AR detail enquiry opened as the start opens it and searched: only the session org's customer
 * items (account type C) dated from today (the preloaded date) come, and the item selected lists
 * the clearings made against it.
 */
public class ARDTLTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("ardtl");
        // Midnight of the current date. Rows dated this way fall on today, and longAgo is far
        // before it.
        final Timestamp today = Timestamp.valueOf(LocalDate.now().atStartOfDay());
        final Timestamp longAgo = Timestamp.valueOf("2001-01-15 00:00:00");
        // Columns are REC_KEY, ORG_ID, ACC_TYPE, DOC_DATE. Rows 3, 4 and 5 differ from rows 1 and
        // 2 in org, account type and date respectively.
        Object[][] rows = {
            {1, "01", "C", today},
            {2, "01", "C", today},
            {3, "02", "C", today},
            {4, "01", "S", today},
            {5, "01", "C", longAgo}};
        for (Object[] row : rows) {
            // Every item points at voucher 8 in location 01, the voucher inserted next.
            execute("INSERT INTO ARAPDTL (REC_KEY, ORG_ID, LOC_ID, ACC_ID, ACC_TYPE, DOC_DATE, VOU_REC_KEY, VOU_LOC_ID) VALUES (?, ?, '01', 'C1', ?, ?, 8, '01')", row);
        }
        execute("INSERT INTO VOUMAS (REC_KEY, ORG_ID, LOC_ID, DOC_ID, USER_ID, STATUS_FLG) VALUES (8, '01', '01', 'V008', 'ADMIN', 'A')");
        // Each clearing is REC_KEY, AR_REC_KEY, CLR_SRC_CODE. Item 1 has two clearings and item 2
        // has one, so the expected pair shows that item 1 was selected.
        Object[][] clearings = {{11, 1, "RECN"}, {12, 1, "CRNN"}, {21, 2, "RECN"}};
        for (Object[] clearing : clearings) {
            execute("INSERT INTO CLRDTL_ARAPDTL (REC_KEY, AR_REC_KEY, CLR_SRC_CODE, CLR_DATE) VALUES (?, ?, ?, CURRENT_TIMESTAMP)", clearing);
        }
    }

    @Test
    public void searchListsTheCustomerItemsOfTheOrgFromTodayAndTheClearingsOfTheSelectedOne() throws Exception {
        final Container view = open("ARDTL").getApplicationView();
        click(view, "Search");
        assertEquals(Arrays.asList("1", "2"), column(view, "recKey", 2));
        onEventThread(new Runnable() {
            @Override
            public void run() {
                for (JTable table : components(view, JTable.class)) {
                    // The items table is the one with two rows, more than one column and accId
                    // first. The column-count check rules out any two-row table with only an accId
                    // column.
                    if (table.getRowCount() == 2 && table.getColumnModel().getColumnCount() > 1 && "accId".equals(table.getColumnName(0))) {
                        table.setRowSelectionInterval(0, 0);
                    }
                }
            }
        });
        // The source codes are compared as a set, so their order is free.
        assertEquals(new TreeSet<String>(Arrays.asList("RECN", "CRNN")), new TreeSet<String>(column(view, "clrSrcCode", 2)));
    }

    @Test
    public void viewSourceOfAnItemWithoutItsOwnSourceOpensItsVoucher() throws Exception {
        final Container view = open("ARDTL").getApplicationView();
        click(view, "Search");
        column(view, "recKey", 2);
        select(view, "recKey", "1");
        clickAndOpen(view, "View Source");
        final StringBuilder titles = new StringBuilder();
        onEventThread(new Runnable() {
            @Override
            public void run() {
                // Titles are gathered on the event thread from every frame on the desktop,
                // separated by spaces.
                for (JInternalFrame frame : com.solrolin.epbfrw.EpbSharedObjects.getApplicationDesktop().getAllFrames()) {
                    titles.append(frame.getTitle()).append(' ');
                }
            }
        });
        // Passes if any frame title contains VOUN. On failure, the collected titles are shown as
        // the assertion message.
        assertTrue(titles.toString(), titles.toString().contains("VOUN"));
    }
}
