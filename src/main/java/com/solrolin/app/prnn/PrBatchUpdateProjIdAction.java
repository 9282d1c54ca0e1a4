package com.solrolin.app.prnn;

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
 * Action on the header of a purchase request that sets the project on all of its lines at once: the value
 * the user enters is sent to the server ("prBatchUpdate"), once the document is in edit mode with
 * everything committed.
 */
public class PrBatchUpdateProjIdAction extends SingleSelectUpdateAction {

    private static final Log LOG = LogFactory.getLog(PrBatchUpdateProjIdAction.class);
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String FIELD_NAME = "projId";
    /**
     * Every key read below must exist in the "prnn" bundle. A missing key thrown from postInit
     * aborts construction.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("prnn", BundleControl.getAppBundleControl());

    public PrBatchUpdateProjIdAction(View compoundView, Block block) {
        super(compoundView, block);
        // Runs after super, so the action name is set on the fully built action.
        postInit();
    }

    @Override
    public final void update(Object beanCopyToUpdate) {
        try {
            ApplicationHome applicationHome = super.getApplicationHome();
            // Without an application home the action ends silently, with no message.
            if (null == applicationHome) {
                return;
            }
            // The lines are changed on the server, so the document must hold no pending edits.
            if (!DocumentViewBuilder.isEditing(compoundView)) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_EDITING_MODE_REQUIRED"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            if (DocumentViewBuilder.hasUncommittedChanges(compoundView)) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_COMMIT_CHANGES_FIRST"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            // An empty entry is not rejected and is sent to the server as is.
            String value = JOptionPane.showInputDialog(null, bundle.getString("MESSAGE_ENTER_PROJ_ID"), (String) getValue(Action.NAME), JOptionPane.QUESTION_MESSAGE);
            // A cancelled dialog changes nothing.
            if (value == null) {
                return;
            }
            String recKey = BeanUtils.getProperty(beanCopyToUpdate, PROPERTY_REC_KEY);
            // Arguments are charset, service name, site number, master recKey, field name
            // "projId", entered value and user id. The trailing nulls fill the remaining slots of
            // the interface.
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeCommonWsInterface(applicationHome.getCharset(), "prBatchUpdate", EpbSharedObjects.getSiteNum(), recKey, FIELD_NAME, value, applicationHome.getUserId(), null, null, null, null, null, null, null, null, null, null, null);
            // Only msgID "OK" counts as success. A null result means the server was not reached,
            // and any other msgID shows the server's own message.
            if (null == returnValueManager || !"OK".equals(returnValueManager.getMsgID())) {
                JOptionPane.showMessageDialog(null, returnValueManager == null ? bundle.getString("MESSAGE_ERR_TALK_WS") : returnValueManager.getMsg(), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            // The view is reselected so the lines show what the server wrote.
            super.reselect();
        } catch (Exception ex) {
            LOG.error("error acting", ex);
        }
    }

    private void postInit() {
        this.putValue(Action.NAME, bundle.getString("ACTION_BATCH_UPDATE_PROJ_ID"));
    }
}
