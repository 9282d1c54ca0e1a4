/*
 * Fills a new tax line from its header: the supplier, tax, rate, currency, date and totals are
 * read from the Spmas value context and copied onto the line. Two amounts in home currency are
 * also worked out from them. In the home currency they are the raw totals; otherwise they are
 * converted with the header's rate and rounded to the home organisation's precision. initialize
 * must find the context first, and cleanup drops it after a batch.
 */
package com.solrolin.app.spn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.Spmas;
import com.bririren.pst.entity.Sptax;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.maths.Calculator;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Fills a new tax line from the header's values in the Spmas value context, which initialize()
 * finds and cleanup() clears; with no such context the line is left as it came.
 */
public class SptaxDefaultsApplier implements DefaultsApplier {

    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        final Sptax sptax = (Sptax) applicant;
        if (spmasValueContext != null) {
            final String orgId = applicationHomeVariable.getHomeOrgId();
            // Each context value is read by a fixed property name held in the PROPERTY_ fields. A
            // name that is missing gives null, which the null checks below allow for.
            final String suppId = (String) spmasValueContext.getContextValue(PROPERTY_SUPP_ID);
            final String currId = (String) spmasValueContext.getContextValue(PROPERTY_CURR_ID);
            final BigDecimal currRate = (BigDecimal) spmasValueContext.getContextValue(PROPERTY_CURR_RATE);
            final BigDecimal taxRate = (BigDecimal) spmasValueContext.getContextValue(PROPERTY_TAX_RATE);
            
            sptax.setAccId(suppId);
            sptax.setTaxId((String) spmasValueContext.getContextValue(PROPERTY_TAX_ID));
            sptax.setTaxRate(taxRate);
            sptax.setCurrId(currId);
            sptax.setRefDate((Date) spmasValueContext.getContextValue(PROPERTY_DOC_DATE));
            // Every line built here carries the fixed '+' sign held in taxSign.
            sptax.setTaxSign(taxSign);
            
            //setting currAmt:
            final BigDecimal totalTax = (BigDecimal) spmasValueContext.getContextValue(PROPERTY_TOTAL_TAX);
            final BigDecimal totalNet = (BigDecimal) spmasValueContext.getContextValue(PROPERTY_TOTAL_NET);
            // currAmt takes the header's tax total and srcCurrAmt its net total, both still in
            // document currency.
            sptax.setCurrAmt(totalTax);
            sptax.setSrcCurrAmt(totalNet);
            
            //setting home amt:
            if (totalTax != null && currRate != null) {                
                // currId is compared with equals, so it must be set whenever totalTax and currRate
                // are. Outside the home currency the amount is worked out from the net total, not
                // from totalTax.
                if (currId.equals(EpbCommonQueryUtility.getHomeCurrId(orgId))) {
                    sptax.setAmt(totalTax);
                } else {
                    BigDecimal _amt = Calculator.getHomeRoundedValue(orgId, totalNet == null ? null : totalNet.multiply((currRate == null ? bigDecimalONE : currRate)));
                    // Example: totalNet 100, currRate 7.8 and taxRate 5 give 780 in home currency,
                    // then 780 × 5 × 0.01 = 39, each step rounded to home precision. taxRate must
                    // be non-null here, or multiply fails.
                    _amt = Calculator.getHomeRoundedValue(orgId, _amt.multiply(taxRate).multiply(new BigDecimal("0.01")));
                    sptax.setAmt(_amt);
                }                
            }
            //setting home source amt:
            if (totalNet != null && currRate != null) {                
                if (currId.equals(EpbCommonQueryUtility.getHomeCurrId(orgId))) {
                    sptax.setSrcAmt(totalNet);
                } else {    
                    // The source amount is the net total in home currency: 100 at rate 7.8 becomes
                    // 780 after home rounding. In the home currency it is totalNet unchanged.
                    sptax.setSrcAmt(Calculator.getHomeRoundedValue(orgId, totalNet == null ? null : totalNet.multiply((currRate == null ? bigDecimalONE : currRate))));
                }                
            }

        }
    }

    /**
     * Must run before applyDefaults, which does nothing while spmasValueContext is null.
     */
    public void initialize(ValueContext[] valueContexts) {
        // The context is looked up by the Spmas class name. If none is found the field stays null,
        // and every later applyDefaults call leaves the line as it is.
        spmasValueContext = ValueContextUtility.findValueContext(valueContexts, Spmas.class.getName());
    }

    public void cleanup() {
        spmasValueContext = null;
    }

    public SptaxDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }
    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * Used as the rate when currRate is null.
     */
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
    // the purchase's tax adds to the input tax
    private final Character taxSign = new Character('+');
    private ValueContext spmasValueContext;
    private String PROPERTY_SUPP_ID = "suppId";
    private String PROPERTY_TAX_ID = "taxId";
    private String PROPERTY_TAX_RATE = "taxRate";
    private String PROPERTY_CURR_ID = "currId";
    private String PROPERTY_CURR_RATE = "currRate";
    private String PROPERTY_DOC_DATE = "docDate";
    private String PROPERTY_TOTAL_TAX = "totalTax";
    private String PROPERTY_TOTAL_NET = "totalNet";
}
