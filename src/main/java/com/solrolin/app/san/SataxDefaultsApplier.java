/*
 * Takes header values from the Samas context by the key names in the PROPERTY_ fields. The
 * customer becomes the account, tax id and rate, currency and document date (as reference date)
 * are copied, and the tax and net totals become the currency amounts. Home amounts follow from
 * these. They are copied when the header currency is the organisation's home currency; otherwise
 * the net is converted with the header rate and rounded by Calculator.getHomeRoundedValue.
 */
package com.solrolin.app.san;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.Samas;
import com.bririren.pst.entity.Satax;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.maths.Calculator;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Fills a new tax line from the header's values in the Samas value context, which initialize()
 * finds and cleanup() clears; with no such context the line is left as it came.
 */
public class SataxDefaultsApplier implements DefaultsApplier {

    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        final Satax satax = (Satax) applicant;
        if (samasValueContext != null) {
            final String orgId = applicationHomeVariable.getHomeOrgId();
            final String custId = (String) samasValueContext.getContextValue(PROPERTY_CUST_ID);
            final String currId = (String) samasValueContext.getContextValue(PROPERTY_CURR_ID);
            final BigDecimal currRate = (BigDecimal) samasValueContext.getContextValue(PROPERTY_CURR_RATE);
            final BigDecimal taxRate = (BigDecimal) samasValueContext.getContextValue(PROPERTY_TAX_RATE);
            
            satax.setAccId(custId);
            satax.setTaxId((String) samasValueContext.getContextValue(PROPERTY_TAX_ID));
            satax.setTaxRate(taxRate);
            satax.setCurrId(currId);
            satax.setRefDate((Date) samasValueContext.getContextValue(PROPERTY_DOC_DATE));
            // Every line built here carries the fixed '+' sign held in taxSign.
            satax.setTaxSign(taxSign);
            
            //setting currAmt:
            final BigDecimal totalTax = (BigDecimal) samasValueContext.getContextValue(PROPERTY_TOTAL_TAX);
            final BigDecimal totalNet = (BigDecimal) samasValueContext.getContextValue(PROPERTY_TOTAL_NET);
            // The header's whole tax and net totals go onto this one line, so a header with
            // totalTax 50 gives the line a currAmt of 50.
            satax.setCurrAmt(totalTax);
            satax.setSrcCurrAmt(totalNet);
            
            //setting home amt:
            if (totalTax != null && currRate != null) {                
                // In home currency the tax total is copied unchanged, without applying the rate.
                if (currId.equals(EpbCommonQueryUtility.getHomeCurrId(orgId))) {
                    satax.setAmt(totalTax);
                } else {
                    // Otherwise home tax is recomputed from the net rather than converted from
                    // totalTax. For example, totalNet 1000 at rate 7.8 rounds to 7800, and 7800 ×
                    // taxRate 5 × 0.01 = 390 is rounded again. A null taxRate or a null converted
                    // net leaves amt null.
                    BigDecimal _amt = Calculator.getHomeRoundedValue(orgId, totalNet == null ? null : totalNet.multiply((currRate == null ? bigDecimalONE : currRate)));
                    _amt = (_amt == null || taxRate == null) ? null : Calculator.getHomeRoundedValue(orgId, _amt.multiply(taxRate).multiply(new BigDecimal("0.01")));
                    satax.setAmt(_amt);
                }                
            }
            //setting home source amt:
            if (totalNet != null && currRate != null) {                
                if (currId.equals(EpbCommonQueryUtility.getHomeCurrId(orgId))) {
                    satax.setSrcAmt(totalNet);
                } else {    
                    satax.setSrcAmt(Calculator.getHomeRoundedValue(orgId, totalNet == null ? null : totalNet.multiply((currRate == null ? bigDecimalONE : currRate))));
                }                
            }

        }
    }

    /**
     * Must run before applyDefaults, which does nothing while samasValueContext is null.
     */
    public void initialize(ValueContext[] valueContexts) {
        samasValueContext = ValueContextUtility.findValueContext(valueContexts, Samas.class.getName());
    }

    public void cleanup() {
        // Once cleared, later applyDefaults calls leave lines untouched until initialize finds the
        // context again.
        samasValueContext = null;
    }

    public SataxDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }
    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * Fallback for a null rate inside the conversions; those branches are only entered with a
     * non-null currRate, so the fallback is not reached there.
     */
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
    // the sale's tax adds to the output tax
    private final Character taxSign = new Character('+');
    private ValueContext samasValueContext;
    /**
     * Keys into the header context; a renamed header property needs the matching string changed
     * here.
     */
    private String PROPERTY_CUST_ID = "custId";
    private String PROPERTY_TAX_ID = "taxId";
    private String PROPERTY_TAX_RATE = "taxRate";
    private String PROPERTY_CURR_ID = "currId";
    private String PROPERTY_CURR_RATE = "currRate";
    private String PROPERTY_DOC_DATE = "docDate";
    private String PROPERTY_TOTAL_TAX = "totalTax";
    private String PROPERTY_TOTAL_NET = "totalNet";
}
