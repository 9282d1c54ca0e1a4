package com.solrolin.app.grn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Grline;
import com.bririren.pst.entity.GrlineBatch;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

/**
 * Fills a new batch row from the enclosing grline's values, or with quantities of one when the
 * MASBATCHDEFQTY setting is "Y".
 */
public class GrlineBatchDefaultsApplier implements DefaultsApplier {
    
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
    private final String uomFieldName = "uom";
    private final String uomIdFieldName = "uomId";
    private final String uomQtyFieldName = "uomQty";
    private final String stkQtyFieldName = "stkQty";
    /**
     * Set in initialize and cleared in cleanup. applyDefaults reads this field and never searches
     * the vcs it is given.
     */
    private ValueContext grlineValueContext;
    
    /**
     * The home is taken like the other appliers of the document take it; a batch row's values come
     * from its line, not from the home.
     */
    public GrlineBatchDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
    }
    
    @Override public void initialize(ValueContext[] vcs) {
        // Stays null when no Grline context is supplied; applyDefaults then skips the copied
        // values.
        grlineValueContext = ValueContextUtility.findValueContext(vcs, Grline.class.getName());
    }
    
    /**
     * uom and uomId are always copied from the line when a line context exists. Only the two
     * quantities depend on MASBATCHDEFQTY.
     */
    @Override public void applyDefaults(Object o, ValueContext[] vcs) {
        GrlineBatch grlineBatch = (GrlineBatch) o;
        
        if (grlineValueContext != null) {
            grlineBatch.setUom((String) grlineValueContext.getContextValue(uomFieldName));
            grlineBatch.setUomId((String) grlineValueContext.getContextValue(uomIdFieldName));
        }
        
        // With "Y", quantity and stock quantity are both 1 whatever the line holds; any
        // other value or no setting copies them from the line.
        if ("Y".equals(BusinessUtility.getSetting("MASBATCHDEFQTY"))) {
            // Both setters receive the same BigDecimal.ONE instance, which is immutable.
            grlineBatch.setUomQty(bigDecimalONE);
            grlineBatch.setStkQty(bigDecimalONE);
            
        } else {
            if (grlineValueContext != null) {
                // When the setting is not "Y" and there is no line context, both quantities keep
                // whatever the new row already held.
                grlineBatch.setUomQty((BigDecimal) grlineValueContext.getContextValue(uomQtyFieldName));
                grlineBatch.setStkQty((BigDecimal) grlineValueContext.getContextValue(stkQtyFieldName));
            }
            
        }
    }
    
    @Override public void cleanup() {
        // Dropped so the context is not held between uses.
        grlineValueContext = null;
    }
    
}
