/*
 * Fills a new RncrlineBatch with unit-of-measure and quantity defaults taken from the Rncrline
 * value context found in initialize. applyDefaults copies uom and uomId from that context. It then
 * sets uomQty, uomRatio and stkQty to one when the MASBATCHDEFQTY setting is "Y", or otherwise
 * copies those three from the context. cleanup drops the context, so initialize must run again
 * before applyDefaults is next used.
 */
package com.solrolin.app.rncrn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Rncrline;
import com.bririren.pst.entity.RncrlineBatch;

import java.math.BigDecimal;

public class RncrlineBatchDefaultsApplier implements DefaultsApplier {
    
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
    private final String uomFieldName = "uom";
    private final String uomIdFieldName = "uomId";
    private final String uomQtyFieldName = "uomQty";
    private final String uomRatioFieldName = "uomRatio";
    private final String stkQtyFieldName = "stkQty";
    /**
     * Found by the Rncrline class name among the value contexts. When it is null, every copy from
     * the context is skipped and those fields keep whatever the batch already held.
     */
    private ValueContext rnclineValueContext;
    
    @Override public void initialize(ValueContext[] vcs) {
        rnclineValueContext = ValueContextUtility.findValueContext(vcs, Rncrline.class.getName());
    }
    
    @Override public void applyDefaults(Object o, ValueContext[] vcs) {
        RncrlineBatch rncrlineBatch = (RncrlineBatch) o;
        
        if (rnclineValueContext != null) {
            rncrlineBatch.setUom((String) rnclineValueContext.getContextValue(uomFieldName));
            rncrlineBatch.setUomId((String) rnclineValueContext.getContextValue(uomIdFieldName));
        }
        
        // Only the exact string "Y" selects the fixed quantities of one; any other value,
        // including null, takes the else branch.
        if ("Y".equals(BusinessUtility.getSetting("MASBATCHDEFQTY"))) {
            rncrlineBatch.setUomQty(bigDecimalONE);
            rncrlineBatch.setUomRatio(bigDecimalONE);
            rncrlineBatch.setStkQty(bigDecimalONE);
            
        } else {
            // Without a context, this branch leaves all three quantities unset, whereas the "Y"
            // branch sets them even without one.
            if (rnclineValueContext != null) {
                rncrlineBatch.setUomQty((BigDecimal) rnclineValueContext.getContextValue(uomQtyFieldName));
                rncrlineBatch.setUomRatio((BigDecimal) rnclineValueContext.getContextValue(uomRatioFieldName));
                rncrlineBatch.setStkQty((BigDecimal) rnclineValueContext.getContextValue(stkQtyFieldName));
            }
            
        }
    }
    
    @Override public void cleanup() {
        rnclineValueContext = null;
    }
    
}
