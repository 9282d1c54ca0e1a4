/*
 * Opens a modal search dialog that fills the screen. It lists source documents, with their lines
 * as a sub block the user can multi-select. On confirm, it sends the chosen head record key and
 * the comma-joined line record keys to the application server as "COPY" document logic.
 * actionPerformed builds the two blocks, gives them the client view's main-block value contexts,
 * and wires a confirm action. That action reads the line selection into the one-slot
 * lineRecKeysHolder and then calls copy. copy checks the pick, calls the server and, when a new
 * record key comes back, opens it in the destination app code plus "N".
 */
package com.solrolin.epbtls.framework.action;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.MultiSelectAction;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.framework.View;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.event.ActionEvent;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JToolBar;
import javax.swing.WindowConstants;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Makes a new document by copying another one: a search over the source documents (head block
 * with its lines as sub block) opens, the user picks the document and, optionally, some of its
 * lines, and the application server copies them ("COPY" document logic) into a new document of
 * the destination application, which then opens.
 */
public abstract class DefaultCopyAction extends AbstractAction {

    private static final Log LOG = LogFactory.getLog(DefaultCopyAction.class);
    /**
     * Passed as the action type of the document logic call, with the source app code as the
     * argument after it.
     */
    private static final String ACTION_TYPE_COPY = "COPY"; // NOI18N
    private static final String PROPERTY_REC_KEY = "recKey"; // NOI18N
    private static final String PARAMETER_REC_KEY = "REC_KEY"; // NOI18N
    /**
     * Appended to destinationAppCode to form the app code the new document opens in: destination
     * "PO" would open "PON".
     */
    private static final String DOCUMENT_APP_CODE_SUFFIX = "N"; // NOI18N
    /**
     * Joins the line record keys, so keys 11, 12 and 15 become "11,12,15".
     */
    private static final String SEPARATOR = ","; // NOI18N

    private final View clientEnquiryView;
    private final Properties clientConfig;
    private final String sourceAppCode;
    private final String destinationAppCode;

    public DefaultCopyAction(View clientEnquiryView, Properties clientConfig, String sourceAppCode, String destinationAppCode) {
        super(ActionSupport.getString("ACTION_COPY_DOCUMENT", "Copy")); // NOI18N
        this.clientEnquiryView = clientEnquiryView;
        this.clientConfig = clientConfig;
        this.sourceAppCode = sourceAppCode;
        this.destinationAppCode = destinationAppCode;
    }

    /**
     * The source documents.
     */
    public abstract Block setupHeadBlock();

    /**
     * The lines of a source document.
     */
    public abstract Block setupLineBlock();

