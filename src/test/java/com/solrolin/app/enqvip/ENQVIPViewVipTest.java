/*
 * Creates two VIPs through POSVIP's own Insert and Save instead of SQL, then searches ENQVIP with
 * no filter, selects V2 and opens View VIP. The window that opens must list V2 alone, proving the
 * selected row, not the first, is passed on. The database is opened and the application server
 * started once, before either window is opened.
 */
package com.solrolin.app.enqvip;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.clickAction;
import static com.bririren.start.ApplicationTestSupport.clickAndOpen;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.select;
import static com.bririren.start.ApplicationTestSupport.setCell;
import static com.bririren.start.ApplicationTestSupport.startApplicationServer;
import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.util.Collections;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The VIP enquiry's View VIP: POSVIP opens on the VIP of the selected row.
 */
public class ENQVIPViewVipTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("enqvipviewvip");
        startApplicationServer();
    }

    @Test
    public void viewVipOpensPosvipOnTheSelectedVip() throws Exception {
        final Container posvip = open("POSVIP").getApplicationView();
        final String[] vipIds = {"V1", "V2"};
        // setCell addresses the new row by the loop index, so each Insert is expected to add the
        // row at index row: the first pass fills row 0, the second row 1.
        for (int row = 0; row < vipIds.length; row++) {
            clickAction(posvip, "Insert");
            setCell(posvip, "vipId", row, vipIds[row]);
            setCell(posvip, "orgId", row, "01");
            setCell(posvip, "name", row, "Name " + vipIds[row]);
            // Saving once per row commits each VIP before the next Insert, so both exist when the
            // enquiry searches.
            click(posvip, "Save");
        }
        final Container view = open("ENQVIP").getApplicationView();
        // No name is typed, so the search returns both saved VIPs, both of org 01.
        click(view, "Search");
        assertEquals(2, column(view, "vipId", 2).size());
        select(view, "vipId", "V2");
        // clickAndOpen yields the window View VIP opens; its vipId column must hold exactly V2.
        assertEquals(Collections.singletonList("V2"), column(clickAndOpen(view, "View VIP"), "vipId", 1));
    }
}
