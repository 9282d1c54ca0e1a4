/*
 * Copies stock master data onto a bean, keyed by its stkId, and derives a PLU id for it. action
 * looks up the STKMAS entity for stkId. It copies line type, five attribute ids, net price, name,
 * unit of measure id and model onto whichever of those properties the bean has. If the bean has
 * pluId, it then builds that value from an org id, stkId and five attribute values through
 * BusinessUtility.getPluId. Nothing is written when stkId is blank or no stock record matches.
 */
package com.solrolin.app.bipos;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.Arrays;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class StkIdAutomator implements Automator {
    
    private static final Log LOG = LogFactory.getLog(StkIdAutomator.class);
    /**
     * Property read as the lookup key and returned by getSourceFieldName.
     */
    private final String stkIdFieldName = "stkId";
    private final String lineTypeFieldName = "lineType";
    private final String stkattr1IdFieldName = "stkattr1Id";
    private final String stkattr2IdFieldName = "stkattr2Id";
    private final String stkattr3IdFieldName = "stkattr3Id";
    private final String stkattr4IdFieldName = "stkattr4Id";
    private final String stkattr5IdFieldName = "stkattr5Id";
    private final String netPriceFieldName = "netPrice";
    private final String stkNameFieldName = "stkName";
    private final String uomIdFieldName = "uomId";
    private final String modelFieldName = "model";
    private final String pluIdFieldName = "pluId";
    
    /**
     * This name and the five after it are only read, as inputs to the PLU derivation, and are not
     * listed among the target fields.
     */
    private final String orgIdFieldName = "orgId";
    private final String stkattr1FieldName = "stkattr1";
    private final String stkattr2FieldName = "stkattr2";
    private final String stkattr3FieldName = "stkattr3";
    private final String stkattr4FieldName = "stkattr4";
    private final String stkattr5FieldName = "stkattr5";
    
    StkIdAutomator() {
    }
    
    @Override
    public String getSourceFieldName() {
        return stkIdFieldName;
    }
    
    
    @Override
    public String[] getTargetFieldNames() {
        return new String[]{
            lineTypeFieldName,
            stkattr1IdFieldName, 
            stkattr2IdFieldName, 
            stkattr3IdFieldName, 
            stkattr4IdFieldName, 
            stkattr5IdFieldName,
            netPriceFieldName,
            stkNameFieldName,
            uomIdFieldName,
            modelFieldName,
            pluIdFieldName
        };
    }
    
    
    @Override
    public void initialize(ValueContext[] valueContext) {
    }
    
    
    @Override
    public void action(Object object, ValueContext[] valueContext) {
        Stkmas stkmas;
        String stkId;
        
        try {
            stkId = (String) PropertyUtils.getProperty(object, stkIdFieldName);
            
            // A blank id returns before any lookup and leaves all targets as they were.
            if (stkId == null || stkId.length() == 0) {
                return;
            }
            
            // look up the stock master record for stkId in STKMAS
            stkmas = EpbApplicationUtility.getSingleEntityBeanResult(
                    Stkmas.class,
                    "SELECT * FROM STKMAS WHERE STK_ID = ? ", 
                    Arrays.asList(new Object[]{stkId})
                    );
            
            // Unlike the shop and VIP automators, a missing record keeps the existing target
            // values instead of blanking them.
            if (stkmas == null) {
                // stkmas not found
                return;
            }
            
            // The keys of this map are the bean's readable property names; each copy below checks
            // it, so beans with fewer properties still work.
            Map meta = PropertyUtils.describe(object);
            
            // set fields
            if (meta.containsKey(lineTypeFieldName)) {
                PropertyUtils.setProperty(object, lineTypeFieldName, stkmas.getLineType());
            }
            
            if (meta.containsKey(stkattr1IdFieldName)) {
                PropertyUtils.setProperty(object, stkattr1IdFieldName, stkmas.getStkattr1Id());
            }
            
            if (meta.containsKey(stkattr2IdFieldName)) {
                PropertyUtils.setProperty(object, stkattr2IdFieldName, stkmas.getStkattr2Id());
            }
            
            if (meta.containsKey(stkattr3IdFieldName)) {
                PropertyUtils.setProperty(object, stkattr3IdFieldName, stkmas.getStkattr3Id());
            }
            
            if (meta.containsKey(stkattr4IdFieldName)) {
                PropertyUtils.setProperty(object, stkattr4IdFieldName, stkmas.getStkattr4Id());
            }
            
            if (meta.containsKey(stkattr5IdFieldName)) {
                PropertyUtils.setProperty(object, stkattr5IdFieldName, stkmas.getStkattr5Id());
            }
            
            if (meta.containsKey(netPriceFieldName)) {
                PropertyUtils.setProperty(object, netPriceFieldName, stkmas.getNetPrice());
            }
            
            if (meta.containsKey(stkNameFieldName)) {
                PropertyUtils.setProperty(object, stkNameFieldName, stkmas.getName());
            }
            
            if (meta.containsKey(uomIdFieldName)) {
                PropertyUtils.setProperty(object, uomIdFieldName, stkmas.getUomId());
            }

            if (meta.containsKey(modelFieldName)) {
                PropertyUtils.setProperty(object, modelFieldName, stkmas.getModel());
            }
            
            // derive the PLU from org, stock and attributes
            if (meta.containsKey(pluIdFieldName)) {
                // Starts empty so that a bean without orgId falls through to the shared session
                // org id below; a bean whose orgId is null or "" does the same.
                String orgId = "";
                if (meta.containsKey(orgIdFieldName)) {
                    orgId = (String) PropertyUtils.getProperty(object, orgIdFieldName);
                }
                if (orgId == null || orgId.length() == 0) {
                    orgId = EpbSharedObjects.getOrgId();
                }
                
                // These five reads are not checked against meta, so a bean lacking any stkattr
                // property throws here. The catch logs it and leaves pluId unset, while the fields
                // copied above keep their new values. Null attributes become "": for example,
                // stkattr1 null and stkattr2 "RED" pass "" and "RED".
                String stkattr1 = (PropertyUtils.getProperty(object, stkattr1FieldName) == null) ? "": PropertyUtils.getProperty(object, stkattr1FieldName).toString();
                String stkattr2 = (PropertyUtils.getProperty(object, stkattr2FieldName) == null) ? "": PropertyUtils.getProperty(object, stkattr2FieldName).toString();
                String stkattr3 = (PropertyUtils.getProperty(object, stkattr3FieldName) == null) ? "": PropertyUtils.getProperty(object, stkattr3FieldName).toString();
                String stkattr4 = (PropertyUtils.getProperty(object, stkattr4FieldName) == null) ? "": PropertyUtils.getProperty(object, stkattr4FieldName).toString();
                String stkattr5 = (PropertyUtils.getProperty(object, stkattr5FieldName) == null) ? "": PropertyUtils.getProperty(object, stkattr5FieldName).toString(); 
                
                // Arguments are the org id, stkId, then attributes 1 to 5 in order; the last
                // argument is passed as null.
                PropertyUtils.setProperty(
                        object, 
                        pluIdFieldName, 
                        BusinessUtility.getPluId(
                            orgId, 
                            stkId, 
                            stkattr1, 
                            stkattr2, 
                            stkattr3, 
                            stkattr4, 
                            stkattr5, 
                            null)
                        );
            }
            
        } catch (Exception ex) {
            // Exceptions are logged and swallowed, and a failure partway through leaves earlier
            // property writes in place.
            LOG.error("error in action", ex);
        }
    }
    
    
    @Override
    public void cleanup() {
    }
}
