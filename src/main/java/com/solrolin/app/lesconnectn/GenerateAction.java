/*
 * Menu action that asks a web service to generate a downstream document from the selected header
 * record and then opens the result. act reads recKey, appCode and statusFlg from the selected bean
 * by reflection, and accepts only status A with one of three application codes. It then calls
 * importSalesmasGenerateDoc with the session's charset, org, location and user. On an OK reply it
 * launches QUOTN for SIP_RFQ_EPB or RFQ_XML, or SON for SIP_PO_EPB, passing the new record key.
 * Each failure ends in an information dialog, a log entry or a quiet return, and nothing is thrown
 * to the caller.
 */
package com.solrolin.app.lesconnectn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.View;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Action;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GenerateAction extends SingleSelectAction {

    /**
     * Field initialisers run after super() and before postInit, so the bundle is already loaded
     * when postInit reads the action name from it.
     */
    public GenerateAction(final View compoundView, final Block block) {
        super(compoundView, block);
        postInit();
    }

    @Override
    public void act(final Object bean) {
        try {
            // With no selected bean there is nothing to generate, so act returns quietly without a
            // dialog.
            if (bean == null) {
                return;
            }

            final ApplicationHome applicationHome = super.getApplicationHome();
            if (applicationHome == null) {
                return;
            }

            java.math.BigDecimal recKey;
            String appCode;
            String statusFlg;

            try {
                // recKey must be a BigDecimal, and any other type throws a ClassCastException that
                // is caught below. A null appCode or statusFlg makes toString throw, so such a
                // record is logged and skipped. A null recKey passes this step but fails at the
                // service call and lands in the outer catch.
                recKey = (java.math.BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_REC_KEY);
                appCode = PropertyUtils.getProperty(bean, PROPERTY_APP_CODE).toString();
                statusFlg = PropertyUtils.getProperty(bean, PROPERTY_STATUS_FLG).toString();
            } catch (final Exception ex) {
                LOG.error("error getting properties", ex);
                return;
            }

            // Only status A may be generated, and any other value, including null-safe comparisons
            // against other codes, shows MESSAGE_ERR_STATUS.
            if (!"A".equals(statusFlg)) {
                javax.swing.JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_ERR_STATUS"), (String) getValue(Action.NAME), javax.swing.JOptionPane.INFORMATION_MESSAGE);
                return;
            }

            final String userId = applicationHome.getUserId();

            com.bririren.ap.ReturnValueManager returnValueManager = null;

            // This is the whole set of source codes the action can route. The same three codes are
            // split again after the call to pick the target application.
            if (!"SIP_RFQ_EPB".equals(appCode) && !"SIP_PO_EPB".equals(appCode) && !"RFQ_XML".equals(appCode)) {
                javax.swing.JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_ERR_APP_CODE"), (String) getValue(Action.NAME), javax.swing.JOptionPane.INFORMATION_MESSAGE);
                return;
            }

            // The call is synchronous. The record key is sent as its decimal string, e.g. a
            // BigDecimal of 1024 is sent as "1024".
            returnValueManager = new com.solrolin.epbwsc.EpbWebServiceConsumer().importSalesmasGenerateDoc(applicationHome.getCharset(), applicationHome.getOrgId(), applicationHome.getLocId(), recKey.toString(), userId, appCode);
            // A null manager is reported as MESSAGE_ERR_TALK instead of being inspected.
            if (returnValueManager == null) {
                javax.swing.JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_ERR_TALK"), (String) getValue(Action.NAME), javax.swing.JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            // equals is called on getMsgID itself, so a null message id throws and ends in the
            // outer catch.
            if (returnValueManager.getMsgID().equals("OK")) {
                javax.swing.JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_SUCCESS"), (String) getValue(Action.NAME), javax.swing.JOptionPane.INFORMATION_MESSAGE);
                final String destRecKey = returnValueManager.getRecKey();

                // open the generated document in the matching application
                if ("SIP_RFQ_EPB".equals(appCode) || "RFQ_XML".equals(appCode)) {
                    // The target application gets a home variable built from the current home with
                    // its app code set to QUOTN, so the quotation screen opens under its own code.
                    final ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
                    modifiedApplicationHomeVariable.setHomeAppCode("QUOTN");
                    final Map<String, Object> parameters = new HashMap<>();
                    // The new key is passed both as REC_KEY and through the legacy parameter
                    // setup. The false flag is passed through as given.
                    parameters.put("REC_KEY", destRecKey);
                    OpenDocumentActionValueContext.setupLegacyParameters(parameters, "QUOTN", destRecKey.toString(), false);
                    EpbApplicationUtility.callEpbApplication("QUOTN", parameters, modifiedApplicationHomeVariable);
                } else if ("SIP_PO_EPB".equals(appCode)) {
                    // Same launch steps as the quotation branch, but aimed at the SON application.
                    final ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
                    modifiedApplicationHomeVariable.setHomeAppCode("SON");
                    final Map<String, Object> parameters = new HashMap<>();
                    parameters.put("REC_KEY", destRecKey);
                    OpenDocumentActionValueContext.setupLegacyParameters(parameters, "SON", destRecKey.toString(), false);
                    EpbApplicationUtility.callEpbApplication("SON", parameters, modifiedApplicationHomeVariable);
                }
                return ;
            } else {
                // Any reply other than OK shows MESSAGE_ERR_WS, a line break, then the id and
                // message joined by a space, e.g. "E01 Not found".
                javax.swing.JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_ERR_WS") + "\r\n" + returnValueManager.getMsgID() + " " + returnValueManager.getMsg(), (String) getValue(Action.NAME), javax.swing.JOptionPane.INFORMATION_MESSAGE);
                return ;
            }
        } catch (final Throwable ex) {
            // Throwable is caught so that no error from the service or from the launched
            // application escapes act. It is only logged.
            LOG.error("error exporting", ex);
            return;
        }
    }

    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_GENERATE"));
    }


    /**
     * Action name and dialog texts come from the lesconnect bundle, loaded through the framework's
     * bundle control.
     */
    private final java.util.ResourceBundle bundle = java.util.ResourceBundle.getBundle("lesconnect", com.bririren.framework.BundleControl.getAppBundleControl());
    private final static Log LOG = LogFactory.getLog(GenerateAction.class);

    /**
     * These bean property names are read by reflection in act and must match the selected bean's
     * getters.
     */
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_DOC_ID = "docId";
    private static final String PROPERTY_APP_CODE = "appCode";
    private static final String PROPERTY_STATUS_FLG = "statusFlg";

    private static File lastSavingDirectory = null;
}
