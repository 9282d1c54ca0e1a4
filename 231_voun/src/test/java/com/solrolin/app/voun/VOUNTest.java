package com.solrolin.app.voun;

import static com.bririren.start.ApplicationTestSupport.check;
import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.clickMenuItem;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.pick;
import static com.bririren.start.ApplicationTestSupport.query;
import static com.bririren.start.ApplicationTestSupport.select;
import static com.bririren.start.ApplicationTestSupport.startApplicationServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Calculator;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.pst.entity.Vouline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;

import java.awt.Container;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The voucher entry opened as the start opens it, headless, as a document; a new line of a voucher
 * whose debits exceed its credits is offered the balancing credit. Opened for edit on a voucher,
 * Reverse makes a new voucher with the lines' debits and credits swapped, and Distribute by
 * Department spreads the chosen line over the departments picked.
 */
public class VOUNTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("voun");
        startApplicationServer();
        for (int recKey = 1; recKey <= 2; recKey++) {
            execute("INSERT INTO VOUMAS (REC_KEY, ORG_ID, LOC_ID, DOC_ID, USER_ID, STATUS_FLG, TOTAL_DR, TOTAL_CR) VALUES (?, '01', '01', ?, 'ADMIN', 'A', 100, 100)", recKey, "V" + recKey);
            execute("INSERT INTO VOULINE (REC_KEY, MAS_REC_KEY, MAIN_REC_KEY, ACC_ID, DR) VALUES (?, ?, ?, 'ACC-A', 100)", recKey * 10 + 1, recKey, recKey);
            execute("INSERT INTO VOULINE (REC_KEY, MAS_REC_KEY, MAIN_REC_KEY, ACC_ID, CR) VALUES (?, ?, ?, 'ACC-B', 100)", recKey * 10 + 2, recKey, recKey);
        }
        execute("INSERT INTO DEPT (REC_KEY, DEPT_ID, ORG_ID, STATUS_FLG) VALUES (1, 'D1', '01', 'A')");
        execute("INSERT INTO DEPT (REC_KEY, DEPT_ID, ORG_ID, STATUS_FLG) VALUES (2, 'D2', '01', 'A')");
    }

    @Test
    public void newLineBalancesTheVoucher() throws Exception {
        assertTrue(DocumentViewBuilder.isDocumentView((View) open("VOUN").getApplicationView()));
        final ApplicationHome applicationHome = new ApplicationHome("VOUN", EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
        final ValueContext[] valueContexts = {applicationHome};
        final Calculator crDrCalculator = CalculatorMarks.Dr_Cr();
        crDrCalculator.initialize(valueContexts);
        final Vouline debitLine = new Vouline();
        debitLine.setDr(new BigDecimal("100"));
        final Vouline creditLine = new Vouline();
        creditLine.setCr(new BigDecimal("30"));
        crDrCalculator.calculateDelta(new Object[]{debitLine, creditLine}, valueContexts);
        final Vouline newLine = new Vouline();
        final VoulineDefaultsApplier defaultsApplier = new VoulineDefaultsApplier(new ApplicationHomeVariable(applicationHome), crDrCalculator);
        defaultsApplier.initialize(valueContexts);
        defaultsApplier.applyDefaults(newLine, valueContexts);
        assertEquals(new BigDecimal("70"), newLine.getCr());
        assertNull(newLine.getDr());
        assertEquals(BigDecimal.ONE, newLine.getCurrRate());
    }

    @Test
    public void reverseMakesANewVoucherWithTheLinesSwapped() throws Exception {
        final Container view = opened("1");
        select(view, "docId", "V1");
        clickMenuItem(view, "Functions", "Reverse");
        final String recKey = query("SELECT REC_KEY FROM VOUMAS WHERE SRC_REC_KEY = 1").get(0).get(0);
        assertEquals(Arrays.asList(Arrays.asList(recKey, "A", "VOUN")), query("SELECT DOC_ID, STATUS_FLG, SRC_CODE FROM VOUMAS WHERE REC_KEY = ?", new BigDecimal(recKey)));
        assertEquals(Arrays.asList(Arrays.asList("ACC-A", null, "100"), Arrays.asList("ACC-B", "100", null)),
                query("SELECT ACC_ID, DR, CR FROM VOULINE WHERE MAS_REC_KEY = ? ORDER BY ACC_ID", new BigDecimal(recKey)));
    }

    @Test
    public void distributeByDepartmentSpreadsTheLineOverTheDepartmentsPicked() throws Exception {
        final Container view = opened("2");
        select(view, "docId", "V2");
        column(view, "accId", 2);
        select(view, "accId", "ACC-A");
        // the departments list fills on the event thread: the user's steps go from another one
        pick(() -> click(view, "Distribute by Department"), picker -> {
            column(picker, "deptId", 2);
            check(picker, "deptId", "D1");
            check(picker, "deptId", "D2");
            click(picker, "OK");
        });
        assertEquals(Arrays.asList(Arrays.asList("ACC-A", "D1", "50"), Arrays.asList("ACC-A", "D2", "50"), Arrays.asList("ACC-B", null, null)),
                query("SELECT ACC_ID, DEPT_ID, DR FROM VOULINE WHERE MAS_REC_KEY = 2 ORDER BY ACC_ID, DEPT_ID"));
    }

    private static Container opened(String recKey) throws Exception {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        OpenDocumentActionValueContext.setupLegacyParameters(parameters, "VOUN", recKey, true);
        return open("VOUN", parameters).getApplicationView();
    }
}
