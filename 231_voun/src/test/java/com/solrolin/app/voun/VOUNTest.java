package com.solrolin.app.voun;

import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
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
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;

import java.math.BigDecimal;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The voucher entry opened as the start opens it, headless, as a document; a new line of a voucher
 * whose debits exceed its credits is offered the balancing credit.
 */
public class VOUNTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("voun");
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
}
