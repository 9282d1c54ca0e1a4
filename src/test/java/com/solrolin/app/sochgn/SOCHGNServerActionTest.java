/*
 * Seeds one change header, opens the SOCHGN document for edit through legacy parameters against a
 * running application server, selects that header and clicks Customize update. The test then
 * checks two things: exactly one confirmation message appears, and the stored header still holds
 * its seeded document ID, status and customer. Setup runs once before the test, and the final
 * assertion compares against the values inserted there.
 */
package com.solrolin.app.sochgn;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.dialogMessages;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.query;
import static com.bririren.start.ApplicationTestSupport.select;
import static com.bririren.start.ApplicationTestSupport.startApplicationServer;
import static org.junit.Assert.assertEquals;

import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;

import java.awt.Container;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The sales order change opened for edit as its enquiry opens it: Customize update (with the
 * setting CUSTOMIZECONT; its rule is only the server's own) is answered plainly, the change left
 * as it is.
 */
public class SOCHGNServerActionTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        // The database is opened and the server started before the insert, so the header row lands
        // in the database this test uses.
        openDatabase("sochgnserveraction");
        startApplicationServer();
        // Status 'A' and customer 'C1' are the values the final query must read back unchanged.
        execute("INSERT INTO SOCHGMAS (REC_KEY, DOC_ID, ORG_ID, LOC_ID, USER_ID, STATUS_FLG, CUST_ID, CURR_ID, CURR_RATE, DOC_DATE) VALUES (1, 'SC-1', '01', '01', 'ADMIN', 'A', 'C1', 'HKD', 1, DATE '2026-12-01')");
    }

    @Test
    public void customizeUpdateIsAnsweredWithoutChangingTheChange() throws Exception {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        // The record key "1" matches the REC_KEY of the seeded header.
        OpenDocumentActionValueContext.setupLegacyParameters(parameters, "SOCHGN", "1", true);
        final Container view = open("SOCHGN", parameters).getApplicationView();
        select(view, "docId", "SC-1");
        // The messages gathered so far are read and dropped here, because the later assertion
        // expects exactly one message, the one Customize update produces.
        dialogMessages();
        click(view, "Customize update");
        assertEquals(Collections.singletonList("Customize update?"), dialogMessages());
        // One row is expected, its values as strings, exactly as inserted.
        assertEquals(Collections.singletonList(Arrays.asList("SC-1", "A", "C1")), query("SELECT DOC_ID, STATUS_FLG, CUST_ID FROM SOCHGMAS"));
    }
}
