package com.solrolin.app.crmoppcontact;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.clickAction;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.fill;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.tab;
import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The opportunity contact enquiry opened as the start opens it, headless: an opportunity of today
 * entered in CRMOPPN (dated today when new, nothing typed for it) with a contact's title and city
 * typed is listed with them by the preset date.
 */
public class CRMOPPCONTACTTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        // No rows are seeded here. The opportunity and contact come only from the document saved
        // in the test.
        openDatabase("crmoppcontact");
    }

    @Test
    public void searchListsTheContactOfAnOpportunityEnteredInTheDocument() throws Exception {
        final Container documentView = open("CRMOPPN").getApplicationView();
        click(documentView, "New");
        // No date is typed. New dates the opportunity today, which is the enquiry's preset date.
        fill(documentView, "docId", "O-1");
        final Container contactTab = tab(documentView, "CrmoppContact");
        // Insert adds the contact row whose title and city are filled next.
        clickAction(contactTab, "Insert");
        fill(contactTab, "titleId", "MR");
        fill(contactTab, "cityId", "HK");
        click(documentView, "Save");

        final Container view = open("CRMOPPCONTACT").getApplicationView();
        // Nothing is typed, so only the preset date limits the search.
        click(view, "Search");
        assertEquals(Arrays.asList("O-1"), column(view, "docId", 1));
        assertEquals(Arrays.asList("MR"), column(view, "titleId", 1));
        assertEquals(Arrays.asList("HK"), column(view, "contactCityId", 1));
    }
}
