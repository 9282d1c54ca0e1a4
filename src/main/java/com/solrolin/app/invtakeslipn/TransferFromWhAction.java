/*
 * Configures a transfer action over TrnFromWhbin rows, with TrnFromWhbinDBT as the class that
 * loads them. The constructor passes both classes and two codes to DefaultTransferAction. It then
 * runs postInit to set the action's display name and security control. Three override hooks supply
 * the superclass with data: a preloaded criterion that narrows rows to the destination bean's
 * whId, a list of PQMarks transform supports, and a map from field names to LOVBeanMarks value
 * lists.
 */
package com.solrolin.app.invtakeslipn;

import com.bririren.beans.TrnFromWhbin;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.LOVBean;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.action.DefaultTransferAction;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class TransferFromWhAction extends DefaultTransferAction {

    /**
     * Messages come from the invtakeslipn bundle, loaded per instance through the application's
     * bundle control; postInit reads the action label from it.
     */
    private final java.util.ResourceBundle bundle = java.util.ResourceBundle.getBundle("invtakeslipn", BundleControl.getAppBundleControl());
    private static final Log LOG = LogFactory.getLog(TransferFromWhAction.class);
    /**
     * Serves both as the property read from the destination bean and as the criterion's field
     * name, so the two names must stay identical.
     */
    private static final String PROPERTY_WH_ID = "whId";

    public TransferFromWhAction(View compoundView, Properties clientConfig) {
        super(compoundView, clientConfig, TrnFromWhbin.class, TrnFromWhbinDBT.class, "TRNWH", "INVTAKESLIPN");
        // Runs after the super constructor has returned, so the inherited putValue and
        // setTransferSecurityControl act on an initialized parent.
        this.postInit();
    }

    @Override
    public java.util.Set<CriteriaItem> setupPreloadedCriteriaItems() {
        java.util.Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        try {
            // The destination bean is taken from this action's context, and its whId becomes the
            // only preloaded criterion. For example, a destination whId of W1 yields one item
            // meaning whId = W1.
            Object destinationBean = getContextValue("destinationBean");
            String whId = BeanUtils.getProperty(destinationBean, PROPERTY_WH_ID);
            CriteriaItem whIdCriteriaItem = new CriteriaItem(PROPERTY_WH_ID, String.class);
            whIdCriteriaItem.setKeyWord("=");
            whIdCriteriaItem.setValue(whId);
            preloadedCriteriaItems.add(whIdCriteriaItem);
            return preloadedCriteriaItems;
        } catch (Throwable throwable) {
            // Any failure, such as a missing context value or a bean without a whId property, is
            // logged, and the method then returns null rather than an empty set.
            LOG.error("error setting up", throwable);
        }

        return null;
    }

    @Override
    public List<TransformSupport> setupTransformSupports() {
        // A new list is built on each call, holding twenty PQMarks entries in the order they are
        // added.
        java.util.List<TransformSupport> customizeTransformSupports = new java.util.ArrayList<TransformSupport>();
        customizeTransformSupports.add(PQMarks.EpOrg_Name());
        customizeTransformSupports.add(PQMarks.Whbinmas_Remark());
        customizeTransformSupports.add(PQMarks.Whmas_Name());
        customizeTransformSupports.add(PQMarks.Whzonemas_Name());
        customizeTransformSupports.add(PQMarks.Whbintype_Name());
        customizeTransformSupports.add(PQMarks.Stkuom_UomIdName());
        customizeTransformSupports.add(PQMarks.StkmasAttr1_Name());
        customizeTransformSupports.add(PQMarks.StkmasAttr2_Name());
        customizeTransformSupports.add(PQMarks.Stkattr3Dtl_Name());
        customizeTransformSupports.add(PQMarks.Stkattr4Dtl_Name());
        customizeTransformSupports.add(PQMarks.Stkattr5Dtl_Name());
        customizeTransformSupports.add(PQMarks.Stkbrand_Name());
        customizeTransformSupports.add(PQMarks.Stkcat1_Name());
        customizeTransformSupports.add(PQMarks.Stkcat2_Name());
        customizeTransformSupports.add(PQMarks.Stkcat3_Name());
        customizeTransformSupports.add(PQMarks.Stkcat4_Name());
        customizeTransformSupports.add(PQMarks.Stkcat5_Name());
        customizeTransformSupports.add(PQMarks.Stkcat6_Name());
        customizeTransformSupports.add(PQMarks.Stkcat7_Name());
        customizeTransformSupports.add(PQMarks.Stkcat8_Name());
        return customizeTransformSupports;
    }

    @Override
    public Map<String, LOVBean> setupLOVBeans() {
        // Keys such as orgId and whId name fields, each paired with a LOVBeanMarks value list; a
        // new HashMap is built on each call.
        java.util.Map<String, LOVBean> customizeLOVBeans = new java.util.HashMap<String, LOVBean>();
        customizeLOVBeans.put("orgId", LOVBeanMarks.ORGSELF());
        customizeLOVBeans.put("stkId", LOVBeanMarks.STKMAS());
        customizeLOVBeans.put("whbinId", LOVBeanMarks.WHBINMAS());
        customizeLOVBeans.put("whId", LOVBeanMarks.WHMAS());
        customizeLOVBeans.put("bintypeId", LOVBeanMarks.WHBINTYPE());
        customizeLOVBeans.put("uomId", LOVBeanMarks.STKUOM());
        customizeLOVBeans.put("whzoneId", LOVBeanMarks.WHZONE());

        // The five stock attributes use the ALL variants of the attribute detail lists.
        customizeLOVBeans.put("stkattr1", LOVBeanMarks.STKATTR1DTLALL());
        customizeLOVBeans.put("stkattr2", LOVBeanMarks.STKATTR2DTLALL());
        customizeLOVBeans.put("stkattr3", LOVBeanMarks.STKATTR3DTLALL());
        customizeLOVBeans.put("stkattr4", LOVBeanMarks.STKATTR4DTLALL());
        customizeLOVBeans.put("stkattr5", LOVBeanMarks.STKATTR5DTLALL());
        customizeLOVBeans.put("brandId", LOVBeanMarks.STKSTKBRAND());
        customizeLOVBeans.put("cat1Id", LOVBeanMarks.STKSTKCAT1());
        customizeLOVBeans.put("cat2Id", LOVBeanMarks.STKSTKCAT2());
        customizeLOVBeans.put("cat3Id", LOVBeanMarks.STKSTKCAT3());
        customizeLOVBeans.put("cat4Id", LOVBeanMarks.STKSTKCAT4());
        customizeLOVBeans.put("cat5Id", LOVBeanMarks.STKSTKCAT5());
        customizeLOVBeans.put("cat6Id", LOVBeanMarks.STKSTKCAT6());
        customizeLOVBeans.put("cat7Id", LOVBeanMarks.STKSTKCAT7());
        customizeLOVBeans.put("cat8Id", LOVBeanMarks.STKSTKCAT8());

        return customizeLOVBeans;
    }

    private void postInit() {
        // ResourceBundle.getString throws MissingResourceException if ACTION_TRANSFER_FROM_WH is
        // absent, which would make the constructor fail.
        this.putValue(NAME, bundle.getString("ACTION_TRANSFER_FROM_WH"));

        // A new DefaultSecurityControl is created for each action instance and installed as its
        // transfer security control.
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        this.setTransferSecurityControl(securityControl);
    }
}
