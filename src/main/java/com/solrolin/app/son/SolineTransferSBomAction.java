/*
 * A single-select update action that asks the server to run solineTransferSBom on the selected
 * record and then reloads it. update works through guards in order: it needs an application home,
 * a document view in edit mode with nothing uncommitted, and a Yes from the user. It then sends
 * the record's recKey with the site number and user id. It shows the server's message on any reply
 * but OK, and reselects only on OK.
 */
package com.solrolin.app.son;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.SingleSelectUpdateAction;
import com.bririren.framework.View;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Action on a sales order line that brings the stock item's bill of materials into the line's sbom rows: the server does it
 * ("solineTransferSBom") once the user confirms, with the document in edit mode and everything committed.
 */
public class SolineTransferSBomAction extends SingleSelectUpdateAction {

    private static final Log LOG = LogFactory.getLog(SolineTransferSBomAction.class);
    private static final String PROPERTY_REC_KEY = "recKey";
    /**
     * The son bundle is read once for each action instance; a key missing when update runs throws,
     * and the catch there logs it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("son", BundleControl.getAppBundleControl());

    /**
     * postInit runs after super returns, when the bundle field initializer has already run, so the
     * label lookup can use it.
     */
    public SolineTransferSBomAction(View compoundView, Block block) {
        super(compoundView, block);
        postInit();
    }

    @Override
    public final void update(Object beanCopyToUpdate) {
        try {
            ApplicationHome applicationHome = super.getApplicationHome();
            // Without an application home there is no charset or user id to send, so the action
            // returns silently.
            if (null == applicationHome) {
                return;
            }
            if (!DocumentViewBuilder.isEditing(compoundView)) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_EDITING_MODE_REQUIRED"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            // The server call only starts when the view has no pending edits, so the call and the
            // reselect that follows both act on committed data.
            if (DocumentViewBuilder.hasUncommittedChanges(compoundView)) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_COMMIT_CHANGES_FIRST"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            int decision = JOptionPane.showConfirmDialog(null, bundle.getString("MESSAGE_ASK_TRANSFER_SBOM"), (String) getValue(Action.NAME), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
            // Any answer but Yes, including closing the dialog, cancels the action.
            if (JOptionPane.YES_OPTION != decision) {
                return;
            }
            String recKey = BeanUtils.getProperty(beanCopyToUpdate, PROPERTY_REC_KEY);
            // Only charset, service name, site number, recKey and user id are given; the remaining
            // arguments are passed as null.
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeCommonWsInterface(applicationHome.getCharset(), "solineTransferSBom", EpbSharedObjects.getSiteNum(), recKey, applicationHome.getUserId(), null, null, null, null, null, null, null, null, null, null, null, null, null);
            // A null reply shows the bundle's web-service error text. A reply whose msgID is not
            // exactly OK shows the server's own message. Either way there is no reselect.
            if (null == returnValueManager || !"OK".equals(returnValueManager.getMsgID())) {
                JOptionPane.showMessageDialog(null, returnValueManager == null ? bundle.getString("MESSAGE_ERR_TALK_WS") : returnValueManager.getMsg(), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            super.reselect();
        } catch (Exception ex) {
            // Any exception, such as a BeanUtils failure or a missing bundle key, is only logged,
            // and the user sees no dialog for it.
            LOG.error("error acting", ex);
        }
    }


    private void postInit() {
        this.putValue(Action.NAME, bundle.getString("ACTION_TRANSFER_SBOM"));
    }
}
