/*
 * Lets the user change the two salesman ids of a bean copy in an OK/Cancel dialog. The constructor
 * names the action from the posb bundle. update reads empId1 and empId2 by bean property, shows
 * them in a two-by-two grid of labels and fields titled with that name, and writes them back only
 * on OK.
 */
package com.solrolin.app.posb;

import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectUpdateAction;
import com.bririren.framework.View;

import java.awt.GridLayout;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Edits the two salesmen of one POS line through a dialog; the framework then locks the line,
 * puts the changed copy in its place and commits it through the record control.
 */
public class EditAction extends SingleSelectUpdateAction {

    private static final Log LOG = LogFactory.getLog(EditAction.class);
    private static final String PROPERTY_EMP_ID1 = "empId1";
    private static final String PROPERTY_EMP_ID2 = "empId2";
    private final ResourceBundle bundle = ResourceBundle.getBundle("posb", BundleControl.getAppBundleControl());

    public EditAction(View compoundView, Block block) {
        super(compoundView, block);
        // The name set here is also the title of the dialog that update shows.
        postInit();
    }

    @Override
    public void update(Object beanCopyToUpdate) {
        try {
            // With no copy, no dialog is shown.
            if (beanCopyToUpdate == null) {
                return;
            }
            // The casts expect both properties to be Strings; a null property gives an empty
            // field.
            JTextField empId1Field = new JTextField((String) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_EMP_ID1));
            JTextField empId2Field = new JTextField((String) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_EMP_ID2));
            JPanel panel = new JPanel(new GridLayout(2, 2));
            panel.add(new JLabel(bundle.getString("LABEL_EMP_ID1")));
            panel.add(empId1Field);
            panel.add(new JLabel(bundle.getString("LABEL_EMP_ID2")));
            panel.add(empId2Field);
            // A cancelled dialog leaves the copy as it was, so nothing changes.
            if (JOptionPane.OK_OPTION != JOptionPane.showConfirmDialog(null, panel, (String) getValue(Action.NAME), JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE)) {
                return;
            }
            // An emptied field is stored as null rather than an empty string; a field of only
            // spaces is stored as it is.
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_EMP_ID1, empId1Field.getText().length() == 0 ? null : empId1Field.getText());
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_EMP_ID2, empId2Field.getText().length() == 0 ? null : empId2Field.getText());
        } catch (Exception ex) {
            // A failure in reading, writing or finding a bundle key is logged and not thrown, so
            // the caller gets no sign of it.
            LOG.error("error updating", ex);
        }
    }

    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_EDIT"));
    }
}
