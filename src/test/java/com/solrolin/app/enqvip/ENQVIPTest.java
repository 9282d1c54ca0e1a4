/*
 * Seeds four VIPs in two orgs and a service request for two of them, searches by a name pattern,
 * then selects a VIP and checks the second grid. The first assertion fixes both which VIPs match
 * and their order, the second that the request grid follows the selection.
 */
package com.solrolin.app.enqvip;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.select;
import static com.bririren.start.ApplicationTestSupport.type;
import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The VIP enquiry searched by name: only the VIPs of the home organisation come back, newest first,
 * and the selected VIP shows its own service requests.
 */
public class ENQVIPTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("enqvip");
        // Each row is key, VIP id, name and org; A% matches ANN, ANDY and AMY, but ANDY is of org
        // 02, and BOB fails the pattern.
        Object[][] rows = {{1, "V1", "ANN", "01"}, {2, "V2", "ANDY", "02"}, {3, "V3", "AMY", "01"}, {4, "V4", "BOB", "01"}};
        for (Object[] row : rows) {
            execute("INSERT INTO POS_VIP_MAS (REC_KEY, VIP_ID, NAME, ORG_ID) VALUES (?, ?, ?, ?)", row);
        }
        // Requests tie to VIPs through ACC_ID equal to VIP_ID; CSR11 of V1 is there to show it
        // does not appear once V3 is selected.
        execute("INSERT INTO CSRMAS (REC_KEY, ACC_ID, DOC_ID) VALUES (11, 'V1', 'CSR11')");
        execute("INSERT INTO CSRMAS (REC_KEY, ACC_ID, DOC_ID) VALUES (13, 'V3', 'CSR13')");
    }

    @Test
    public void searchListsTheVipsOfTheOrgWithTheirServiceRequests() throws Exception {
        final Container view = open("ENQVIP").getApplicationView();
        // The expected ANN and AMY show the trailing % working as a wildcard for the rest of the
        // name.
        type(view, "name", "A%");
        click(view, "Search");
        // A List, not a set, so order is checked: key 3 before key 1, the higher key first.
        assertEquals(Arrays.asList("3", "1"), column(view, "recKey", 2));
        select(view, "vipId", "V3");
        // Only CSR13, the request whose ACC_ID is V3, may appear after the selection.
        assertEquals(Arrays.asList("CSR13"), column(view, "docId", 1));
    }
}
