/*
 * Handles the generate command. After checking the user's GENERATE privilege it opens a
 * GenerateView. If the user confirms, it sends the entered prefix, type, start number, count,
 * amount, shop and remark to a web service in one request. Charset and site number come from
 * EpbSharedObjects, while org and user ids come from the ApplicationHome passed in. The reply
 * decides which message, if any, is shown.
 */
package com.solrolin.app.svmas;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.View;
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GenerateAction extends AbstractAction {

    public void actionPerformed(ActionEvent ae) {
        try {
            // Privilege is checked per user, location and app code before any dialog opens.
            if (!BusinessUtility.checkPrivilege(
                    applicationHome.getUserId(),
                    applicationHome.getLocId(),
                    applicationHome.getAppCode(),
                    "GENERATE")) {
                JOptionPane.showMessageDialog(
                        null,
                        bundle.getString("MESSAGE_NO_PRI_TO_GENERATE"),
                        (String) getValue(Action.NAME),
                        JOptionPane.INFORMATION_MESSAGE);
                return;
            }

            GenerateView view = new GenerateView(applicationHome);
            View.showDialog(view, (String) getValue(Action.NAME));

            if (view.isCancelled()) {
                return;
            }
            if (view.isCancelled()) {
                return;
            }

            String charset = EpbSharedObjects.getCharset();
            String siteNum = EpbSharedObjects.getSiteNum();
            String orgId = applicationHome.getOrgId();

            String userId = applicationHome.getUserId();
            String svPrefix = view.getSvPrefix();
            String svtypeId = view.getSvtypeId();
            String startNo = view.getStartNo();
            String svNum = view.getSvNum();
            String svAmt = view.getSvAmt();
            String shopId = view.getShopId();
            String remark = view.getRemark();

            // The view's values are passed as the strings typed. The positions given null or "A"
            // are fixed for this call, and the argument order must match the parameter list of
            // consumeSvAction.
            ReturnValueManager returnValueManager =
                    new EpbWebServiceConsumer().consumeSvAction(
                    charset, siteNum, null, userId, orgId, "A", svPrefix, startNo, svNum, svtypeId, null, svAmt, shopId, remark,
                    null, null, null, null, null);

            // A null manager means no usable reply. Message id "OK" ends silently, and any other
            // id has its details formatted and shown.
            if (returnValueManager == null) {
                EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
            } else if (returnValueManager.getMsgID().equals("OK")) {
                // generation succeeded, nothing to show
            } else {
                EpbSimpleMessenger.showSimpleMessage(
                        ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
            }
        } catch (Throwable ex) {
            // Any error, including one from the privilege check, the dialog or the service call,
            // is only logged, and the user sees no message.
            LOG.error("error generating", ex);
        }
    }

    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_GENERATE"));
    }

    public GenerateAction(
            View compoundView,
            ApplicationHome applicationHome) {
        // The action's name is set by postInit from the bundle, and it also titles the dialogs
        // this action opens.
        this.applicationHome = applicationHome;
        postInit();
    }
    private final ResourceBundle bundle = ResourceBundle.getBundle(
            "svmas",
            BundleControl.getAppBundleControl());
    private static final Log LOG = LogFactory.getLog(GenerateAction.class);
    private final ApplicationHome applicationHome;
}
