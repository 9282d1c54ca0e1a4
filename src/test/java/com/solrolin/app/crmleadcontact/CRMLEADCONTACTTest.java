/*
 * Checks that a lead with one contact, entered and saved through the CRMLEADN document, is then
 * listed by the CRMLEADCONTACT enquiry with its document number and the contact's city. No rows
 * are inserted here, so the data the search returns comes from the save made through the document
 * view.
 */
package com.solrolin.app.crmleadcontact;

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
 * The lead contact enquiry opened as the start opens it, headless: a lead entered in CRMLEADN with
 * a contact is listed with the contact's city by the preset date (the lead's, today).
 */
public class CRMLEADCONTACTTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        // Only opens the database; the test creates its data through the document view.
        openDatabase("crmleadcontact");
    }

    @Test
    public void searchListsTheContactOfALeadEnteredInTheDocument() throws Exception {
        final Container documentView = open("CRMLEADN").getApplicationView();
        click(documentView, "New");
        fill(documentView, "docId", "L-1");
        fill(documentView, "subject", "Lead");
        final Container contactTab = tab(documentView, "CrmleadContact");
        // Insert is clicked on the contact tab before its fields are filled, and the fields are
        // filled in the tab container, not in the document view.
        clickAction(contactTab, "Insert");
        fill(contactTab, "lastName", "Chan");
        fill(contactTab, "cityId", "HK");
        click(documentView, "Save");

        // Search is clicked with no criteria typed, so the result rests on what the enquiry
        // presets; both assertions expect exactly one row.
        final Container view = open("CRMLEADCONTACT").getApplicationView();
        click(view, "Search");
        assertEquals(Arrays.asList("L-1"), column(view, "docId", 1));
        assertEquals(Arrays.asList("HK"), column(view, "contactCityId", 1));
    }
}
