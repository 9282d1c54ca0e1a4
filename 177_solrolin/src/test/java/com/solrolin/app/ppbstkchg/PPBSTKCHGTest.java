package com.solrolin.app.ppbstkchg;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.select;
import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The purchase price book changes made by PPBSTKCHGN for the home organisation (or none), and the items of the selected change.
 */
public class PPBSTKCHGTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("ppbstkchg");
        execute("INSERT INTO PURPBCHG_MAS (REC_KEY, APP_CODE, ORG_ID, DOC_ID) VALUES (1, 'PPBSTKCHGN', '01', 'C2')");
        execute("INSERT INTO PURPBCHG_MAS (REC_KEY, APP_CODE, ORG_ID, DOC_ID) VALUES (2, 'PPBSTKCHGN', '02', 'C3')");
        execute("INSERT INTO PURPBCHG_MAS (REC_KEY, APP_CODE, ORG_ID, DOC_ID) VALUES (3, 'OTHER', '01', 'C4')");
        execute("INSERT INTO PURPBCHG_MAS (REC_KEY, APP_CODE, ORG_ID, DOC_ID) VALUES (4, 'PPBSTKCHGN', NULL, 'C1')");
        execute("INSERT INTO PURPBCHG_ITEM (REC_KEY, MAS_REC_KEY, LINE_NO) VALUES (11, 1, 2)");
        execute("INSERT INTO PURPBCHG_ITEM (REC_KEY, MAS_REC_KEY, LINE_NO) VALUES (12, 1, 1)");
        execute("INSERT INTO PURPBCHG_ITEM (REC_KEY, MAS_REC_KEY, LINE_NO) VALUES (13, 4, 1)");
    }

    @Test
    public void searchListsTheMatchingRows() throws Exception {
        final Container view = open("PPBSTKCHG").getApplicationView();
        click(view, "Search");
        assertEquals(Arrays.asList("C1", "C2"), column(view, "docId", 2));
        select(view, "docId", "C2");
        assertEquals(Arrays.asList("4", "1", "12", "11"), column(view, "recKey", 4));
    }
}
