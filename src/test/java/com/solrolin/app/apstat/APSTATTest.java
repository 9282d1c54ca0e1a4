/*
 * Seeds SUPP_STATEMENT_SUM summaries and SUPP_STATEMENT lines for two orgs and sites. It then
 * clicks Search with no criteria typed and checks the supplier list. Finally it selects S2 and
 * checks that only its line is shown.
 */
package com.solrolin.app.apstat;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.select;
import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The supplier statement: Search lists the prepared summaries of the login org and site only; the
 * selected supplier shows its own outstanding statement lines.
 */
public class APSTATTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("apstat");
        // Columns are REC_KEY, ORG_ID, SITE_NUM, SUPP_ID. Row 3 is in another org and row 4 on
        // another site, so only S1 and S2 of org 01 site 1 are listed.
        Object[][] rows = {{1, "01", 1, "S1"}, {2, "01", 1, "S2"}, {3, "02", 1, "S1"}, {4, "01", 2, "S1"}};
        for (Object[] row : rows) {
            execute("INSERT INTO SUPP_STATEMENT_SUM (REC_KEY, ORG_ID, SITE_NUM, SUPP_ID, OUTSTANDING_FLG) VALUES (?, ?, ?, ?, 'Y')", row);
        }
        Object[][] lines = {{11, "01", 1, "S1", "L11"}, {12, "01", 1, "S2", "L12"}, {13, "02", 1, "S2", "L13"}};
        for (Object[] line : lines) {
            // Every line gets type O and every summary is flagged outstanding, so neither column
            // separates the rows.
            execute("INSERT INTO SUPP_STATEMENT (REC_KEY, ORG_ID, SITE_NUM, SUPP_ID, DESCRIPTION, TYPE) VALUES (?, ?, ?, ?, ?, 'O')", line);
        }
    }

    @Test
    public void searchListsTheSummariesOfTheOrgAndSiteWithTheirLines() throws Exception {
        final Container view = open("APSTAT").getApplicationView();
        click(view, "Search");
        // This is a list comparison, so S1 must come before S2.
        assertEquals(Arrays.asList("S1", "S2"), column(view, "suppId", 2));
        select(view, "suppId", "S2");
        assertEquals(Arrays.asList("L12"), column(view, "description", 1));
    }
}
