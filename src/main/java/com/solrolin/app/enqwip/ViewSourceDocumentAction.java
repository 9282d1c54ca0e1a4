/*
 * Opens the source document of the selected row. The row's srcCode names the application to launch
 * and its srcRecKey identifies the record, which is passed both as REC_KEY and through the legacy
 * parameter setup. The call also gets a fresh ApplicationHomeVariable filled from the current
 * home.
 */
package com.solrolin.app.enqwip;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.View;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ViewSourceDocumentAction extends SingleSelectAction {

    @Override
    public void act(Object bean) {
        // With nothing selected or no application home there is nothing to open, so the action
        // does nothing.
        if (bean == null) {
            return;
        }
        //get application home
        final ApplicationHome applicationHome = this.getApplicationHome();
        if (applicationHome == null) {
            return;
        }
        // extract properties from the selected bean
        String srcCode;
        BigInteger srcRecKey;
        // srcRecKey must be a BigInteger and srcCode a String; a missing property or a cast
        // failure is logged and the action stops.
        try {
            srcRecKey = (BigInteger) PropertyUtils.getProperty(bean, PROPERTY_SRC_REC_KEY);
            srcCode = (String) PropertyUtils.getProperty(bean, PROPERTY_SRC_SRC_CODE);

        } catch (Exception ex) {
            LOG.error("error getting properties", ex);
            return;
        }

        //copy the application home into a new one
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
        // The launched application receives this filled ApplicationHomeVariable rather than the
        // current home object itself.
        EpbBeansUtility.copyContent(new ApplicationHomeVariable(applicationHome), modifiedApplicationHomeVariable);

        Map<String, Object> parameters = new HashMap<>();

        //open the source document application
        parameters.put("REC_KEY", new BigDecimal(srcRecKey));
        OpenDocumentActionValueContext.setupLegacyParameters(parameters, srcCode, srcRecKey.toString(), false);
        EpbApplicationUtility.callEpbApplication(srcCode, parameters, modifiedApplicationHomeVariable);
    }

    private void postInit() {
        putValue(NAME, bundle.getString("ACTION_VIEW_SOURCE_DOCUMENT"));
    }
    //logger
    private static final Log LOG = LogFactory.getLog(ViewSourceDocumentAction.class);
    //constants
    private static final String PROPERTY_SRC_REC_KEY = "srcRecKey";
    private static final String PROPERTY_SRC_SRC_CODE = "srcCode";
    //other user variables
    private final ResourceBundle bundle = ResourceBundle.getBundle("enqwip", BundleControl.getAppBundleControl());

    public ViewSourceDocumentAction(View compoundView, Block block) {
        super(compoundView, block);
        // postInit runs in the constructor body because the bundle field is only initialised after
        // the superclass constructor returns.
        this.postInit();
    }
}
