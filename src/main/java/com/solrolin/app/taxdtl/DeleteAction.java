/*
 * Deletes tax detail rows chosen in a multi-select view. The selection arrives in act as record
 * keys. After the user confirms, each key is removed with its own DELETE statement through the
 * application utility. The dialog titles come from the action's name, which is set from the taxdtl
 * bundle at construction.
 */
package com.solrolin.app.taxdtl;

import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.MultiSelectAction;
import com.bririren.framework.View;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.Arrays;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Deletes the selected tax details after the user confirms; the rows leave the table once they are
 * searched again.
 */
public class DeleteAction extends MultiSelectAction {

    @Override
    public void act(List<Object> recKeys) {
        // A null list ends the action silently, while an empty list reminds the user to select
        // rows.
        if (recKeys == null) {
            return;
        }
        if (recKeys.isEmpty()) {
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_REMIND_SELECTION"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        final int option = JOptionPane.showConfirmDialog(null, bundle.getString("MESSAGE_CONFIRM_DELETE"), (String) getValue(Action.NAME), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
        // Closing the dialog or answering No both leave every row untouched.
        if (JOptionPane.YES_OPTION != option) {
            return;
        }
        // The keys are deleted in list order, one statement each. When one fails, the loop stops,
        // so the keys before it stay deleted and no success message is shown.
        for (Object recKey : recKeys) {
            if (!EpbApplicationUtility.execute("DELETE FROM TAXDTL WHERE REC_KEY = ?", Arrays.asList(recKey))) {
                // The utility has logged the failure; the rows not yet deleted stay.
                return;
            }
        }
        JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_DELETE_SUCCEEDED"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
    }

    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_DELETE"));
    }

    public DeleteAction(View compoundView, Block block) {
        // act binds each value it receives to REC_KEY, so the property given here is recKey.
        super(compoundView, block, PROPERTY_REC_KEY);
        postInit();
    }

    private static final Log LOG = LogFactory.getLog(DeleteAction.class);
    private static final String PROPERTY_REC_KEY = "recKey";
    private final ResourceBundle bundle = ResourceBundle.getBundle("taxdtl", BundleControl.getAppBundleControl());
}
