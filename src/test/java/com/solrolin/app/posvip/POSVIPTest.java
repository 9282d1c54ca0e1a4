/*
 * Seeds two VIP heads and one point row for each, starts the application server, then drives one
 * opened view through Search, row selection, a cell edit with Save, and Generate VIP ID, checking
 * the view's columns and the tables after each step. The steps share the view and build on each
 * other: the edit relies on the list order from the search, and the last query also sees the saved
 * name's row unchanged in ID.
 */
package com.solrolin.app.posvip;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.editCell;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.query;
import static com.bririren.start.ApplicationTestSupport.select;
import static com.bririren.start.ApplicationTestSupport.startApplicationServer;
import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.util.Arrays;
import java.util.Collections;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The VIP master opened as the start opens it, headless: Search lists the VIPs, the selected VIP
 * shows its points, a name typed into its row is saved, and Generate VIP ID gives the selected VIP
 * the next numeric ID from the application server.
 */
public class POSVIPTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("posvip");
        startApplicationServer();
        // V2 gets the lower key and V1 the higher, so the V1-then-V2 order asserted after Search
        // follows the VIP IDs, not the keys.
        execute("INSERT INTO POS_VIP_MAS (REC_KEY, VIP_ID, NAME, ORG_ID, STATUS_FLG) VALUES (1, 'V2', 'Bob', '01', 'A')");
        execute("INSERT INTO POS_VIP_MAS (REC_KEY, VIP_ID, NAME, ORG_ID, STATUS_FLG) VALUES (2, 'V1', 'Ann', '01', 'A')");
        // Point row 11 belongs to V1 and 12 to V2, so which point key shows tells which VIP is
        // selected.
        execute("INSERT INTO VIPPOINT (REC_KEY, VIP_ID) VALUES (11, 'V1')");
        execute("INSERT INTO VIPPOINT (REC_KEY, VIP_ID) VALUES (12, 'V2')");
    }

    @Test
    public void searchListsTheVipsWithTheirPointsAndEditsAreSaved() throws Exception {
        final Container view = open("POSVIP").getApplicationView();
        click(view, "Search");
        assertEquals(Arrays.asList("V1", "V2"), column(view, "vipId", 2));
        select(view, "vipId", "V1");
        // The recKey values read here are the two listed heads (2 for V1, 1 for V2) and then 11,
        // the only point row of the selected V1; 12 stays out because it is V2's.
        assertEquals(Arrays.asList("2", "1", "11"), column(view, "recKey", 3));
        // Row 0 is V1, because Search listed V1 first.
        editCell(view, "name", 0, "Anna");
        click(view, "Save");
        assertEquals(Collections.singletonList(Collections.singletonList("Anna")), query("SELECT NAME FROM POS_VIP_MAS WHERE VIP_ID = 'V1'"));
        select(view, "vipId", "V2");
        click(view, "Generate VIP ID");
        // Once V2 is selected, Generate gives the row with key 1 the ID "1", while V1 on key 2
        // keeps its ID.
        assertEquals(Arrays.asList(Arrays.asList("1", "1"), Arrays.asList("2", "V1")), query("SELECT REC_KEY, VIP_ID FROM POS_VIP_MAS ORDER BY REC_KEY"));
    }
}
