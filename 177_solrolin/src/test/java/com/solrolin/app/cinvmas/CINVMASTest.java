package com.solrolin.app.cinvmas;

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
 * The customer invoices searched by document id: only those of the home organisation come back.
 */
public class CINVMASTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("cinvmas");
        execute("INSERT INTO CINVMAS (REC_KEY, ORG_ID, DOC_ID) VALUES (1, '01', 'CI1')");
        execute("INSERT INTO CINVMAS (REC_KEY, ORG_ID, DOC_ID) VALUES (2, '02', 'CI1')");
        execute("INSERT INTO CINVMAS (REC_KEY, ORG_ID, DOC_ID) VALUES (3, '01', 'CI2')");
    }

    @Test
    public void searchListsTheMatchingRows() throws Exception {
        final Container view = open("CINVMAS").getApplicationView();
        type(view, "docId", "CI1");
        click(view, "Search");
        assertEquals(Arrays.asList("1"), column(view, "recKey", 1));
    }
}
