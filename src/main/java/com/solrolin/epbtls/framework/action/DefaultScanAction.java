/*
 * Opens a modal dialog for the selected line of a document. Each Enter passes the typed text to
 * the subclass's scan, runs the scan block's validators on the row it returns, and lists the row
 * unless a validator rejects it. Confirm gives every listed row the line's recKey as masRecKey,
 * plus the line's mainRecKey (or its masRecKey when that is null), then persists them as new
 * beans. During act the action adds itself to the validators' value contexts and exposes the line
 * as "destinationBean". The finally block resets it to null.
 */
package com.solrolin.epbtls.framework.action;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.Validation;
import com.bririren.framework.Validator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.DefaultListModel;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.WindowConstants;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Scanning of detail rows for the selected line of a document: every code scanned (typed and
 * Enter) is turned into a row by scan, checked with the validators of the scan block and listed;
 * Confirm stores the rows under the line (masRecKey the line, mainRecKey its document). While the
 * dialog is open the action is a value context giving the line as "destinationBean".
 */
public abstract class DefaultScanAction extends SingleSelectAction implements ValueContext {

    public static final String CONTEXT_NAME_SCAN_ACTION = DefaultScanAction.class.getName();
    public static final String VALUE_ID_DESTINATION_BEAN = "destinationBean"; // NOI18N
    private static final Log LOG = LogFactory.getLog(DefaultScanAction.class);
    private static final String PROPERTY_REC_KEY = "recKey"; // NOI18N
    private static final String PROPERTY_MAS_REC_KEY = "masRecKey"; // NOI18N
    private static final String PROPERTY_MAIN_REC_KEY = "mainRecKey"; // NOI18N
    /**
     * A validation at this level or above, or at Integer.MIN_VALUE, rejects the scanned row.
     */
    private static final int ERROR_LEVEL = 2;

    private final Block clientRecoveringSampleBlock;
    private final Properties clientConfig;
    /**
     * Set on entry to act and cleared in its finally block, so getContextValue returns null
     * outside a scan.
     */
    private Object destinationBean;

    public DefaultScanAction(View clientDocumentView, Block clientDocumentLineBlock, Block clientRecoveringSampleBlock, Properties clientConfig) {
        super(clientDocumentView, clientDocumentLineBlock);
        this.clientRecoveringSampleBlock = clientRecoveringSampleBlock;
        this.clientConfig = clientConfig;
        putValue(Action.NAME, ActionSupport.getString("ACTION_SCAN", "Scan")); // NOI18N
    }

    /**
     * The block of the scanned rows: their template class, validators and automators.
     */
    public abstract Block setupScanBlock();

    public abstract List<Block> setupInfoBlocks();

    /**
     * @return the row made from the scanned text, or null when the text does not make one (yet)
     */
    public abstract Object scan(String inputText);

    @Override
    public String getConextName() {
        return CONTEXT_NAME_SCAN_ACTION;
    }

    @Override
    public Object getContextValue(String valueId) {
        // Any other value id yields null.
        return VALUE_ID_DESTINATION_BEAN.equals(valueId) ? destinationBean : null;
    }

