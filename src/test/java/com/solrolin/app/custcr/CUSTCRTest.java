/*
 * Seeds three credit request masters in a fresh "custcr" database, two in org 01 and one in org
 * 02. It then clicks Search on CUSTCR with no criteria typed and checks the listed document
 * numbers.
 */
package com.solrolin.app.custcr;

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
 * The customer credit requests searched with no criteria: only those of the user's organisation come back.
 */
public class CUSTCRTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("custcr");
        execute("INSERT INTO CUSTCRMAS (REC_KEY, ORG_ID, DOC_ID) VALUES (1, '01', 'CR1')");
        execute("INSERT INTO CUSTCRMAS (REC_KEY, ORG_ID, DOC_ID) VALUES (2, '02', 'CR2')");
        execute("INSERT INTO CUSTCRMAS (REC_KEY, ORG_ID, DOC_ID) VALUES (3, '01', 'CR3')");
    }

    @Test
    public void searchListsTheMatchingRows() throws Exception {
        final Container view = open("CUSTCR").getApplicationView();
        click(view, "Search");
        // A plain list comparison, so CR1 must come before CR3; CR2, the org 02 row, is expected
        // absent, and 2 matches the expected count.
        assertEquals(Arrays.asList("CR1", "CR3"), column(view, "docId", 2));
    }
}
