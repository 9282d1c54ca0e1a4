/*
 * Edits a pair item with two text components side by side, set up from the pair's primary and
 * secondary form items. Both are given the same block and commit listener.
 */
package com.bririren.framework;

import java.awt.GridLayout;
import java.awt.event.ActionListener;
import java.text.Format;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

/**
 * Editing component of a pair item: the primary and the secondary field side by side.
 */
class FormPairComponent extends JPanel implements FormComponent {

    private final FormTextsComponent primaryComponent;
    private final FormTextsComponent secondaryComponent;

    FormPairComponent(final Block block, final ActionListener commitListener) {
        primaryComponent = new FormTextsComponent(block, commitListener);
        secondaryComponent = new FormTextsComponent(block, commitListener);
        // One row of two columns with a 2 pixel gap; the primary field is added first, so it sits
        // on the left.
        setLayout(new GridLayout(1, 2, 2, 0));
        add(primaryComponent);
        add(secondaryComponent);
    }

    void setup(final PairItem pairItem, final Format primaryFormat, final Format secondaryFormat) {
        primaryComponent.setup(pairItem.getPrimaryFormItem(), primaryFormat);
        secondaryComponent.setup(pairItem.getSecondaryFormItem(), secondaryFormat);
    }

    /**
     * @return a list of the primary value and then the secondary value
     */
    @Override
    public Object getResultValue() {
        // Index 0 always holds the primary value and index 1 the secondary value, which is the
        // order readers of the result expect.
        final List<Object> values = new ArrayList<Object>();
        values.add(primaryComponent.getResultValue());
        values.add(secondaryComponent.getResultValue());
        return values;
    }

    /**
     * The pair is valid only when both halves pass; because of the short circuit, the secondary
     * half is not checked once the primary half fails.
     */
    boolean checkValidationForLOVBeanAttachedField() {
        return primaryComponent.checkValidationForLOVBeanAttachedField()
                && secondaryComponent.checkValidationForLOVBeanAttachedField();
    }
}
