package com.solrolin.app.consignn;

import static com.bririren.start.ApplicationTestSupport.clickAction;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.fill;
import static com.bririren.start.ApplicationTestSupport.formBean;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.query;
import static com.bririren.start.ApplicationTestSupport.startApplicationServer;
import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;

import org.apache.commons.beanutils.PropertyUtils;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The consignment document opened as the start opens it: New takes the home org, location, user
 * and currency; a supplier chosen in the header brings its name and tax code and, through
 * CustomizeSuppIdAutomator, the code's rate. Where the confirmation of Save can be answered (a
 * display), Save writes the header so.
 */
public class CONSIGNNTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("consignn");
        startApplicationServer();
        // The home org's currency is HKD, so the header's currId is expected to be HKD after New.
        execute("UPDATE EP_ORG SET CURR_ID = 'HKD' WHERE ORG_ID = '01'");
        execute("INSERT INTO EP_CURR (REC_KEY, CURR_ID, NAME, ORG_ID, CURR_RATE) VALUES (4, 'HKD', 'Hong Kong dollar', '01', 1)");
        // The supplier's tax code T5 has rate 5. The header's taxRate must come from this row.
        execute("INSERT INTO EP_TAX (REC_KEY, TAX_ID, NAME, TAX_TYPE, ORG_ID, TAX_RATE) VALUES (2, 'T5', 'Input tax', 'I', '01', 5)");
        execute("INSERT INTO SUPPLIER (REC_KEY, SUPP_ID, NAME, STATUS_FLG, ORG_ID, CURR_ID, TAX_ID) VALUES (1, 'S1', 'Supplier 1', 'A', '01', 'HKD', 'T5')");
    }

    @Test
    public void newConsignmentTakesTheHomeAndTheSupplierAndIsSaved() throws Exception {
        final Container documentView = open("CONSIGNN").getApplicationView();
        clickAction(documentView, "New");
        fill(documentView, "suppId", "S1");
        final Object header = formBean(documentView, "suppId");
        // The order is org, location and user from the login home, status A, then currency, name,
        // tax code and rate. The name and tax code come from supplier S1, and the rate comes from
        // tax code T5.
        assertEquals(Arrays.asList("01", "01", "ADMIN", "A", "HKD", "Supplier 1", "T5", "5"),
                Arrays.asList(property(header, "orgId"), property(header, "locId"), property(header, "userId"), property(header, "statusFlg"),
                        property(header, "currId"), property(header, "name"), property(header, "taxId"), property(header, "taxRate")));
        // Save asks the user to confirm (a dialog), which needs a display and someone to answer it.
        if (!GraphicsEnvironment.isHeadless()) {
            // CONSIGNMAS starts empty here, so after Save exactly one header row is expected.
            clickAction(documentView, "Save");
            assertEquals(Collections.singletonList(Arrays.asList("S1", "Supplier 1", "T5", "5", "01", "01", "ADMIN", "A")),
                    query("SELECT SUPP_ID, NAME, TAX_ID, TAX_RATE, ORG_ID, LOC_ID, USER_ID, STATUS_FLG FROM CONSIGNMAS"));
        }
    }

    /**
     * Reads a bean property as a String so it can be compared with the expected text. A null value
     * stays null.
     */
    private static String property(Object bean, String name) throws Exception {
        final Object value = PropertyUtils.getProperty(bean, name);
        // Trailing zeros are stripped so that a scale-dependent BigDecimal compares as typed: 5.00
        // becomes "5". toPlainString keeps 50 as "50" rather than "5E+1".
        return value == null ? null : value instanceof BigDecimal ? ((BigDecimal) value).stripTrailingZeros().toPlainString() : value.toString();
    }
}
