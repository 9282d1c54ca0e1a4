package com.solrolin.app.spn;

import static com.bririren.start.ApplicationTestSupport.click;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The SPN purchase document opened for edit as its enquiry opens it, with the header distribute
 * action of the setting DISTRIBUTION: Distribute, confirmed, spreads the quantity of each line
 * over the stores of its distribution lines, through the application server.
 */
public class SPNDistributeTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("spndistribute");
        // Distribute runs through the application server.
        startApplicationServer();
        execute("INSERT INTO SPMAS (REC_KEY, DOC_ID, ORG_ID, LOC_ID, STATUS_FLG) VALUES (1, 'SP-1', '01', '01', 'A')");
        // line key, quantity; distribution key, line key
        execute("INSERT INTO SPLINE (REC_KEY, MAS_REC_KEY, MAIN_REC_KEY, STK_QTY) VALUES (11, 1, 1, 10), (12, 1, 1, 3)");
        execute("INSERT INTO SPLINE_DIST (REC_KEY, MAS_REC_KEY, MAIN_REC_KEY, STORE_ID, STK_QTY) VALUES (111, 11, 1, 'ST1', 0), (112, 11, 1, 'ST2', 0), (113, 11, 1, 'ST3', 0), (121, 12, 1, 'ST1', 0)");
    }

    @Test
    public void distributeSpreadsEachLineOverItsStores() throws Exception {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        // Opens document key "1" of SPN as its enquiry would. True opens it for edit.
        OpenDocumentActionValueContext.setupLegacyParameters(parameters, "SPN", "1", true);
        final Container view = open("SPN", parameters).getApplicationView();
        select(view, "docId", "SP-1");
        click(view, "Distribute");
        // 10 over three stores gives 3, 3 and the remainder on the last, 4. 3 over one store gives
        // 3.
        final List<List<String>> expected = Arrays.asList(Arrays.asList("ST1", "3"), Arrays.asList("ST2", "3"), Arrays.asList("ST3", "4"), Arrays.asList("ST1", "3"));
        assertEquals(expected, query("SELECT STORE_ID, STK_QTY FROM SPLINE_DIST ORDER BY REC_KEY"));
    }
}
