/*
 * Checks the opportunity document CRMOPPN in three ways. In the first it is opened with an add
 * context from CRMOPPMSG and saved as new. In the second it is opened by record key through legacy
 * parameters and edited. In the third it is built from scratch with contacts and a message, saved,
 * and reopened. Two opportunities are seeded once and shared, and the tests add O-3 and O-4. Each
 * test checks the tables with SQL, and detail rows are also read from the tab tables.
 */
package com.solrolin.app.crmoppn;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.clickAction;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.fill;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.query;
import static com.bririren.start.ApplicationTestSupport.tab;
import static org.junit.Assert.assertEquals;

import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;

import java.awt.Container;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The opportunity document: a new one is saved with the home organisation, and the one that
 * CRMOPPMSG's View Source opens by its record key is shown and, after Edit, saved with the change.
 */
public class CRMOPPNTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("crmoppn");
        // O-1 is left alone by every test, so the edit test uses it as the unchanged control.
        execute("INSERT INTO CRMOPP (REC_KEY, ORG_ID, DOC_ID, SUBJECT, STATUS_FLG) VALUES (1, '01', 'O-1', 'First', 'A')");
        // Record key 2 is the one the edit test opens.
        execute("INSERT INTO CRMOPP (REC_KEY, ORG_ID, DOC_ID, SUBJECT, STATUS_FLG) VALUES (2, '01', 'O-2', 'Second', 'A')");
    }

    @Test
    public void newOpportunityIsSavedWithTheHomeOrg() throws Exception {
        final View enquiryView = (View) open("CRMOPPMSG").getApplicationView();
        // The add context carries only the CRMOPPMSG view; org and status are not typed.
        final Container documentView = open("CRMOPPN", parameters(new AddDocumentActionValueContext(enquiryView))).getApplicationView();
        fill(documentView, "docId", "O-3");
        fill(documentView, "subject", "New opportunity");
        click(documentView, "Save");

        // One row is expected with the subject as typed, org 01 and status A.
        assertEquals(Collections.singletonList(Arrays.asList("New opportunity", "01", "A")),
                query("SELECT SUBJECT, ORG_ID, STATUS_FLG FROM CRMOPP WHERE DOC_ID = 'O-3'"));
    }

    @Test
    public void opportunityViewedFromAMessageIsEditedAndSaved() throws Exception {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        // Fills the map with the application id, the record key as a string and false, in place of
        // a context under the ValueContext key.
        OpenDocumentActionValueContext.setupLegacyParameters(parameters, "CRMOPPN", "2", false);
        final Container documentView = open("CRMOPPN", parameters).getApplicationView();
        // Edit is clicked before any field is filled.
        click(documentView, "Edit");
        fill(documentView, "subject", "Changed");
        click(documentView, "Save");

        // Ordered by key, record 1 still reads First and record 2 reads Changed, so the save
        // changed only the record that was opened.
        assertEquals(Arrays.asList(Arrays.asList("First"), Arrays.asList("Changed")), query("SELECT SUBJECT FROM CRMOPP WHERE REC_KEY IN (1, 2) ORDER BY REC_KEY"));
    }

    @Test
    public void contactsAndMessageEnteredWithANewOpportunityShowAfterSaveAndReopen() throws Exception {
        final Container documentView = open("CRMOPPN").getApplicationView();
        // New is clicked because the document is opened with no context.
        click(documentView, "New");
        fill(documentView, "docId", "O-4");
        // Two contacts are inserted, and each Insert is followed by filling its title.
        final Container contactTab = tab(documentView, "CrmoppContact");
        clickAction(contactTab, "Insert");
        fill(contactTab, "titleId", "MR");
        clickAction(contactTab, "Insert");
        fill(contactTab, "titleId", "MS");
        // The tab names differ in case, CrmoppContact and Crmoppmsg, and are passed to tab as they
        // are.
        final Container messageTab = tab(documentView, "Crmoppmsg");
        clickAction(messageTab, "Insert");
        click(documentView, "Save");

        // The key of the saved O-4 is read back as a string so it can be compared with the message
        // table and the tab columns.
        final String recKey = query("SELECT REC_KEY FROM CRMOPP WHERE DOC_ID = 'O-4'").get(0).get(0);
        // No other test inserts messages, so the table must hold one message, and it points to
        // O-4.
        assertEquals(Collections.singletonList(Arrays.asList(recKey)), query("SELECT OPP_REC_KEY FROM CRMOPPMSG"));
        // The same view still shows both contacts in entry order after the save.
        assertEquals(Arrays.asList("MR", "MS"), column(tab(documentView, "CrmoppContact"), "titleId", 2));
        assertEquals(Arrays.asList(recKey), column(tab(documentView, "Crmoppmsg"), "oppRecKey", 1));

        final Map<String, Object> parameters = new HashMap<String, Object>();
        // Reopening by key in a new view shows that the contacts and message come back from the
        // tables, not only from the view held since the save.
        OpenDocumentActionValueContext.setupLegacyParameters(parameters, "CRMOPPN", recKey, false);
        final Container reopened = open("CRMOPPN", parameters).getApplicationView();
        assertEquals(Arrays.asList("MR", "MS"), column(tab(reopened, "CrmoppContact"), "titleId", 2));
        assertEquals(Arrays.asList(recKey), column(tab(reopened, "Crmoppmsg"), "oppRecKey", 1));

        // One row is expected, O-4, the only opportunity in this class with a message.
        final Container enquiryView = open("CRMOPPMSG").getApplicationView();
        click(enquiryView, "Search");
        assertEquals(Arrays.asList("O-4"), column(enquiryView, "docId", 1));
    }

    private static Map<String, Object> parameters(ValueContext valueContext) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put(ValueContext.class.getName(), valueContext);
        return parameters;
    }
}
