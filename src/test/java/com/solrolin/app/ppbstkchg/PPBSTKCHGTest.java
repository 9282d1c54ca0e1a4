/*
 * Seeds four price book change heads and three items, then checks the search filter and the item
 * list of a selected change. A second test copies one item of a posted PPBSTKN book through a
 * picker, edits and saves the new change in the view that opens, and finds it again through
 * search. Its finally block deletes every head and item keyed above 4, so the first test's
 * expectations hold whichever test runs first.
 */
package com.solrolin.app.ppbstkchg;

import static com.bririren.start.ApplicationTestSupport.check;
import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.clickAction;
import static com.bririren.start.ApplicationTestSupport.clickAndOpen;
import static com.bririren.start.ApplicationTestSupport.clickMenuItem;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.pick;
import static com.bririren.start.ApplicationTestSupport.query;
import static com.bririren.start.ApplicationTestSupport.select;
import static com.bririren.start.ApplicationTestSupport.setCell;
import static com.bririren.start.ApplicationTestSupport.startApplicationServer;
import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The purchase price book changes made by PPBSTKCHGN for the home organisation (or none), and the items of the selected change.
 */
public class PPBSTKCHGTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("ppbstkchg");
        // Head 1 matches; 2 is org 02; 3 has another app code; 4 has no org and is still listed.
        execute("INSERT INTO PURPBCHG_MAS (REC_KEY, APP_CODE, ORG_ID, DOC_ID) VALUES (1, 'PPBSTKCHGN', '01', 'C2')");
        execute("INSERT INTO PURPBCHG_MAS (REC_KEY, APP_CODE, ORG_ID, DOC_ID) VALUES (2, 'PPBSTKCHGN', '02', 'C3')");
        execute("INSERT INTO PURPBCHG_MAS (REC_KEY, APP_CODE, ORG_ID, DOC_ID) VALUES (3, 'OTHER', '01', 'C4')");
        execute("INSERT INTO PURPBCHG_MAS (REC_KEY, APP_CODE, ORG_ID, DOC_ID) VALUES (4, 'PPBSTKCHGN', NULL, 'C1')");
        // Items 11 and 12 belong to change 1, with line numbers 2 and 1, and item 13 belongs to
        // change 4.
        execute("INSERT INTO PURPBCHG_ITEM (REC_KEY, MAS_REC_KEY, LINE_NO) VALUES (11, 1, 2)");
        execute("INSERT INTO PURPBCHG_ITEM (REC_KEY, MAS_REC_KEY, LINE_NO) VALUES (12, 1, 1)");
        execute("INSERT INTO PURPBCHG_ITEM (REC_KEY, MAS_REC_KEY, LINE_NO) VALUES (13, 4, 1)");
    }

    @Test
    public void searchListsTheMatchingRows() throws Exception {
        final Container view = open("PPBSTKCHG").getApplicationView();
        click(view, "Search");
        // C1 comes before C2 even though C1 has the higher key, 4.
        assertEquals(Arrays.asList("C1", "C2"), column(view, "docId", 2));
        select(view, "docId", "C2");
        assertEquals(Arrays.asList("4", "1", "12", "11"), column(view, "recKey", 4));
    }

    /**
     * Copy from PPBSTK makes the change of the item checked and opens it in PPBSTKCHGN, where its
     * price is edited and saved; the change is listed and opened again with the price.
     */
    @Test
    public void copyOfAPostedPriceBookItemIsOpenedEditedAndListed() throws Exception {
        // The copy and open steps run with the application server started first.
        startApplicationServer();
        // The source book is PPBSTKN and already has status 'E'; it has two items with list prices
        // 5 and 7.
        execute("INSERT INTO PURPB_MAS (REC_KEY, APP_CODE, DOC_ID, SUPP_ID, ORG_ID, LOC_ID, USER_ID, STATUS_FLG) VALUES (20, 'PPBSTKN', 'PB-1', 'S1', '01', '01', 'ADMIN', 'E')");
        execute("INSERT INTO PURPB_ITEM (REC_KEY, MAS_REC_KEY, LINE_NO, STK_ID, LIST_PRICE) VALUES (21, 20, 1, 'ITEM1', 5)");
        execute("INSERT INTO PURPB_ITEM (REC_KEY, MAS_REC_KEY, LINE_NO, STK_ID, LIST_PRICE) VALUES (22, 20, 2, 'ITEM2', 7)");
        try {
            final Container view = open("PPBSTKCHG").getApplicationView();
            // The future carries the document view opened inside the picker callback out to this
            // thread.
            final CompletableFuture<Container> opened = new CompletableFuture<Container>();
            pick(() -> clickMenuItem(view, "Copy From", "Copy from PPBSTK"), picker -> {
                click(picker, "Search");
                select(picker, "docId", "PB-1");
                // The picker lists both items of PB-1 before Multiple Selection, and only ITEM2 is
                // then checked.
                column(picker, "stkId", 2);
                click(picker, "Multiple Selection");
                check(picker, "stkId", "ITEM2");
                opened.complete(clickAndOpen(picker, "Copy"));
            });
            // the new change is the destination's document (PPBSTKCHGN), with the one item checked
            final Container documentView = opened.get(10, TimeUnit.SECONDS);
            assertEquals(Arrays.asList("ITEM2"), column(documentView, "stkId", 1));
            setCell(documentView, "listPrice", 0, new BigDecimal("6.5"));
            clickAction(documentView, "Save");
            assertEquals(Arrays.asList(Arrays.asList("PPBSTKCHGN", "01", "01", "1", "ITEM2", "6.5")),
                    query("SELECT M.APP_CODE, M.ORG_ID, M.LOC_ID, I.LINE_NO, I.STK_ID, I.LIST_PRICE FROM PURPBCHG_MAS M, PURPBCHG_ITEM I WHERE I.MAS_REC_KEY = M.REC_KEY AND M.REC_KEY > 4"));
            final String docId = query("SELECT DOC_ID FROM PURPBCHG_MAS WHERE REC_KEY > 4").get(0).get(0);
            click(view, "Search");
            // The asserted order puts the new document number before C1 and C2.
            assertEquals(Arrays.asList(docId, "C1", "C2"), column(view, "docId", 3));
            select(view, "docId", docId);
            // The saved 6.5 is read back from a view that Open creates from the list.
            assertEquals(Arrays.asList("6.5"), column(clickAndOpen(view, "Open"), "listPrice", 1));
        } finally {
            // Items go first, then their heads.
            execute("DELETE FROM PURPBCHG_ITEM WHERE MAS_REC_KEY > 4");
            execute("DELETE FROM PURPBCHG_MAS WHERE REC_KEY > 4");
        }
    }
}
