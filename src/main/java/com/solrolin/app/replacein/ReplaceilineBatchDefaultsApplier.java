/*
 * Fills a new ReplaceilineBatch from the parent replaceiline's value context. initialize looks
 * that context up once, applyDefaults reads it for each new row, and cleanup drops it, so
 * applyDefaults relies on initialize having run first.
 */
package com.solrolin.app.replacein;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Replaceiline;
import com.bririren.pst.entity.ReplaceilineBatch;

import java.math.BigDecimal;

/**
 * Fills a new batch row from the enclosing replaceiline's values, or with quantities of one when the
 * MASBATCHDEFQTY setting is "Y".
 */
public class ReplaceilineBatchDefaultsApplier implements DefaultsApplier {
    
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
    private final String uomFieldName = "uom";
    private final String uomIdFieldName = "uomId";
    private final String uomQtyFieldName = "uomQty";
    private final String uomRatioFieldName = "uomRatio";
    private final String stkQtyFieldName = "stkQty";
    /**
     * Set by initialize and cleared by cleanup; shared by every applyDefaults call in between.
     */
    private ValueContext rnclineValueContext;
    
    @Override public void initialize(ValueContext[] vcs) {
        // Stays null when no Replaceiline context is supplied; applyDefaults then skips the copied
        // values.
        rnclineValueContext = ValueContextUtility.findValueContext(vcs, Replaceiline.class.getName());
    }
    
    @Override public void applyDefaults(Object o, ValueContext[] vcs) {
        ReplaceilineBatch replaceilineBatch = (ReplaceilineBatch) o;
        
        // uom and uomId are copied whenever the parent context exists, whatever the MASBATCHDEFQTY
        // setting says.
        if (rnclineValueContext != null) {
            replaceilineBatch.setUom((String) rnclineValueContext.getContextValue(uomFieldName));
            replaceilineBatch.setUomId((String) rnclineValueContext.getContextValue(uomIdFieldName));
        }
        
        // Example: a parent with uomQty 5, uomRatio 12 and stkQty 60 gives the batch 5, 12 and 60
        // unless this setting is Y, in which case all three become 1.
        if ("Y".equals(BusinessUtility.getSetting("MASBATCHDEFQTY"))) {
            replaceilineBatch.setUomQty(bigDecimalONE);
            replaceilineBatch.setUomRatio(bigDecimalONE);
            replaceilineBatch.setStkQty(bigDecimalONE);
            
        } else {
            // With the setting not Y and no parent context, the three quantities are left unset.
            if (rnclineValueContext != null) {
                replaceilineBatch.setUomQty((BigDecimal) rnclineValueContext.getContextValue(uomQtyFieldName));
                replaceilineBatch.setUomRatio((BigDecimal) rnclineValueContext.getContextValue(uomRatioFieldName));
                replaceilineBatch.setStkQty((BigDecimal) rnclineValueContext.getContextValue(stkQtyFieldName));
            }
            
        }
    }
    
    @Override public void cleanup() {
        rnclineValueContext = null;
    }
    
}
