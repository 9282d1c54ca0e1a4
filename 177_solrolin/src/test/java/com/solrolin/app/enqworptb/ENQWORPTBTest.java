package com.solrolin.app.enqworptb;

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
 * The work order report lines searched by work order: only the rows of the home organisation come back.
 */
public class ENQWORPTBTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("enqworptb");
        execute("INSERT INTO ENQWORPTB (REC_KEY, ORG_ID, WO_DOC_ID) VALUES (1, '01', 'WO1')");
        execute("INSERT INTO ENQWORPTB (REC_KEY, ORG_ID, WO_DOC_ID) VALUES (2, '02', 'WO1')");
        execute("INSERT INTO ENQWORPTB (REC_KEY, ORG_ID, WO_DOC_ID) VALUES (3, '01', 'WO2')");
    }

    @Test
    public void searchListsTheMatchingRows() throws Exception {
        final Container view = open("ENQWORPTB").getApplicationView();
        type(view, "woDocId", "WO1");
        click(view, "Search");
        assertEquals(Arrays.asList("1"), column(view, "recKey", 1));
    }
}
