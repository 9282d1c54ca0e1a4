/*
 * Generates a follow-on document for one selected record through a web service, then opens the
 * result. act reads recKey, appCode and statusFlg from the selected bean by property name and
 * proceeds only when the status is "A". For the two supported app codes it calls
 * EpbWebServiceConsumer.importSalesmasGenerateDoc. On an "OK" reply it opens the returned record
 * in QUOTN or SON; any other outcome ends in a dialog or a log entry. The action's display name
 * comes from the lesconnect bundle and also titles every dialog.
 */
package com.solrolin.app.lesconnect;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.View;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.io.File;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GenerateAction extends SingleSelectAction {

    /**
     * Runs from the constructor after super returns, when the bundle field initializer has already
     * run, so the bundle is available here.
     */
    private void postInit() {
        putValue(NAME, bundle.getString("ACTION_GENERATE"));
    }

    @Override
    public void act(final Object keyBean) {
        try {
            // An empty selection ends the action silently, with no dialog.
            if (keyBean == null) {
                return;
            }

            final ApplicationHome applicationHome = getApplicationHome();
            if (applicationHome == null) {
                return;
            }
            
            BigDecimal recKey = null;
            String appCode = null;
            String statusFlg = null;
            // A missing property or a null value (toString on null throws) ends up in the catch,
            // as does a recKey that is not a BigDecimal; such input is only logged, with no
            // dialog.
            try {
                recKey = (BigDecimal) PropertyUtils.getProperty(keyBean, PROPERTY_REC_KEY);
                appCode = PropertyUtils.getProperty(keyBean, PROPERTY_APP_CODE).toString();
                statusFlg = PropertyUtils.getProperty(keyBean, PROPERTY_STATUS_FLG).toString();
            } catch (Exception ex) {
                LOG.error("error getting properties", ex);
                return;
            }
            
            // The literal is on the left so a null flag would fail the test rather than throw;
            // only status "A" may continue.
            if(!"A".equals(statusFlg)){
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_ERR_STATUS"), (String) getValue(NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            String userId = applicationHome.getUserId();

            ReturnValueManager rvm = null;
            // Both supported codes make the same call and pass appCode through to the service; any
            // other code is stopped with a message before the service is contacted.
            if ("SIP_RFQ_EPB".equals(appCode)) {
                rvm = new EpbWebServiceConsumer().importSalesmasGenerateDoc(applicationHome.getCharset(), applicationHome.getOrgId(),
                    applicationHome.getLocId(), recKey.toString(),userId, appCode);
            } else if ("SIP_PO_EPB".equals(appCode)) {
                rvm = new EpbWebServiceConsumer().importSalesmasGenerateDoc(applicationHome.getCharset(), applicationHome.getOrgId(),
                    applicationHome.getLocId(), recKey.toString(),userId, appCode);
            }else {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_ERR_APP_CODE"), (String) getValue(NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }

            // A null result is reported with the MESSAGE_ERR_TALK text instead of being treated as
            // a reply.
            if(rvm == null){
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_ERR_TALK"), (String) getValue(NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }

            // On "OK" the reply's rec key identifies the new document, and appCode decides where
            // it opens: SIP_RFQ_EPB opens in QUOTN, SIP_PO_EPB opens in SON.
            if (rvm.getMsgID().equals("OK")){
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_SUCCESS"), (String) getValue(NAME), JOptionPane.INFORMATION_MESSAGE);
                String destRecKey = rvm.getRecKey();
                if("SIP_RFQ_EPB".equals(appCode)){
                    
                    // The called application gets a home built from this one but carrying its own
                    // app code, QUOTN.
                    ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
                    modifiedApplicationHomeVariable.setHomeAppCode("QUOTN");
                    
                    final Map<String, Object> parameters = new HashMap<String, Object>();
                    parameters.put("REC_KEY", destRecKey);
                    // The same rec key is supplied twice: once directly as REC_KEY, and once
                    // through setupLegacyParameters together with the target app code.
                    OpenDocumentActionValueContext.setupLegacyParameters(parameters, "QUOTN", destRecKey.toString(), false);
                    
                    EpbApplicationUtility.callEpbApplication("QUOTN", parameters, modifiedApplicationHomeVariable);
                }else if ("SIP_PO_EPB".equals(appCode)) {
                    // Same steps as the QUOTN branch, aimed at SON.
                    ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
                    modifiedApplicationHomeVariable.setHomeAppCode("SON");
                    
                    final Map<String, Object> parameters = new HashMap<String, Object>();
                    parameters.put("REC_KEY", destRecKey);
                    OpenDocumentActionValueContext.setupLegacyParameters(parameters, "SON", destRecKey.toString(), false);
                    
                    EpbApplicationUtility.callEpbApplication("SON", parameters, modifiedApplicationHomeVariable);
                }
                return;
            }
            else{
                // Any reply other than "OK" shows the bundle's error text with the reply's message
                // ID and message on the following line.
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_ERR_WS")+"\r\n"+rvm.getMsgID()+" "+rvm.getMsg(), (String) getValue(NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }


        } catch (Throwable ex) {
            // Throwable is caught so that failures in the service call or in opening the target
            // application are logged and do not escape from act.
            LOG.error("error exporting", ex);
        }
    }

    public GenerateAction(View view, Block block) {
        super(view, block);
        postInit();
    }
    /**
     * Looked up with the framework's application bundle control; it supplies the action name and
     * every dialog text.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("lesconnect", BundleControl.getAppBundleControl());
    private static final Log LOG = LogFactory.getLog(GenerateAction.class);
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_DOC_ID = "docId";
    private static final String PROPERTY_APP_CODE = "appCode";
    private static final String PROPERTY_STATUS_FLG = "statusFlg";
    private static File lastSavingDirectory = null;
}
