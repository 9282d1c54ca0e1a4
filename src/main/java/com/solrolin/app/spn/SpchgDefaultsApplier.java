package com.solrolin.app.spn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.Spchg;
import com.bririren.pst.entity.Spmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

/**
 * Sets starting values on a new charge line: a service line of the header's supplier, tax and
 * currency where the header has them (else the home currency at rate one), with no amount yet.
 */
public class SpchgDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * The line type 'N' is given to every new charge line.
     */
    private final Character characterN = new Character('N');
    private ValueContext spmasValueContext;

    public SpchgDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    public void applyDefaults(Object object, ValueContext[] vca) {
        // Only Spchg beans may arrive here; anything else throws ClassCastException.
        Spchg spchg = (Spchg) object;
        spchg.setLineType(characterN);
        spchg.setQty(BigDecimal.ONE);
        spchg.setCurrAmt(BigDecimal.ZERO);
        spchg.setHomeAmt(BigDecimal.ZERO);
        // The home currency is set first, and replaced below only when the header carries a
        // currId.
        spchg.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        spchg.setCurrRate(BigDecimal.ONE);
        if (spmasValueContext != null) {
            // Supplier, tax id and tax rate are copied as they are, nulls included, whenever a
            // header context exists.
            spchg.setSuppId((String) spmasValueContext.getContextValue("suppId"));
            spchg.setTaxId((String) spmasValueContext.getContextValue("taxId"));
            spchg.setTaxRate((BigDecimal) spmasValueContext.getContextValue("taxRate"));
            if (spmasValueContext.getContextValue("currId") != null) {
                spchg.setCurrId((String) spmasValueContext.getContextValue("currId"));
                // A header rate counts only together with a header currency. For example, currId
                // null with currRate 7.8 leaves the home currency at rate 1.
                if (spmasValueContext.getContextValue("currRate") != null) {
                    spchg.setCurrRate((BigDecimal) spmasValueContext.getContextValue("currRate"));
                }
            }
        }
    }

    /**
     * Must run before applyDefaults, which takes no header values while spmasValueContext is null.
     */
    public void initialize(ValueContext[] vca) {
        spmasValueContext = ValueContextUtility.findValueContext(vca, Spmas.class.getName());
    }

    public void cleanup() {
        // Dropping the header means an applyDefaults call without a fresh initialize takes no
        // stale header values.
        spmasValueContext = null;
    }
}
