/*
 * Fills unit and quantity fields on each new ReplacetlineBatch. initialize looks up the
 * Replacetline value context once, applyDefaults reads it for every new row, and cleanup drops it.
 * uom and uomId come from that context whenever it is present. The three quantities come from it
 * only when MASBATCHDEFQTY is not "Y".
 */
package com.solrolin.app.replacetn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Replacetline;
import com.bririren.pst.entity.ReplacetlineBatch;

import java.math.BigDecimal;

/**
 * Fills a new batch row from the enclosing replacetline's values, or with quantities of one when the
 * MASBATCHDEFQTY setting is "Y".
 */
public class ReplacetlineBatchDefaultsApplier implements DefaultsApplier {
    
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
    private final String uomFieldName = "uom";
    private final String uomIdFieldName = "uomId";
    private final String uomQtyFieldName = "uomQty";
    private final String uomRatioFieldName = "uomRatio";
    private final String stkQtyFieldName = "stkQty";
    private ValueContext rnclineValueContext;
    
    @Override public void initialize(ValueContext[] vcs) {
        // Stays null when no Replacetline context is supplied; applyDefaults then skips the copied
        // values.
        rnclineValueContext = ValueContextUtility.findValueContext(vcs, Replacetline.class.getName());
    }
    
    /**
     * The object is cast without a check, so passing anything other than a ReplacetlineBatch
     * throws ClassCastException.
     */
    @Override public void applyDefaults(Object o, ValueContext[] vcs) {
        ReplacetlineBatch replacetlineBatch = (ReplacetlineBatch) o;
        
        if (rnclineValueContext != null) {
            replacetlineBatch.setUom((String) rnclineValueContext.getContextValue(uomFieldName));
            replacetlineBatch.setUomId((String) rnclineValueContext.getContextValue(uomIdFieldName));
        }
        
        // The setting is read on every call rather than cached in initialize. A null setting, or
        // any value other than exactly "Y", takes the else branch.
        if ("Y".equals(BusinessUtility.getSetting("MASBATCHDEFQTY"))) {
            replacetlineBatch.setUomQty(bigDecimalONE);
            replacetlineBatch.setUomRatio(bigDecimalONE);
            replacetlineBatch.setStkQty(bigDecimalONE);
            
        } else {
            // When the setting is not Y and no context was found, the new row keeps whatever
            // quantities it already had.
            if (rnclineValueContext != null) {
                replacetlineBatch.setUomQty((BigDecimal) rnclineValueContext.getContextValue(uomQtyFieldName));
                replacetlineBatch.setUomRatio((BigDecimal) rnclineValueContext.getContextValue(uomRatioFieldName));
                replacetlineBatch.setStkQty((BigDecimal) rnclineValueContext.getContextValue(stkQtyFieldName));
            }
            
        }
    }
    
    /**
     * After this, applyDefaults copies no line values until initialize runs again.
     */
    @Override public void cleanup() {
        rnclineValueContext = null;
    }
    
}