    @Override
    public void act(Object beanCopyToActOn) {
        // Assigned before the dialog opens so the validators called during scanning can read the
        // line.
        destinationBean = beanCopyToActOn;
        try {
            final ApplicationHome applicationHome = super.getApplicationHome();
            final Block scanBlock = setupScanBlock();
            // Copies the inherited contexts and adds this action, so validators can ask for
            // VALUE_ID_DESTINATION_BEAN.
            final List<ValueContext> valueContexts = new ArrayList<ValueContext>(Arrays.asList(getValueContexts()));
            valueContexts.add(this);
            final ValueContext[] scanValueContexts = valueContexts.toArray(new ValueContext[0]);
            final List<Block> infoBlocks = setupInfoBlocks();
            if (infoBlocks != null) {
                infoBlocks.clear();
            }
            final DefaultListModel scannedListModel = new DefaultListModel();
            final JDialog dialog = new JDialog((Frame) null, (String) getValue(Action.NAME), true);
            final JTextField scanTextField = new JTextField();
            scanTextField.addActionListener(new java.awt.event.ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    Object record = scan(scanTextField.getText());
                    // The field is cleared even when scan returns null, so each Enter starts from
                    // empty input.
                    scanTextField.setText(null);
                    if (record == null) {
                        return;
                    }
                    // Each validator is initialized, run and cleaned up per row; the first
                    // rejection shows its description and drops the row, and later validators are
                    // skipped. Levels 0 and 1 pass, while 2 or more reject.
                    for (Validator validator : scanBlock.getValidators()) {
                        validator.initialize(scanValueContexts);
                        Validation validation = validator.validate(record, scanValueContexts);
                        validator.cleanup();
                        if (validation != null && validation.getResultLevel() >= ERROR_LEVEL || validation != null && validation.getResultLevel() == Integer.MIN_VALUE) {
                            JOptionPane.showMessageDialog(dialog, validation.getResultDescription(), (String) getValue(Action.NAME), JOptionPane.WARNING_MESSAGE);
                            return;
                        }
                    }
                    scannedListModel.addElement(record);
                }
            });
            Action confirmAction = new AbstractAction(ActionSupport.getString("ACTION_CONFIRM_SCAN", "Confirm")) { // NOI18N

                @Override
                public void actionPerformed(ActionEvent e) {
                    List<Object> records = new ArrayList<Object>();
                    // The keys are read once from the line, so every row gets the same pair.
                    Object masRecKey = ActionSupport.getProperty(destinationBean, PROPERTY_REC_KEY);
                    Object mainRecKey = ActionSupport.getProperty(destinationBean, PROPERTY_MAIN_REC_KEY);
                    for (int i = 0; i < scannedListModel.size(); i++) {
                        Object record = scannedListModel.get(i);
                        ActionSupport.setProperty(record, PROPERTY_MAS_REC_KEY, masRecKey);
                        // A line with recKey 500 and mainRecKey 40 gives rows with masRecKey 500
                        // and mainRecKey 40; with no mainRecKey, the line's own masRecKey becomes
                        // the rows' mainRecKey.
                        ActionSupport.setProperty(record, PROPERTY_MAIN_REC_KEY, mainRecKey == null ? ActionSupport.getProperty(destinationBean, PROPERTY_MAS_REC_KEY) : mainRecKey);
                        records.add(record);
                    }
                    // The dialog closes when nothing was scanned, when there is no application
                    // home, or when persisting succeeds; a failed persist keeps it open with the
                    // list intact.
                    if (records.isEmpty() || applicationHome == null || ActionSupport.persistNewBeans(applicationHome, records)) {
                        dialog.dispose();
                    }
                }
            };
            Action cancelAction = new AbstractAction(ActionSupport.getString("ACTION_CANCEL", "Cancel")) { // NOI18N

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
            dialog.getContentPane().add(scanTextField, BorderLayout.SOUTH);
            JScrollPane scrollPane = new JScrollPane(new JList(scannedListModel));
            scrollPane.setPreferredSize(new Dimension(480, 320));
            dialog.getContentPane().add(scrollPane, BorderLayout.CENTER);
            dialog.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
            dialog.pack();
            dialog.setLocationRelativeTo(null);
            // Blocks until confirm, cancel or the close button disposes the dialog.
            dialog.setVisible(true);
            dialog.getContentPane().removeAll();
            // Reached only after the dialog closes: the list is emptied whether or not rows were
            // saved, and reselect is then called.
            scannedListModel.clear();
            reselect();
        } catch (Throwable throwable) {
            // Failures are only logged; the finally block still clears destinationBean.
            LOG.error("error scanning", throwable); // NOI18N
        } finally {
            destinationBean = null;
        }
    }
}
