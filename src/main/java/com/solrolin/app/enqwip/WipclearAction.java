/*
 * Lets a user call the consumeWoWipClr web service for the selected row's woRecKey. The action
 * checks the WIPCLR privilege, reads and parses the key, asks for a yes/no confirmation and only
 * then calls the service, reporting success in a dialog. Each failed step ends the action, and
 * only a missing privilege shows a message.
 */
package com.solrolin.app.enqwip;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.View;
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.math.BigDecimal;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class WipclearAction extends SingleSelectAction {

    @Override
    public void act(Object bean) {
        if (bean == null) {
            return;
        }
        //get application home
        final ApplicationHome applicationHome = this.getApplicationHome();
        if (applicationHome == null) {
            return;
        }

        //check privilege
        if (!BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), "WIPCLR")) {
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_NO_PRIVILEGE_CLEAR"), (String) this.getValue(NAME), JOptionPane.INFORMATION_MESSAGE);
            return;
        }

        // extract properties from the selected bean
        BigDecimal woRecKey;
        try {
            // BeanUtils returns the property as a String, which is parsed here, e.g. "1001"
            // becomes 1001; a missing property or unparsable text is logged and ends the action.
            woRecKey = new BigDecimal(BeanUtils.getProperty(bean, PROPERTY_WO_REC_KEY));
        } catch (Exception ex) {
            LOG.error("error getting properties", ex);
            return;
        }

        //show message to confirm the action
        int decision = JOptionPane.showConfirmDialog(null, bundle.getString("MESSAGE_WIP_CLEAR"), (String) this.getValue(NAME), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
        // Only an explicit Yes proceeds; choosing No or closing the dialog cancels.
        if (JOptionPane.YES_OPTION != decision) {
            return;
        }
        //call web service
        EpbWebServiceConsumer epbWebServiceConsumer = new EpbWebServiceConsumer();
        ReturnValueManager returnValueManager = epbWebServiceConsumer.consumeWoWipClr(applicationHome.getCharset(), EpbSharedObjects.getSiteNum(), woRecKey.toString(), applicationHome.getUserId(), "NULL");
        // A success message appears only when the service both responded and answered positively;
        // other outcomes show nothing from this action.
        if (EpbWebServiceConsumer.isResponsive(returnValueManager) && EpbWebServiceConsumer.isPositiveResponse(returnValueManager)) {
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_WIP_CLEAR_SUCCEEDED"), (String) this.getValue(NAME), JOptionPane.INFORMATION_MESSAGE);
        }
    }

    private void postInit() {
        putValue(NAME, bundle.getString("ACTION_WIP_CLEAR"));
    }
    //logger
    private static final Log LOG = LogFactory.getLog(WipclearAction.class);
    //constants
    private static final String PROPERTY_WO_REC_KEY = "woRecKey";
    //other user variables
    private final ResourceBundle bundle = ResourceBundle.getBundle("enqwip", BundleControl.getAppBundleControl());

    public WipclearAction(View compoundView, Block block) {
        super(compoundView, block);
        this.postInit();
    }
}
