package com.solrolin.app.crmleadmsg;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.clickAction;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.fill;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.tab;
import static org.junit.Assert.assertEquals;

import java.awt.Container;
import com.bririren.persistence.utl.BusinessUtility;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The lead message enquiry opened as the start opens it, headless: a message of today entered on a
 * lead in CRMLEADN is listed with its activity by the preset date (the lead's, today), status
 * and user.
 */
public class CRMLEADMSGTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        // No rows are seeded here. The lead and message come only from the document saved in the
        // test.
        openDatabase("crmleadmsg");
    }

    @Test
    public void searchListsTheMessageOfALeadEnteredInTheDocument() throws Exception {
        final Container documentView = open("CRMLEADN").getApplicationView();
        click(documentView, "New");
        fill(documentView, "docId", "L-1");
        fill(documentView, "subject", "Lead");
        final Container messageTab = tab(documentView, "CrmleadMsg");
        clickAction(messageTab, "Insert");
        fill(messageTab, "activityId", "CALL");
        // The message is dated today so that the enquiry's preset date matches it.
        fill(messageTab, "msgDate", BusinessUtility.today());
        click(documentView, "Save");

        final Container view = open("CRMLEADMSG").getApplicationView();
        // Nothing is typed, so only the preset criteria apply.
        click(view, "Search");
        assertEquals(Arrays.asList("L-1"), column(view, "docId", 1));
        assertEquals(Arrays.asList("CALL"), column(view, "msgActivityId", 1));
    }
}
