/*
 * Seeds two price change headers, one in org 01 and one in org 02, and a PLUMAS_ORG price row for
 * P1 in org 01. PLUPRICECHGN is then opened the way PLUPRICECHG opens it, with a value context
 * passed in the open parameters: an add context for a new document and an open context with a row
 * index for an edit. Each test saves through the view and checks the stored rows with SQL.
 */
package com.solrolin.app.plupricechgn;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.clickAction;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.fill;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.query;
import static org.junit.Assert.assertEquals;

import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;

import java.awt.Container;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The PLU price change document as PLUPRICECHG's standard functions open it: a new document saved from it
 * takes the home of the user, its new line the home org and the prices of the PLU typed in for it (PLUMAS_ORG), and a
 * document opened for edit from PLUPRICECHG's list is saved with the change.
 */
public class PLUPRICECHGNTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("plupricechgn");
        execute("INSERT INTO PRICECHGMAS (REC_KEY, ORG_ID, LOC_ID, USER_ID, STATUS_FLG, DOC_ID, APP_CODE) VALUES (1, '01', '01', 'ADMIN', 'A', 'D1', 'PLUPRICECHGN')");
        execute("INSERT INTO PRICECHGMAS (REC_KEY, ORG_ID, LOC_ID, USER_ID, STATUS_FLG, DOC_ID, APP_CODE) VALUES (2, '02', '01', 'ADMIN', 'A', 'D2', 'PLUPRICECHGN')");
        // These are the P1 prices the new line must copy: list 10 with discount 90 gives net 9,
        // and retail 12 with 100 gives 12.
        execute("INSERT INTO PLUMAS_ORG (REC_KEY, PLU_ID, ORG_ID, LIST_PRICE, DISC_CHR, DISC_NUM, NET_PRICE, RETAIL_LIST_PRICE, RETAIL_DISC_CHR, RETAIL_DISC_NUM, RETAIL_NET_PRICE) VALUES (3, 'P1', '01', 10, '90', 90, 9, 12, '100', 100, 12)");
    }

    @Test
    public void newDocumentIsSavedWithTheHomeOfTheUser() throws Exception {
        final View enquiryView = (View) open("PLUPRICECHG").getApplicationView();
        // The add context is built on the enquiry view, and parameters wraps it for open.
        final Container documentView = open("PLUPRICECHGN", parameters(new AddDocumentActionValueContext(enquiryView))).getApplicationView();
        fill(documentView, "docId", "D3");
        clickAction(documentView, "Insert");
        fill(documentView, "pluId", "P1");
        click(documentView, "Save");

        // Only docId was typed, so org, location, user, status and app code all come from the
        // document's defaults.
        assertEquals(Collections.singletonList(Arrays.asList("01", "01", "ADMIN", "A", "PLUPRICECHGN")),
                query("SELECT ORG_ID, LOC_ID, USER_ID, STATUS_FLG, APP_CODE FROM PRICECHGMAS WHERE DOC_ID = 'D3'"));
        // Only pluId was typed on the line, so each price column here comes from PLUMAS_ORG row 3.
        assertEquals(Collections.singletonList(Arrays.asList("P1", "10", "90", "90", "9", "12", "100", "100", "12")),
                query("SELECT L.PLU_ID, L.LIST_PRICE, L.DISC_CHR, L.DISC_NUM, L.NET_PRICE, L.RETAIL_LIST_PRICE, L.RETAIL_DISC_CHR, L.RETAIL_DISC_NUM, L.RETAIL_NET_PRICE"
                        + " FROM PRICECHG_PLUMAS_ORG L, PRICECHGMAS M WHERE L.MAS_REC_KEY = M.REC_KEY AND M.DOC_ID = 'D3'"));
    }

    @Test
    public void documentOpenedForEditFromTheEnquiryIsSavedWithTheChange() throws Exception {
        final View enquiryView = (View) open("PLUPRICECHG").getApplicationView();
        click(enquiryView, "Search");
        // Search returns only rec key 1, because D2 belongs to org 02.
        final List<String> recKeys = column(enquiryView, "recKey", 1);
        assertEquals(Collections.singletonList("1"), recKeys);
        // indexOf gives 0, the enquiry row of document 1.
        final Container documentView = open("PLUPRICECHGN", parameters(new OpenDocumentActionValueContext(enquiryView, recKeys.indexOf("1"), true))).getApplicationView();
        fill(documentView, "empId", "CHANGED");
        click(documentView, "Save");

        assertEquals(Collections.singletonList(Collections.singletonList("CHANGED")), query("SELECT EMP_ID FROM PRICECHGMAS WHERE REC_KEY = 1"));
    }

    /**
     * The context is stored under ValueContext's class name as the key.
     */
    private static Map<String, Object> parameters(ValueContext valueContext) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put(ValueContext.class.getName(), valueContext);
        return parameters;
    }
}
