/*
 * Lets the operator set or clear the block flag of one selected row through a Yes/No/Cancel
 * dialog. The update action passes a bean copy to update(), which reads blockFlg, asks the
 * question and writes 'Y' for Yes or 'N' for No.
 */
package com.solrolin.app.ardtl;

import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectUpdateAction;
import com.bririren.framework.View;

import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Blocks or releases the selected AR/AP detail row for clearing: the operator answers whether
 * the row is blocked, and the row's blockFlg is saved as 'Y' or 'N'.
 */
public class ArapdtlEditAction extends SingleSelectUpdateAction {

    private static final Log LOG = LogFactory.getLog(ArapdtlEditAction.class);
    private static final String PROPERTY_BLOCK_FLG = "blockFlg";
    /**
     * Loaded once per instance with the application's bundle control; it supplies both the action
     * name and the dialog message.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("ardtl", BundleControl.getAppBundleControl());

    public ArapdtlEditAction(View compoundView, Block block) {
        super(compoundView, block);
        // This name is also read back as the dialog title in update().
        putValue(Action.NAME, bundle.getString("ACTION_EDIT"));
    }

    @Override
    public void update(Object beanCopyToUpdate) {
        try {
            final Character blockFlg = (Character) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_BLOCK_FLG);
            final int answer = JOptionPane.showConfirmDialog(null, bundle.getString("MESSAGE_BLOCK"), (String) getValue(Action.NAME), JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
            // Cancel, or closing the dialog, returns before any write, so the copy keeps its flag.
            if (answer != JOptionPane.YES_OPTION && answer != JOptionPane.NO_OPTION) {
                return;
            }
            final Character newBlockFlg = answer == JOptionPane.YES_OPTION ? Character.valueOf('Y') : Character.valueOf('N');
            // A null old flag never equals the new value, so a row with no flag always gets one. A
            // row whose flag already matches the answer is not written.
            if (!newBlockFlg.equals(blockFlg)) {
                PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_BLOCK_FLG, newBlockFlg);
            }
        } catch (Exception ex) {
            // Failures from the property calls, such as a bean without a Character blockFlg, are
            // logged and not rethrown.
            LOG.error("error editing", ex);
        }
    }
}
