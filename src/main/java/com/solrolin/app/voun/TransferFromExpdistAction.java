/*
 * Sets up the transfer from expense distributions (EXPDIST) to vouchers (VOUN) on top of
 * DefaultTransferAction. The candidate rows are TrnVounFromExpdist beans loaded by
 * TrnVounFromExpdistDBT, shown with organisation and department names and with a list of values
 * for the department. The transfer itself is left to the superclass, which this class only
 * parameterises.
 */
package com.solrolin.app.voun;

import com.bririren.beans.TrnVounFromExpdist;
import com.bririren.framework.BundleControl;
import com.bririren.framework.LOVBean;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.solrolin.epbtls.framework.action.DefaultTransferAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;

/**
 * Transfers expense distribution rows into the voucher shown: the application server turns the
 * chosen rows into voucher lines.
 */
public class TransferFromExpdistAction extends DefaultTransferAction {

    /**
     * Localised texts come from the voun bundle, resolved through the application's bundle
     * control.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("voun", BundleControl.getAppBundleControl());

    @Override
    public List<TransformSupport> setupTransformSupports() {
        // A new list is built on each call, so callers may change it without touching other calls.
        List<TransformSupport> customizeTransformSupports = new ArrayList<TransformSupport>();
        customizeTransformSupports.add(PQMarks.EpOrg_Name());
        customizeTransformSupports.add(PQMarks.EpDept_Name());
        return customizeTransformSupports;
    }

    @Override
    public Map<String, LOVBean> setupLOVBeans() {
        Map<String, LOVBean> customizeLOVBeans = new HashMap<String, LOVBean>();
        // deptId is the only field given a list of values.
        customizeLOVBeans.put("deptId", LOVBeanMarks.DEPT());
        return customizeLOVBeans;
    }

    public TransferFromExpdistAction(View compoundView, Properties clientConfig) {
        // The bean class, its loader, and the source and target codes are fixed here and given to
        // the superclass.
        super(compoundView, clientConfig, TrnVounFromExpdist.class, TrnVounFromExpdistDBT.class, "EXPDIST", "VOUN");
        // bundle is set only after super(...) returns, so the name can be read here but not while
        // the superclass constructor runs.
        postInit();
    }

    private void postInit() {
        putValue(AbstractAction.NAME, bundle.getString("ACTION_TRANSFER_FROM_EXPDIST"));
    }
}
