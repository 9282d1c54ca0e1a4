package com.solrolin.app.cardupgrade;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.type;
import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.util.Arrays;
import java.util.TreeSet;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The card upgrade enquiry opened as the start opens it, headless: the login location preloaded, a document number pattern typed, then Search lists the card upgrades (app code CARDUPGRADEN) of the login org only.
 */
public class CARDUPGRADETest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("cardupgrade");
        // Row 2 is org 02, 3 is location 02, 5 fails A% and 4 has app code OTHER, so only 1 and 6
        // match everything.
        Object[][] rows = {{1, "01", "01", "A001", "CARDUPGRADEN"}, {2, "02", "01", "A002", "CARDUPGRADEN"}, {3, "01", "02", "A003", "CARDUPGRADEN"}, {5, "01", "01", "B005", "CARDUPGRADEN"}, {6, "01", "01", "A006", "CARDUPGRADEN"}, {4, "01", "01", "A004", "OTHER"}};
        for (Object[] row : rows) {
            execute("INSERT INTO CARDACTMAS (REC_KEY, ORG_ID, LOC_ID, DOC_ID, APP_CODE) VALUES (?, ?, ?, ?, ?)", row);
        }
    }

    @Test
    public void searchListsTheDocumentsOfTheOrgAndLocation() throws Exception {
        final Container view = open("CARDUPGRADE").getApplicationView();
        // % matches any rest, so A001, A003, A004 and A006 pass the pattern before the other
        // criteria apply.
        type(view, "docId", "A%");
        click(view, "Search");
        assertEquals(new TreeSet<String>(Arrays.asList("A001", "A006")), new TreeSet<String>(column(view, "docId", 2)));
    }
}
