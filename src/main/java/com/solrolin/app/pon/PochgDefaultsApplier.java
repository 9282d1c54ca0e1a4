package com.solrolin.app.pon;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.Pochg;
import com.bririren.pst.entity.Pomas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

/**
 * Sets starting values on a new charge line: a service line of the header's supplier, tax and
 * currency where the header has them (else the home currency at rate one), with no amount yet.
 */
public class PochgDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * One shared Character instance serves every new line.
     */
    private final Character characterN = new Character('N');
    private ValueContext pomasValueContext;

    public PochgDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    public void applyDefaults(Object object, ValueContext[] vca) {
        Pochg pochg = (Pochg) object;
        pochg.setLineType(characterN);
        // Quantity one with zero amounts, so the line adds nothing until an amount is entered.
        pochg.setQty(BigDecimal.ONE);
        pochg.setCurrAmt(BigDecimal.ZERO);
        pochg.setHomeAmt(BigDecimal.ZERO);
        // The home currency is looked up on every new line, even when the header's currency
        // replaces it below.
        pochg.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        pochg.setCurrRate(BigDecimal.ONE);
        // Without a header context, supplier and tax stay unset and the home currency at rate 1 is
        // kept.
        if (pomasValueContext != null) {
            // Supplier and tax are copied even when null, so a header without them leaves them
            // null.
            pochg.setSuppId((String) pomasValueContext.getContextValue("suppId"));
            pochg.setTaxId((String) pomasValueContext.getContextValue("taxId"));
            pochg.setTaxRate((BigDecimal) pomasValueContext.getContextValue("taxRate"));
            // The header's rate is taken only when it has both currency and rate. A currency with
            // a null rate gives that currency at rate 1.
            if (pomasValueContext.getContextValue("currId") != null) {
                pochg.setCurrId((String) pomasValueContext.getContextValue("currId"));
                if (pomasValueContext.getContextValue("currRate") != null) {
                    pochg.setCurrRate((BigDecimal) pomasValueContext.getContextValue("currRate"));
                }
            }
        }
    }

    /**
     * Must run before applyDefaults, which takes no header values while pomasValueContext is null.
     */
    public void initialize(ValueContext[] vca) {
        // Looked up by the Pomas class name; null when no such context is passed.
        pomasValueContext = ValueContextUtility.findValueContext(vca, Pomas.class.getName());
    }

    public void cleanup() {
        // Cleared so a later session does not pick up an old header.
        pomasValueContext = null;
    }
}
