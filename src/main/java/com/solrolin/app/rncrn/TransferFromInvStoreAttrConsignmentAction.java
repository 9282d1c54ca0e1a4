/*
 * Configures a DefaultTransferAction over TrnFromInvStoreAttr rows, limited to rows with stkQty
 * above zero. When the destination bean has a customer ID, rows are also limited to the STOREMAS
 * stores whose STORE_TYPE is 'C' and whose ACC_ID is that customer within the application's
 * organisation. furtherCheckEnabled runs the same STOREMAS query, taking the org and customer IDs
 * from the checked bean, and enables the action only when such a store exists. Transforms and
 * lookup lists match those of TransferFromInvStoreAttrAction. The constructor hands the bean
 * class, a DBT class and two codes to the superclass, then postInit names the action and installs
 * its security control.
 */
package com.solrolin.app.rncrn;

import com.bririren.beans.TrnFromInvStoreAttr;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.LOVBean;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.View;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.pst.entity.Storemas;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.action.DefaultTransferAction;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class TransferFromInvStoreAttrConsignmentAction extends DefaultTransferAction{
    
    /**
     * The stkQty > 0 filter is always built. A storeId IN filter is added only when the
     * destination bean's custId is non-blank and the query finds stores. A stkId " LIKE " item
     * with no value follows. Any exception while reading the context or querying is logged and
     * null is returned, so even the stkQty filter is dropped.
     */
    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        ApplicationHome ah = super.getApplicationHome();
        Set<CriteriaItem> preloadedDataCriteriaItems = new HashSet();
                
        CriteriaItem stkQtyCriteriaItem = new CriteriaItem("stkQty", BigDecimal.class);
        stkQtyCriteriaItem.setKeyWord(">");
        stkQtyCriteriaItem.setValue(BigDecimal.ZERO);
        preloadedDataCriteriaItems.add(stkQtyCriteriaItem);
        
        try {
            // BeanUtils.getProperty returns custId converted to a String, which the blank check
            // below relies on.
            Object destinationBean = super.getContextValue("destinationBean");
            String custId = BeanUtils.getProperty(destinationBean, PROPERTY_CUST_ID);
            if(custId != null && custId.length() != 0){
                List<Object> storemases = LocalPersistence.getResultList(Storemas.class, "SELECT STORE_ID FROM STOREMAS WHERE STORE_TYPE = 'C' AND ACC_ID = ? AND ORG_ID = ?", new Object[] {custId, ah.getOrgId()});
                // With no matching stores, no storeId filter is added, so rows are not narrowed by
                // store.
                if(!storemases.isEmpty()){
                    CriteriaItem storeIdCriteriaItem = new CriteriaItem(PROPERTY_STORE_ID, String.class);
                    storeIdCriteriaItem.setKeyWord(" IN ");
        
                    // Each result is cast to Storemas, and its ID is added to the same criterion;
                    // two matching stores give one storeId item holding two values.
                    for(Iterator it = storemases.iterator(); it.hasNext(); ){
                        Storemas storemas = (Storemas)it.next();
                        storeIdCriteriaItem.addValue(storemas.getStoreId());
                    }
                    
                    preloadedDataCriteriaItems.add(storeIdCriteriaItem);
                }
                // The IDs already live in the criterion, so the list is cleared and not used
                // afterwards.
                storemases.clear();
            }
        } catch (Throwable ex) {
            LOG.error("error setting up", ex);
            return null;
        }
        
        CriteriaItem stkIdCriteriaItem = new CriteriaItem("stkId", String.class);
        stkIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedDataCriteriaItems.add(stkIdCriteriaItem);
        
        
        return preloadedDataCriteriaItems;
    }

    @Override
    public List<TransformSupport> setupTransformSupports() {
        List<TransformSupport> customizeTransformSupports = new ArrayList();
        customizeTransformSupports.add(PQMarks.Stkbrand_Name());
        customizeTransformSupports.add(PQMarks.Stkcat1_Name());
        customizeTransformSupports.add(PQMarks.Stkcat2_Name());
        customizeTransformSupports.add(PQMarks.Stkcat3_Name());
        customizeTransformSupports.add(PQMarks.Stkcat4_Name());
        customizeTransformSupports.add(PQMarks.Stkcat5_Name());
        customizeTransformSupports.add(PQMarks.Stkcat6_Name());
        customizeTransformSupports.add(PQMarks.Stkcat7_Name());
        customizeTransformSupports.add(PQMarks.Stkcat8_Name());
        customizeTransformSupports.add(PQMarks.EpOrg_Name());
        customizeTransformSupports.add(PQMarks.StkmasAttr1_Name());
        customizeTransformSupports.add(PQMarks.StkmasAttr2_Name());
        customizeTransformSupports.add(PQMarks.Storemas_Name());
        customizeTransformSupports.add(PQMarks.Stkuom_UomIdName());
        return customizeTransformSupports;
    }

    @Override
    public Map<String, LOVBean> setupLOVBeans() {
        Map<String, LOVBean> customizeLOVBeans = new HashMap();
        customizeLOVBeans.put("storeId", LOVBeanMarks.STOREMAS());
        customizeLOVBeans.put("stkId", LOVBeanMarks.STKMAS());
        customizeLOVBeans.put("brandId", LOVBeanMarks.STKBRAND());
        customizeLOVBeans.put("cat1Id", LOVBeanMarks.STKCAT1());
        customizeLOVBeans.put("cat2Id", LOVBeanMarks.STKCAT2());
        customizeLOVBeans.put("cat3Id", LOVBeanMarks.STKCAT3());
        customizeLOVBeans.put("cat4Id", LOVBeanMarks.STKCAT4());
        customizeLOVBeans.put("cat5Id", LOVBeanMarks.STKCAT5());
        customizeLOVBeans.put("cat6Id", LOVBeanMarks.STKCAT6());
        customizeLOVBeans.put("cat7Id", LOVBeanMarks.STKCAT7());
        customizeLOVBeans.put("cat8Id", LOVBeanMarks.STKCAT8());
        customizeLOVBeans.put("uomId", LOVBeanMarks.STKUOM());
        customizeLOVBeans.put("orgId", LOVBeanMarks.ORGSELF());
        customizeLOVBeans.put("stkattr1", LOVBeanMarks.STKATTR1DTLALL());
        customizeLOVBeans.put("stkattr1Id", LOVBeanMarks.STKATTR1());
        customizeLOVBeans.put("stkattr2Id", LOVBeanMarks.STKATTR2());
        customizeLOVBeans.put("stkattr2", LOVBeanMarks.STKATTR2DTLALL());
        customizeLOVBeans.put("stkattr3", LOVBeanMarks.STKATTR3DTLALL());
        customizeLOVBeans.put("stkattr4", LOVBeanMarks.STKATTR4DTLALL());
        customizeLOVBeans.put("stkattr5", LOVBeanMarks.STKATTR5DTLALL());
        return customizeLOVBeans;
    }
    
    /**
     * The superclass check must pass first. The checked bean itself must then have a non-blank
     * custId. Unlike the criteria setup, the org ID comes from the bean, not from the application
     * home. Any exception is logged and disables the action.
     */
    @Override
    public boolean furtherCheckEnabled(Object bean) {
        try {
            if(!super.furtherCheckEnabled(bean)){
                return false;
            }
            String orgId = BeanUtils.getProperty(bean, PROPERTY_ORG_ID);
            String custId = BeanUtils.getProperty(bean, PROPERTY_CUST_ID);
            if(custId == null || custId.length() == 0){
                return false;
            }
            
            List<Object> storemases = LocalPersistence.getResultList(Storemas.class, "SELECT STORE_ID FROM STOREMAS WHERE STORE_TYPE = 'C' AND ACC_ID = ? AND ORG_ID = ?", new Object[] {custId,orgId});
            // Only whether the query found any row matters; the store IDs themselves are not read.
            if(!storemases.isEmpty()){
                return true;
            }
            return false;
        } catch (Throwable ex) {
            LOG.error("error checking", ex);
            return false;
        }
    }

    /**
     * Runs after super(...) returns, when the bundle field is already initialised; it sets the
     * "Name" value from ACTION_TRANSFER_FROM_CONSIGNMENT.
     */
    private void postInit() {
        putValue("Name", bundle.getString("ACTION_TRANSFER_FROM_CONSIGNMENT"));
        DefaultSecurityControl sc = new DefaultSecurityControl();
        super.setTransferSecurityControl(sc);
    }
    
    private final ResourceBundle bundle = ResourceBundle.getBundle("rncrn", BundleControl.getAppBundleControl());
    private static final Log LOG = LogFactory.getLog(TransferFromInvStoreAttrConsignmentAction.class);
    /**
     * orgId and custId are read with BeanUtils from the destination bean or the checked bean, and
     * storeId names the property of the store filter criterion.
     */
    private static final String PROPERTY_ORG_ID = "orgId";
    private static final String PROPERTY_CUST_ID = "custId";
    private static final String PROPERTY_STORE_ID = "storeId";
    
    /**
     * Differs from TransferFromInvStoreAttrAction only in the DBT class and the "CONSIGNMENT" code
     * passed here; postInit must follow super(...).
     */
    public TransferFromInvStoreAttrConsignmentAction(View parentView, Properties launchProperties) {
        super(parentView, launchProperties,TrnFromInvStoreAttr.class, TrnFromInvStoreAttrConsignmentDBT.class, "CONSIGNMENT","RNCRN");
        postInit();
    }
}
