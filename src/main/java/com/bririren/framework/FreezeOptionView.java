package com.bririren.framework;

import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JOptionPane;

/**
 * Asks how many leading columns of a block table stay frozen.
 */
final class FreezeOptionView {

    private FreezeOptionView() {
    }

    /**
     * Offers 0 up to one less than the number of columns; at least one column must scroll.
     */
    static void showFreezeOptionDialog(final BlockTablePM blockTablePM) {
        final ResourceBundle bundle = BundleGetter.getBundle();
        final int effectiveColumnCount = blockTablePM.getEffectiveColumnCount();
        // Five columns give the options 0..4. With no columns, 0 is still offered.
        final Integer[] options = new Integer[Math.max(1, effectiveColumnCount)];
        for (int i = 0; i < options.length; i++) {
            options[i] = i;
        }
        final Object selected = JOptionPane.showInputDialog(null, bundle.getString("MESSAGE_FREEZE_COLUMNS"),
                (String) blockTablePM.getFreezeAction().getValue(Action.NAME), JOptionPane.QUESTION_MESSAGE, null,
                options, Math.min(blockTablePM.getFreezedColumnCount(), options.length - 1));
        // Cancel gives null and leaves the freeze unchanged.
        if (selected instanceof Integer) {
            blockTablePM.freezeColumn((Integer) selected);
        }
    }
}
