package com.solrolin.app.spenq;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.type;
import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The enquiry searched by document, latest first.
 */
public class SPENQTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("spenq");
        execute("INSERT INTO SPENQ (REC_KEY, DOC_ID, DOC_DATE) VALUES (1, 'A1', DATE '2026-01-05')");
        execute("INSERT INTO SPENQ (REC_KEY, DOC_ID, DOC_DATE) VALUES (2, 'B1', DATE '2026-01-05')");
        execute("INSERT INTO SPENQ (REC_KEY, DOC_ID, DOC_DATE) VALUES (3, 'A1', DATE '2026-01-06')");
    }

    @Test
    public void searchListsTheMatchingRows() throws Exception {
        final Container view = open("SPENQ").getApplicationView();
        type(view, "docId", "A1");
        click(view, "Search");
        assertEquals(Arrays.asList("3", "1"), column(view, "recKey", 2));
    }
}
