package com.solrolin.epbtls.framework;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.Enquiry;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.framework.View;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * A document function on the selected document row: changes in hand (of any document open) are
 * asked about first as Undo Changes asks, and kept if the user says Cancel; after confirmation the
 * application server runs the document logic (actionType, action) on the document's record key,
 * and the document open is released (its changes dropped, as Undo Changes drops them) and the row
 * reselected, so that it shows what the server wrote and takes no change that its new status
 * refuses; after a Delete the enquiry runs its last search again, so that the deleted document is
 * no longer listed.
 */
class DocumentFunctionAction extends SingleSelectAction {

    private static final Log LOG = LogFactory.getLog(DocumentFunctionAction.class);
    private static final String PROPERTY_REC_KEY = "recKey"; // NOI18N
    private static final String PROPERTY_TIME_STAMP = "timeStamp"; // NOI18N

    private final String actionType;
    private final String action;

    DocumentFunctionAction(View compoundView, Block block, String actionType, String action, String name) {
        super(compoundView, block);
        this.actionType = actionType;
        this.action = action;
        putValue(Action.NAME, name);
    }

    /**
     * The text of the key in the "epbtls" bundle, else the given default.
     */
    static String getString(String key, String defaultText) {
        try {
            // The bundle answers a key it does not hold with the key itself.
            String text = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl()).getString(key); // NOI18N
            return key.equals(text) ? defaultText : text;
        } catch (MissingResourceException ex) {
            return defaultText;
        }
    }

    static Object getProperty(Object bean, String propertyName) {
        try {
            return bean == null || !PropertyUtils.isReadable(bean, propertyName) ? null : PropertyUtils.getProperty(bean, propertyName);
        } catch (Throwable throwable) {
            LOG.error("error getting property " + propertyName, throwable); // NOI18N
            return null;
        }
    }

    @Override
    public boolean furtherCheckEnabled(Object bean) {
        return getProperty(bean, PROPERTY_REC_KEY) != null;
    }

    @Override
    public void act(Object bean) {
        ApplicationHome applicationHome = super.getApplicationHome();
        Object recKey = getProperty(bean, PROPERTY_REC_KEY);
        if (applicationHome == null || recKey == null) {
            return;
        }
        String title = (String) getValue(Action.NAME);
        if (!confirmRelease() || JOptionPane.YES_OPTION != JOptionPane.showConfirmDialog(compoundView, getString("MESSAGE_CONFIRM_FUNCTION", "Go ahead?"), title, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE)) { // NOI18N
            return;
        }
        Object timeStamp = getProperty(bean, PROPERTY_TIME_STAMP);
        ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeDocumentLogic(applicationHome.getCharset(), EpbSharedObjects.getSiteNum(), recKey.toString(),
                timeStamp == null ? null : timeStamp.toString(), applicationHome.getUserId(), applicationHome.getAppCode(), actionType, action, null, null, null);
        if (EpbWebServiceConsumer.isResponsive(returnValueManager) && EpbWebServiceConsumer.isPositiveResponse(returnValueManager)) {
            JOptionPane.showMessageDialog(compoundView, getString("MESSAGE_FUNCTION_DONE", "Done"), title, JOptionPane.INFORMATION_MESSAGE); // NOI18N
            ValueContext enquiry = ValueContextUtility.findValueContext(getValueContexts(), Enquiry.CONTEXT_NAME_ENQUIRY);
            if ("DELETE".equals(action) && enquiry instanceof Enquiry) { // NOI18N
                ((Enquiry) enquiry).loadData();
            } else {
                releaseAndReselect();
            }
        }
    }
}
