/*
 * Configures a transfer action that lets the user pick "CONSIGNMENT" rows of type
 * TrnSinvFromConsignment for a destination bean. The destination bean read from the context drives
 * the preloaded criteria, which filter by its supplier and by the year and month of its docDate.
 * Transforms and lookup lists cover stock, stock attributes, unit of measure, department, store,
 * supplier and organisation. The constructor hands the bean and DBT classes to the parent and then
 * sets the action name and security control.
 */
package com.solrolin.app.sinvn;

import com.bririren.beans.TrnSinvFromConsignment;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.LOVBean;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.action.DefaultTransferAction;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.AbstractAction;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Unlike some transfer actions, this one installs no custom selection control, calculators or
 * renderers.
 */
class TransferFromConsignmentAction extends DefaultTransferAction {

    private static final Log LOG = LogFactory.getLog(TransferFromConsignmentAction.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("sinvn", BundleControl.getAppBundleControl());
    
    //Start:: context properties for the destination bean
    private static final String PROPERTY_SUPP_ID = "suppId";
    private static final String PROPERTY_DOC_DATE = "docDate";

    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems () {
    	super.getApplicationHome();

        // Formatting docDate with this pattern gives eight digits, and the first six (year and
        // month) become the yyyymm criterion value.
        String yyyyMMddPattern = "yyyyMMdd";
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();

        // Customize the region :: begin
        try{
            // The destination bean comes from the action's context value "destinationBean".
            Object destinationBean = getContextValue("destinationBean");
            String suppId=(String) PropertyUtils.getProperty(destinationBean, PROPERTY_SUPP_ID);
            // A null or empty suppId adds no supplier filter, so rows from every supplier qualify.
            if(suppId !=null && suppId.length()!=0){
                CriteriaItem suppIdCriteriaItem = new CriteriaItem("suppId", String.class);
                suppIdCriteriaItem.setKeyWord("=");
                suppIdCriteriaItem.setValue(suppId);
                preloadedCriteriaItems.add(suppIdCriteriaItem);
            }
            
            // A null docDate makes format throw; the catch then returns whatever criteria were
            // already added, which is at most the supplier filter.
            Date docDate=(Date) PropertyUtils.getProperty(destinationBean, PROPERTY_DOC_DATE);
            SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat(yyyyMMddPattern);
            String currDateString = yyyyMMddSimpleDateFormat.format(docDate);
            String yyyymm= currDateString.substring(0,6);
            // Matches source rows whose yyyymm equals the destination's document month.
            CriteriaItem docDateCriteriaItem = new CriteriaItem("yyyymm", String.class);
            docDateCriteriaItem.setKeyWord("=");
            docDateCriteriaItem.setValue(yyyymm);
            preloadedCriteriaItems.add(docDateCriteriaItem);
            
        }catch(Throwable throwable){
            // Errors are only logged; the action still opens with the partial criteria set.
            LOG.error("error setting up",throwable);
        }
        
        // Customize the region :: end

        return preloadedCriteriaItems;
    }

    /**
     * Display transforms turn organisation, stock attribute, department, stock, store, supplier
     * and unit-of-measure codes into names.
     */
    @Override
    public List<TransformSupport> setupTransformSupports() {
        List<TransformSupport> customizeTransformSupports = new ArrayList<TransformSupport>();

        // Customize the overriding region :: begin
        customizeTransformSupports.add(PQMarks.EpOrg_Name());
        customizeTransformSupports.add(PQMarks.StkmasAttr1_Name());
        customizeTransformSupports.add(PQMarks.StkmasAttr2_Name());
        customizeTransformSupports.add(PQMarks.Stkattr3Dtl_Name());
        customizeTransformSupports.add(PQMarks.Stkattr4Dtl_Name());
        customizeTransformSupports.add(PQMarks.Stkattr5Dtl_Name());
        customizeTransformSupports.add(PQMarks.EpDept_Name());
        customizeTransformSupports.add(PQMarks.Stkmas_Name());
        customizeTransformSupports.add(PQMarks.Storemas_Name());
        customizeTransformSupports.add(PQMarks.Supplier_Name());
        customizeTransformSupports.add(PQMarks.Stkuom_Name());
        // Customize the overriding region :: end

        return customizeTransformSupports;
    }

    /**
     * Lookup lists are keyed by the source bean property they fill in; storeId uses a
     * location-scoped store list.
     */
    @Override
    public Map<String, LOVBean> setupLOVBeans() {
        Map<String, LOVBean> customizeLOVBeans = new HashMap<String, LOVBean>();

        // Customize the overriding region :: begin
        customizeLOVBeans.put("stkId", LOVBeanMarks.STKMAS());
        customizeLOVBeans.put("uom", LOVBeanMarks.STKUOM());
        customizeLOVBeans.put("deptId", LOVBeanMarks.DEPT());
        customizeLOVBeans.put("orgId", LOVBeanMarks.ORGSELF());
        customizeLOVBeans.put("stkattr1", LOVBeanMarks.STKATTR1DTLALL());
        customizeLOVBeans.put("stkattr2", LOVBeanMarks.STKATTR2DTLALL());
        customizeLOVBeans.put("stkattr3", LOVBeanMarks.STKATTR3DTLALL());
        customizeLOVBeans.put("stkattr4", LOVBeanMarks.STKATTR4DTLALL());
        customizeLOVBeans.put("stkattr5", LOVBeanMarks.STKATTR5DTLALL());
        customizeLOVBeans.put("storeId", LOVBeanMarks.STOREMASLOC());
        customizeLOVBeans.put("suppId", LOVBeanMarks.SUPPLIER());

        // Customize the overriding region :: end

        return customizeLOVBeans;
    }

    /**
     * Passes the bean and DBT classes and the "CONSIGNMENT" and "SINVN" codes to the parent;
     * postInit must run afterwards because it relies on the parent being set up.
     */
    public TransferFromConsignmentAction(View compoundView, Properties clientConfig) {
        super(compoundView, clientConfig, TrnSinvFromConsignment.class, TrnSinvFromConsignmentDBT.class, "CONSIGNMENT", "SINVN");
        postInit();
    }

    private void postInit() {
        // The visible name comes from the bundle key ACTION_TRANSFER_FROM_CONSIGNMENT.
        putValue(AbstractAction.NAME, bundle.getString("ACTION_TRANSFER_FROM_CONSIGNMENT"));
        // A fresh DefaultSecurityControl is installed on the parent for this transfer.
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        super.setTransferSecurityControl(securityControl);
    }
}
