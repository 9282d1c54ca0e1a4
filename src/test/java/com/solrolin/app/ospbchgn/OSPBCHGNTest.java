package com.solrolin.app.ospbchgn;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.clickAction;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.fill;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.query;
import static com.bririren.start.ApplicationTestSupport.setCell;
import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The OSPBCHGN price book change opened as the start opens it, headless: New, the currency filled in
 * its form and a line typed in, Save writes the head with the defaults of the org, location and user
 * and the line under it with its quantity band; Undo Changes after the Save keeps the saved change
 * shown.
 */
public class OSPBCHGNTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        // Nothing is seeded; the first test counts on the head table starting empty.
        openDatabase("ospbchgn");
    }

    @Test
    public void newChangeWithALineIsSaved() throws Exception {
        final Container view = open("OSPBCHGN").getApplicationView();
        click(view, "New");
        fill(view, "currId", "USD");
        clickAction(view, "Insert");
        // QTY1 is never typed in; the line is expected to take the band 1 by itself.
        setCell(view, "discChr", 0, "10");
        click(view, "Save");
        final List<List<String>> headers = query("SELECT REC_KEY, ORG_ID, LOC_ID, USER_ID, CURR_ID, STATUS_FLG FROM OSPBCHGMAS");
        assertEquals(1, headers.size());
        // subList(1, 6) skips REC_KEY, which is matched only through the line's MAS_REC_KEY.
        assertEquals(Arrays.asList("01", "01", "ADMIN", "USD", "A"), headers.get(0).subList(1, 6));
        assertEquals(Arrays.asList(Arrays.asList(headers.get(0).get(0), "1", "10")),
                query("SELECT MAS_REC_KEY, QTY1, DISC_CHR FROM OSPBCHGLINE"));
    }

    /**
     * Undo Changes right after a Save, answered Yes, leaves the saved change as it is: its line is
     * still shown under the head and both rows stay in the database. The rows are deleted at the
     * end, since the other test counts the heads.
     */
    @Test
    public void undoAfterSaveKeepsTheSavedChangeAndItsLineShown() throws Exception {
        // The finally runs the deletes even when an assertion fails, so the other test's count of
        // one head holds whichever test runs first.
        try {
            final Container view = open("OSPBCHGN").getApplicationView();
            click(view, "New");
            fill(view, "currId", "EUR");
            clickAction(view, "Insert");
            setCell(view, "discChr", 0, "20");
            click(view, "Save");
            // The line is shown before Undo Changes, so the check after it compares like with
            // like.
            assertEquals(Collections.singletonList("20"), column(view, "discChr", 1));
            click(view, "Undo Changes");
            assertEquals(Collections.singletonList("20"), column(view, "discChr", 1));
            // Joining on the EUR currency finds this test's head and line, not the USD change of
            // the other test.
            assertEquals(Collections.singletonList(Arrays.asList("EUR", "20")),
                    query("SELECT M.CURR_ID, L.DISC_CHR FROM OSPBCHGMAS M, OSPBCHGLINE L WHERE L.MAS_REC_KEY = M.REC_KEY AND M.CURR_ID = 'EUR'"));
        } finally {
            // Lines go first: the subquery finds them through their EUR head, which is gone once
            // the heads are deleted.
            execute("DELETE FROM OSPBCHGLINE WHERE MAS_REC_KEY IN (SELECT REC_KEY FROM OSPBCHGMAS WHERE CURR_ID = 'EUR')");
            execute("DELETE FROM OSPBCHGMAS WHERE CURR_ID = 'EUR'");
        }
    }
}
