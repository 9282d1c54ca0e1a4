package com.solrolin.app.jobn;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.fill;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.query;
import static com.bririren.start.ApplicationTestSupport.type;
import static org.junit.Assert.assertEquals;

import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;

import java.awt.Container;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The job document as JOB's standard functions open it: a new job saved from it is found by JOB's
 * search.
 */
public class JOBNTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("jobn");
    }

    @Test
    public void newJobIsSavedWithTheHomeOfTheUserAndListedByTheEnquiry() throws Exception {
        final View enquiryView = (View) open("JOB").getApplicationView();
        final Container documentView = open("JOBN", parameters(new AddDocumentActionValueContext(enquiryView))).getApplicationView();
        fill(documentView, "docId", "J-1");
        fill(documentView, "remark", "Repack");
        click(documentView, "Save");

        assertEquals(Collections.singletonList(Arrays.asList("Repack", "01", "01", "ADMIN", "A")),
                query("SELECT REMARK, ORG_ID, LOC_ID, USER_ID, STATUS_FLG FROM JOBMAS WHERE DOC_ID = 'J-1'"));
        type(enquiryView, "docId", "J-%");
        click(enquiryView, "Search");
        assertEquals(Arrays.asList("J-1"), column(enquiryView, "docId", 1));
    }

    private static Map<String, Object> parameters(ValueContext valueContext) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put(ValueContext.class.getName(), valueContext);
        return parameters;
    }
}
