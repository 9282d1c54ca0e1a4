/*
 * Fills a new SampletrlineBatch from its parent line. initialize finds the Sampletrline value
 * context. applyDefaults copies uom and uomId from that context, then sets the quantities either
 * to one or to the parent's values, depending on the MASBATCHDEFQTY setting. cleanup drops the
 * context, so initialize must run again before the next use.
 */
package com.solrolin.app.sampletrn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Sampletrline;
import com.bririren.pst.entity.SampletrlineBatch;

import java.math.BigDecimal;

public class SampletrlineBatchDefaultsApplier implements DefaultsApplier {
          
    private ValueContext sampletrlineValueContext;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
    private String PROPERTY_UOM_QTY = "uomQty";
    private String PROPERTY_UOM = "uom";
    private String PROPERTY_UOM_RATIO = "uomRatio";
    private String PROPERTY_STK_QTY = "stkQty";
    private String PROPERTY_UOM_ID = "uomId";
    
    public void applyDefaults(Object object, ValueContext[] vca) {        
    SampletrlineBatch sampletrlineBatch = (SampletrlineBatch) object;        
                
                // Without a parent context, uom and uomId are left unset on the batch.
                if(sampletrlineValueContext != null){ 
                    sampletrlineBatch.setUom((String)sampletrlineValueContext.getContextValue(this.PROPERTY_UOM));
                    sampletrlineBatch.setUomId((String)sampletrlineValueContext.getContextValue(this.PROPERTY_UOM_ID));
                }
                String defqtySetting = BusinessUtility.getSetting("MASBATCHDEFQTY");
                // Example: a setting of "Y" gives uomQty, uomRatio and stkQty of 1 regardless of
                // the parent. Any other value, including null, copies the parent's three
                // quantities, or leaves them unset when there is no parent context.
                if("Y".equals(defqtySetting)) {            
                    sampletrlineBatch.setUomQty(bigDecimalONE); 
                    sampletrlineBatch.setUomRatio(bigDecimalONE);
                    sampletrlineBatch.setStkQty(bigDecimalONE);
                }else{
                    
                    if(sampletrlineValueContext != null){
                        // Context values must be BigDecimal, or these casts throw
                        // ClassCastException.
                        sampletrlineBatch.setUomQty((BigDecimal) sampletrlineValueContext.getContextValue(this.PROPERTY_UOM_QTY));            
                        sampletrlineBatch.setUomRatio((BigDecimal) sampletrlineValueContext.getContextValue(this.PROPERTY_UOM_RATIO));
                        sampletrlineBatch.setStkQty((BigDecimal) sampletrlineValueContext.getContextValue(this.PROPERTY_STK_QTY));  
                    }
                }
                
       
    }

    public void initialize(ValueContext[] piVc) {
         // Looks up the context registered under the Sampletrline class name; the field stays null
         // if none is found.
         sampletrlineValueContext = ValueContextUtility.findValueContext(piVc, Sampletrline.class.getName());
    }

    public void cleanup() {
        sampletrlineValueContext = null;
    }
}
