/*
 * Fills a new Scrntax tax line with defaults taken from its parent Scrnmas document. The caller
 * runs initialize to find the Scrnmas value context, then applyDefaults once per new tax line,
 * then cleanup, which drops the context. applyDefaults copies supplier, tax and currency values
 * from that context, reads the supplier's tax reference from the database, and derives amounts in
 * the document currency and the home currency.
 */
package com.solrolin.app.scrnn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.Scrnmas;
import com.bririren.pst.entity.Scrntax;
import com.bririren.pst.entity.Supplier;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.maths.Calculator;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;

public class ScrntaxDefaultsApplier implements DefaultsApplier {

    /**
     * Does nothing unless initialize found a Scrnmas context. The valueContexts passed here are
     * not read; only the context kept by initialize is used.
     */
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        final Scrntax scrntax = (Scrntax) applicant;
        if (scrnmasValueContext != null) {
            final String orgId = applicationHomeVariable.getHomeOrgId();
            final String suppId = (String) scrnmasValueContext.getContextValue(PROPERTY_SUPP_ID);
            final String currId = (String) scrnmasValueContext.getContextValue(PROPERTY_CURR_ID);
            final BigDecimal currRate = (BigDecimal) scrnmasValueContext.getContextValue(PROPERTY_CURR_RATE);
            final BigDecimal taxRate = (BigDecimal) scrnmasValueContext.getContextValue(PROPERTY_TAX_RATE);
            
            // The supplier id becomes the tax line's account id.
            scrntax.setAccId(suppId);
            scrntax.setAccName((String) scrnmasValueContext.getContextValue(PROPERTY_NAME));
            scrntax.setTaxId((String) scrnmasValueContext.getContextValue(PROPERTY_TAX_ID));
            scrntax.setTaxRate(taxRate);
            scrntax.setCurrId(currId);
            scrntax.setCurrRate(currRate);
            scrntax.setRefDate((Date) scrnmasValueContext.getContextValue(PROPERTY_DOC_DATE));
            // Every line gets the fixed '-' sign held in taxSign.
            scrntax.setTaxSign(taxSign);
            
            // Looks up the supplier under the home organisation. The tax reference is left unset
            // when no row matches.
            final Supplier supplier = EpbApplicationUtility.getSingleEntityBeanResult(Supplier.class, "SELECT * FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ?", Arrays.asList(new Object[]{suppId, orgId}));
            if (supplier != null) {
                scrntax.setTaxRef(supplier.getTaxRef());
            }
            //setting currAmt:
            final BigDecimal totalTax = (BigDecimal) scrnmasValueContext.getContextValue(PROPERTY_TOTAL_TAX);
            final BigDecimal totalNet = (BigDecimal) scrnmasValueContext.getContextValue(PROPERTY_TOTAL_NET);
            // The document-currency amounts are the header totals copied as they are, with no
            // rounding or conversion.
            scrntax.setCurrAmt(totalTax);
            scrntax.setSrcCurrAmt(totalNet);
            
            //setting home amt:
            if (totalTax != null && currRate != null) {                
                // When the document is already in home currency, the tax total is used unchanged.
                if (currId.equals(EpbCommonQueryUtility.getHomeCurrId(orgId))) {
                    scrntax.setAmt(totalTax);
                } else {
                    // In a foreign currency the tax is worked out again from the net total, not
                    // converted from totalTax. For example, totalNet 100 at currRate 7.8 rounds to
                    // 780 home, and at taxRate 5 that gives 780 × 5 × 0.01 = 39. Each step is
                    // rounded to home precision, and amt becomes null when taxRate is null.
                    BigDecimal _amt = Calculator.getHomeRoundedValue(orgId, totalNet == null ? null : totalNet.multiply((currRate == null ? bigDecimalONE : currRate)));
                    _amt = (_amt == null || taxRate == null) ? null : Calculator.getHomeRoundedValue(orgId, _amt.multiply(taxRate).multiply(new BigDecimal("0.01")));
                    scrntax.setAmt(_amt);
                }                
            }
            //setting home source amt:
            if (totalNet != null && currRate != null) {                
                if (currId.equals(EpbCommonQueryUtility.getHomeCurrId(orgId))) {
                    scrntax.setSrcAmt(totalNet);
                } else {    
                    // The home source amount is the net total times the rate, rounded to home
                    // precision. For example, 100 × 7.8 = 780.
                    scrntax.setSrcAmt(Calculator.getHomeRoundedValue(orgId, totalNet == null ? null : totalNet.multiply((currRate == null ? bigDecimalONE : currRate))));
                }                
            }

        }
    }

    /**
     * Must run before applyDefaults, because it finds the context by the Scrnmas class name.
     */
    public void initialize(ValueContext[] valueContexts) {
        scrnmasValueContext = ValueContextUtility.findValueContext(valueContexts, Scrnmas.class.getName());
    }

    /**
     * After this call, applyDefaults leaves lines untouched until initialize runs again.
     */
    public void cleanup() {
        scrnmasValueContext = null;
    }

    public ScrntaxDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }
    private final ApplicationHomeVariable applicationHomeVariable;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
    /**
     * This is a negative sign, stored on every tax line this class fills.
     */
    private final Character taxSign = new Character('-');
    private ValueContext scrnmasValueContext;
    /**
     * These are the property names read from the Scrnmas context, and they must match the header
     * bean's property names.
     */
    private String PROPERTY_SUPP_ID = "suppId";
    private String PROPERTY_NAME = "name";
    private String PROPERTY_TAX_ID = "taxId";
    private String PROPERTY_TAX_RATE = "taxRate";
    private String PROPERTY_CURR_ID = "currId";
    private String PROPERTY_CURR_RATE = "currRate";
    private String PROPERTY_DOC_DATE = "docDate";
    private String PROPERTY_TOTAL_TAX = "totalTax";
    private String PROPERTY_TOTAL_NET = "totalNet";
}
