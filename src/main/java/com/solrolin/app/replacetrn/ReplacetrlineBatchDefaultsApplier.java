/*
 * Supplies default values for a new ReplacetrlineBatch row. initialize must run first to find the
 * enclosing Replacetrline context; applyDefaults then copies from it, and cleanup drops the
 * reference.
 */
package com.solrolin.app.replacetrn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Replacetrline;
import com.bririren.pst.entity.ReplacetrlineBatch;

import java.math.BigDecimal;

/**
 * Fills a new batch row from the enclosing replacetrline's values, or with quantities of one when the
 * MASBATCHDEFQTY setting is "Y".
 */
public class ReplacetrlineBatchDefaultsApplier implements DefaultsApplier {
    
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
    private final String uomFieldName = "uom";
    private final String uomIdFieldName = "uomId";
    private final String uomQtyFieldName = "uomQty";
    private final String uomRatioFieldName = "uomRatio";
    private final String stkQtyFieldName = "stkQty";
    /**
     * Set by initialize and cleared by cleanup, and shared by every applyDefaults call in between.
     */
    private ValueContext rnclineValueContext;
    
    @Override public void initialize(ValueContext[] vcs) {
        // Stays null when no Replacetrline context is supplied; applyDefaults then skips the copied
        // values.
        rnclineValueContext = ValueContextUtility.findValueContext(vcs, Replacetrline.class.getName());
    }
    
    @Override public void applyDefaults(Object o, ValueContext[] vcs) {
        ReplacetrlineBatch replacetrlineBatch = (ReplacetrlineBatch) o;
        
        // Unit and unit id are copied whenever the context exists, whatever MASBATCHDEFQTY says.
        if (rnclineValueContext != null) {
            replacetrlineBatch.setUom((String) rnclineValueContext.getContextValue(uomFieldName));
            replacetrlineBatch.setUomId((String) rnclineValueContext.getContextValue(uomIdFieldName));
        }
        
        // The setting is read on every call. With "Y", a line whose uomQty is 5 still gives a
        // batch whose uomQty, uomRatio and stkQty are all 1.
        if ("Y".equals(BusinessUtility.getSetting("MASBATCHDEFQTY"))) {
            replacetrlineBatch.setUomQty(bigDecimalONE);
            replacetrlineBatch.setUomRatio(bigDecimalONE);
            replacetrlineBatch.setStkQty(bigDecimalONE);
            
        } else {
            // Without a context, the three quantities stay as the new row already had them.
            if (rnclineValueContext != null) {
                // Context values are cast directly, so a value of another type throws
                // ClassCastException.
                replacetrlineBatch.setUomQty((BigDecimal) rnclineValueContext.getContextValue(uomQtyFieldName));
                replacetrlineBatch.setUomRatio((BigDecimal) rnclineValueContext.getContextValue(uomRatioFieldName));
                replacetrlineBatch.setStkQty((BigDecimal) rnclineValueContext.getContextValue(stkQtyFieldName));
            }
            
        }
    }
    
    @Override public void cleanup() {
        rnclineValueContext = null;
    }
    
}
