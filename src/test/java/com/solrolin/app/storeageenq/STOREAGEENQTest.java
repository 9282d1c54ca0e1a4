/*
 * Checks the stock age enquiry against prepared rows and against the headers of its age buckets.
 * Search alone must list keys 1 and 2, the site 1 rows. With an as-at date of 2024-01-15 and
 * segment P3 typed, the first three quantity columns must be titled by the localized quantity
 * label. Bucket 1 adds the single fiscal period written as a range, and buckets 2 and 3 add their
 * bucket number.
 */
package com.solrolin.app.storeageenq;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.components;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.onEventThread;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.type;
import static com.bririren.start.ApplicationTestSupport.typeValue;
import static org.junit.Assert.assertEquals;

import com.bririren.framework.BundleControl;

import java.awt.Container;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.ResourceBundle;
import java.util.TreeSet;
import javax.swing.JTable;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The stock age enquiry opened as the start opens it, headless: Search lists the prepared rows of
 * the session's site only.
 */
public class STOREAGEENQTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("storeageenq");
        // Each row is key, site number and stock, all in store 01; key 3 is site 2.
        Object[][] rows = {{1, 1, "S1"}, {2, 1, "S2"}, {3, 2, "S1"}};
        for (Object[] row : rows) {
            execute("INSERT INTO STOREAGEENQ (REC_KEY, SITE_NUM, STK_ID, STORE_ID) VALUES (?, ?, ?, '01')", row);
        }
        // master data no application keeps: one fiscal period, a segment by periods of three lines
        execute("INSERT INTO FPERIOD (REC_KEY, ORG_ID, FYEAR, FPERIOD, START_DATE, END_DATE) VALUES (1, '01', 2024, 1, TIMESTAMP '2024-01-01 00:00:00', TIMESTAMP '2024-01-31 00:00:00')");
        execute("INSERT INTO INV_SEGMAS (REC_KEY, SEG_ID, SEG_FLG) VALUES (1, 'P3', 'P')");
        for (int seg = 1; seg <= 3; seg++) {
            // INTERVAL is quoted because it is a reserved word in SQL. Each of segments 1 to 3
            // gets an interval of 1.
            execute("INSERT INTO INV_SEGLINE (REC_KEY, SEG_ID, SEG, \"INTERVAL\") VALUES (?, 'P3', ?, 1)", seg, seg);
        }
    }

    @Test
    public void searchListsThePreparedRowsOfTheSite() throws Exception {
        final Container view = open("STOREAGEENQ").getApplicationView();
        click(view, "Search");
        assertEquals(new TreeSet<String>(Arrays.asList("1", "2")), new TreeSet<String>(column(view, "recKey", 2)));
    }

    @Test
    public void aSegmentByPeriodsTitlesTheBucketsPastTheFirstPeriodByNumber() throws Exception {
        final Container view = open("STOREAGEENQ").getApplicationView();
        // The as-at date falls inside the one FPERIOD row, January 2024, which appears as 202401
        // on both sides of the first bucket's range.
        typeValue(view, "asat", new SimpleDateFormat("yyyy-MM-dd").parse("2024-01-15"));
        type(view, "segId", "P3");
        click(view, "Search");
        column(view, "recKey", 2);
        // Read through the same bundle control as the application, so the expectation follows the
        // label the running locale shows.
        final String qty = ResourceBundle.getBundle("storeageenq", BundleControl.getAppBundleControl()).getString("LABEL_QTY");
        // the header each of the first three quantity columns shows
        final String[] titles = new String[3];
        onEventThread(new Runnable() {
            @Override
            public void run() {
                for (JTable table : components(view, JTable.class)) {
                    for (int column = 0; column < table.getColumnCount(); column++) {
                        for (int bucket = 1; bucket <= 3; bucket++) {
                            // Matches the model names ageQty1 to ageQty3 and reads the header at
                            // the same view index. A title left null fails the assertion.
                            if (("ageQty" + bucket).equals(table.getColumnName(column))) {
                                titles[bucket - 1] = String.valueOf(table.getColumnModel().getColumn(column).getHeaderValue());
                            }
                        }
                    }
                }
            }
        });
        assertEquals(Arrays.asList(qty + "202401~202401", qty + "2", qty + "3"), Arrays.asList(titles));
    }
}
