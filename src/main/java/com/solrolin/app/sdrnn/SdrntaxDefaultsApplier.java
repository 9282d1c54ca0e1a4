/*
 * Fills a new tax line from the header values in the Sdrnmas value context: the supplier as the
 * account, the tax id and rate, the currency, the document date, and the header's total tax and
 * total net as foreign amounts. Home amounts are then derived from those totals and the header's
 * rate, rounded through Calculator for the home org.
 */
package com.solrolin.app.sdrnn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.Sdrnmas;
import com.bririren.pst.entity.Sdrntax;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.maths.Calculator;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Fills a new tax line from the header's values in the Sdrnmas value context, which initialize()
 * finds and cleanup() clears; with no such context the line is left as it came.
 */
public class SdrntaxDefaultsApplier implements DefaultsApplier {

    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        final Sdrntax sdrntax = (Sdrntax) applicant;
        if (sdrnmasValueContext != null) {
            final String orgId = applicationHomeVariable.getHomeOrgId();
            // All header values are read once up front; any of them may be null, and a null total
            // or rate skips the matching home amount below.
            final String suppId = (String) sdrnmasValueContext.getContextValue(PROPERTY_SUPP_ID);
            final String currId = (String) sdrnmasValueContext.getContextValue(PROPERTY_CURR_ID);
            final BigDecimal currRate = (BigDecimal) sdrnmasValueContext.getContextValue(PROPERTY_CURR_RATE);
            final BigDecimal taxRate = (BigDecimal) sdrnmasValueContext.getContextValue(PROPERTY_TAX_RATE);
            
            // The account id is filled with the header's supplier id.
            sdrntax.setAccId(suppId);
            sdrntax.setTaxId((String) sdrnmasValueContext.getContextValue(PROPERTY_TAX_ID));
            sdrntax.setTaxRate(taxRate);
            sdrntax.setCurrId(currId);
            sdrntax.setRefDate((Date) sdrnmasValueContext.getContextValue(PROPERTY_DOC_DATE));
            // Every line built here carries the fixed '+' sign held in taxSign.
            sdrntax.setTaxSign(taxSign);
            
            //setting currAmt:
            final BigDecimal totalTax = (BigDecimal) sdrnmasValueContext.getContextValue(PROPERTY_TOTAL_TAX);
            final BigDecimal totalNet = (BigDecimal) sdrnmasValueContext.getContextValue(PROPERTY_TOTAL_NET);
            // The foreign amounts are the raw header totals: currAmt holds the total tax and
            // srcCurrAmt holds the total net.
            sdrntax.setCurrAmt(totalTax);
            sdrntax.setSrcCurrAmt(totalNet);
            
            //setting home amt:
            if (totalTax != null && currRate != null) {                
                // In the home currency no conversion is needed, so the header's total tax becomes
                // the home amount directly.
                if (currId.equals(EpbCommonQueryUtility.getHomeCurrId(orgId))) {
                    sdrntax.setAmt(totalTax);
                } else {
                    // Otherwise amt is recomputed from the net. For example, totalNet 100 and
                    // currRate 7.8 give 780 after the first rounding, and with taxRate 5 that
                    // becomes 780 × 5 × 0.01 = 39. A null taxRate leaves amt null.
                    BigDecimal _amt = Calculator.getHomeRoundedValue(orgId, totalNet == null ? null : totalNet.multiply((currRate == null ? bigDecimalONE : currRate)));
                    _amt = (_amt == null || taxRate == null) ? null : Calculator.getHomeRoundedValue(orgId, _amt.multiply(taxRate).multiply(new BigDecimal("0.01")));
                    sdrntax.setAmt(_amt);
                }                
            }
            //setting home source amt:
            if (totalNet != null && currRate != null) {                
                // srcAmt follows the same split: the net as it is in the home currency, otherwise
                // net times rate rounded, for example 100 × 7.8 = 780.
                if (currId.equals(EpbCommonQueryUtility.getHomeCurrId(orgId))) {
                    sdrntax.setSrcAmt(totalNet);
                } else {    
                    sdrntax.setSrcAmt(Calculator.getHomeRoundedValue(orgId, totalNet == null ? null : totalNet.multiply((currRate == null ? bigDecimalONE : currRate))));
                }                
            }

        }
    }

    /**
     * Must run before applyDefaults, which does nothing while sdrnmasValueContext is null.
     */
    public void initialize(ValueContext[] valueContexts) {
        // Each call replaces the stored context, so the latest initialize decides which header
        // applyDefaults reads.
        sdrnmasValueContext = ValueContextUtility.findValueContext(valueContexts, Sdrnmas.class.getName());
    }

    public void cleanup() {
        sdrnmasValueContext = null;
    }

    public SdrntaxDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }
    private final ApplicationHomeVariable applicationHomeVariable;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
    // a debit note adds to the input tax
    private final Character taxSign = new Character('+');
    /**
     * Shared by initialize, applyDefaults and cleanup, so an instance serves one header context at
     * a time.
     */
    private ValueContext sdrnmasValueContext;
    /**
     * These are the keys passed to getContextValue on the header context.
     */
    private String PROPERTY_SUPP_ID = "suppId";
    private String PROPERTY_TAX_ID = "taxId";
    private String PROPERTY_TAX_RATE = "taxRate";
    private String PROPERTY_CURR_ID = "currId";
    private String PROPERTY_CURR_RATE = "currRate";
    private String PROPERTY_DOC_DATE = "docDate";
    private String PROPERTY_TOTAL_TAX = "totalTax";
    private String PROPERTY_TOTAL_NET = "totalNet";
}