    /**
     * Criteria to preload into the copy view; the default null makes actionPerformed skip setting
     * them.
     */
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        return null;
    }

    /**
     * Whether the whole document is copied when no line is picked.
     */
    protected boolean isHeadSelectionByDefault() {
        // With false, copy shows a message when no line is picked, and the dialog stays open.
        return false;
    }

    protected ApplicationHome getApplicationHome() {
        // Null when the client view has no main block or its contexts give no application home;
        // actionPerformed then returns without opening anything.
        Block block = EnquiryViewBuilder.getMainBlock(clientEnquiryView);
        return block == null ? null : ValueContextUtility.findApplicationHome(block.getValueContexts());
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        try {
            final ApplicationHome applicationHome = getApplicationHome();
            if (applicationHome == null) {
                return;
            }
            final Block headBlock = setupHeadBlock();
            final Block lineBlock = setupLineBlock();
            headBlock.addSubBlock(lineBlock);
            Block mainBlock = EnquiryViewBuilder.getMainBlock(clientEnquiryView);
            // Both new blocks get every value context of the client view's main block, the same
            // contexts the application home was found in.
            for (ValueContext valueContext : mainBlock.getValueContexts()) {
                headBlock.addValueContext(valueContext);
                lineBlock.addValueContext(valueContext);
            }
            final View copyView = EnquiryViewBuilder.buildEnquiryView(new Enquiry(headBlock), clientConfig);
            Set<CriteriaItem> preloadedCriteriaItems = setupPreloadedCriteriaItems();
            if (preloadedCriteriaItems != null) {
                EnquiryViewBuilder.setPreloadedCriteriaItems(copyView, preloadedCriteriaItems);
            }
            // Enables multi selection on the line block so individual lines can be picked.
            EnquiryViewBuilder.setMultiSelectionVisible(copyView, lineBlock, true);
            // Modal with no owner, so setVisible below blocks until confirm, cancel or the close
            // button disposes the dialog.
            final JDialog dialog = new JDialog((Frame) null, (String) getValue(Action.NAME), true);
            // Reports the "recKey" values of the selected lines through act, which stores them in
            // lineRecKeysHolder rather than returning them.
            final MultiSelectAction lineSelection = new MultiSelectAction(copyView, lineBlock, PROPERTY_REC_KEY) {

                @Override
                public void act(List<Object> lineRecKeys) {
                    lineRecKeysHolder[0] = lineRecKeys;
                }
            };
            final Action confirmAction = new SingleSelectAction(copyView, headBlock) {

                {
                    putValue(Action.NAME, ActionSupport.getString("ACTION_CONFIRM_COPY", "Copy")); // NOI18N
                }

                @Override
                public void act(Object headBean) {
                    // Cleared first so keys from an earlier confirm cannot be reused; the line
                    // selection is then run synchronously with a null event to refill it.
                    lineRecKeysHolder[0] = null;
                    lineSelection.actionPerformed(null);
                    // The dialog stays open when copy returns false (no head key, no lines picked,
                    // or a failed response), so the user can change the pick.
                    if (copy(applicationHome, headBean, lineRecKeysHolder[0])) {
                        dialog.dispose();
                    }
                }
            };
            final Action cancelAction = new AbstractAction(ActionSupport.getString("ACTION_CANCEL", "Cancel")) { // NOI18N

                @Override
                public void actionPerformed(ActionEvent e) {
                    dialog.dispose();
                }
            };
            JToolBar toolBar = new JToolBar();
            toolBar.setFloatable(false);
            toolBar.add(confirmAction);
            toolBar.add(cancelAction);
            dialog.getContentPane().setLayout(new BorderLayout());
            dialog.getContentPane().add(toolBar, BorderLayout.NORTH);
            dialog.getContentPane().add(copyView, BorderLayout.CENTER);
            dialog.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
            dialog.pack();
            // After pack, the dialog is resized to the screen's usable area.
            dialog.setBounds(GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds());
            dialog.setVisible(true);
            // Runs only once the modal dialog has closed: the view is detached and then cleaned
            // up.
            dialog.getContentPane().removeAll();
            copyView.cleanup();
        } catch (Throwable throwable) {
            // Any failure, such as a null main block or an exception from a subclass block, is
            // only logged.
            LOG.error("error copying document", throwable); // NOI18N
        }
    }

    /**
     * A one-element array lets the anonymous line selection pass its result to the confirm action;
     * being instance state, it is shared by every run of this action.
     */
    private final List<?>[] lineRecKeysHolder = new List<?>[1];

    /**
     * Sends the copy to the application server and opens the new document.
     */
    private boolean copy(ApplicationHome applicationHome, Object headBean, List<?> lineRecKeys) {
        // A picked bean without a recKey refuses the copy without a message.
        String headRecKey = ActionSupport.getStringProperty(headBean, PROPERTY_REC_KEY);
        if (headRecKey == null) {
            return false;
        }
        // With no lines picked and isHeadSelectionByDefault false, the user is told to select
        // lines; if it returns true, the call proceeds with null line keys.
        if ((lineRecKeys == null || lineRecKeys.isEmpty()) && !isHeadSelectionByDefault()) {
            JOptionPane.showMessageDialog(null, ActionSupport.getString("MESSAGE_SELECT_LINES_TO_COPY", "Select the lines to copy"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE); // NOI18N
            return false;
        }
        StringBuilder lineRecKeysString = new StringBuilder();
        if (lineRecKeys != null) {
            for (Object lineRecKey : lineRecKeys) {
                if (lineRecKeysString.length() != 0) {
                    lineRecKeysString.append(SEPARATOR);
                }
                lineRecKeysString.append(lineRecKey);
            }
        }
        // Sends the head key with no timestamp, then the destination app code, "COPY", the source
        // app code, and the joined line keys (or null when none were picked).
        ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeDocumentLogic(applicationHome.getCharset(), EpbSharedObjects.getSiteNum(), headRecKey, null,
                applicationHome.getUserId(), destinationAppCode, ACTION_TYPE_COPY, sourceAppCode, lineRecKeysString.length() == 0 ? null : lineRecKeysString.toString(), null, null);
        // A failed check returns false, which keeps the dialog open.
        if (!ActionSupport.checkResponse(null, (String) getValue(Action.NAME), returnValueManager)) {
            return false;
        }
        String newRecKey = returnValueManager.getRecKey();
        // A missing or empty new key still counts as success: the dialog closes, but no document
        // opens.
        if (newRecKey != null && !newRecKey.isEmpty()) {
            String documentAppCode = destinationAppCode + DOCUMENT_APP_CODE_SUFFIX;
            Map<String, Object> parameters = new HashMap<String, Object>();
            // REC_KEY is passed as a BigDecimal; a non-numeric key throws NumberFormatException,
            // which reaches the catch in actionPerformed and is logged.
            parameters.put(PARAMETER_REC_KEY, new BigDecimal(newRecKey));
            OpenDocumentActionValueContext.setupLegacyParameters(parameters, documentAppCode, newRecKey, true);
            // The new document opens with a copy of the application home made for the document app
            // code.
            EpbApplicationUtility.callEpbApplication(documentAppCode, parameters, ActionSupport.copyApplicationHome(applicationHome, documentAppCode, null));
        }
        return true;
    }
}
