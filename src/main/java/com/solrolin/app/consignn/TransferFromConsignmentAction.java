/*
 * Configures a DefaultTransferAction for TrnSinvFromConsignment rows loaded by
 * TrnSinvFromConsignmentDBT. The overrides supply a supplier criterion read from the destination
 * bean, name transforms for organisation, stock, store and supplier, and lookup lists for the
 * stock, store and supplier fields. After the superclass is built, the constructor sets the
 * action's label from the consignn bundle and installs a DefaultSecurityControl.
 */
package com.solrolin.app.consignn;

import com.bririren.beans.TrnSinvFromConsignment;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.LOVBean;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.solrolin.app.sinvn.TrnSinvFromConsignmentDBT;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.action.DefaultTransferAction;

import java.util.ArrayList;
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
 * Transfer action that copies open consignment lines (the same source rows SINVN invoices) into
 * this consignment, filtered by the destination's supplier.
 */
class TransferFromConsignmentAction extends DefaultTransferAction {

    private static final Log LOG = LogFactory.getLog(TransferFromConsignmentAction.class);
    private static final String PROPERTY_SUPP_ID = "suppId";
    /**
     * Instance field initializers run after the super constructor returns and before postInit, so
     * the bundle is ready when postInit reads it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("consignn", BundleControl.getAppBundleControl());

    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        try {
            // The supplier filter is added only when the destination has a supplier; otherwise
            // lines from all suppliers are offered.
            Object destinationBean = getContextValue("destinationBean");
            // The supplier is read by property name, so any destination bean with a suppId
            // property works here.
            String suppId = (String) PropertyUtils.getProperty(destinationBean, PROPERTY_SUPP_ID);
            if (suppId != null && suppId.length() != 0) {
                CriteriaItem suppIdCriteriaItem = new CriteriaItem("suppId", String.class);
                suppIdCriteriaItem.setKeyWord("=");
                suppIdCriteriaItem.setValue(suppId);
                preloadedCriteriaItems.add(suppIdCriteriaItem);
            }
        } catch (Throwable throwable) {
            // Any failure, such as a bean without a suppId property, is logged. The set built so
            // far is then returned; it is empty, so no supplier filter applies.
            LOG.error("error setting up", throwable);
        }
        return preloadedCriteriaItems;
    }

    @Override
    public List<TransformSupport> setupTransformSupports() {
        List<TransformSupport> customizeTransformSupports = new ArrayList<TransformSupport>();
        customizeTransformSupports.add(PQMarks.EpOrg_Name());
        customizeTransformSupports.add(PQMarks.Stkmas_Name());
        customizeTransformSupports.add(PQMarks.Storemas_Name());
        customizeTransformSupports.add(PQMarks.Supplier_Name());
        return customizeTransformSupports;
    }

    @Override
    public Map<String, LOVBean> setupLOVBeans() {
        Map<String, LOVBean> customizeLOVBeans = new HashMap<String, LOVBean>();
        // Each key is a field name, mapped to the lookup bean for that field.
        customizeLOVBeans.put("stkId", LOVBeanMarks.STKMAS());
        customizeLOVBeans.put("storeId", LOVBeanMarks.STOREMASLOC());
        customizeLOVBeans.put("suppId", LOVBeanMarks.SUPPLIER());
        return customizeLOVBeans;
    }

    public TransferFromConsignmentAction(View compoundView, Properties clientConfig) {
        // The row class, the loading thread class and the two codes are passed to the base. The
        // action's label and security control are set only after the base constructor returns.
        super(compoundView, clientConfig, TrnSinvFromConsignment.class, TrnSinvFromConsignmentDBT.class, "CONSIGNMENT", "CONSIGNN");
        postInit();
    }

    private void postInit() {
        putValue(AbstractAction.NAME, bundle.getString("ACTION_TRANSFER_FROM_CONSIGNMENT"));
        super.setTransferSecurityControl(new DefaultSecurityControl());
    }
}
