/*
 * Base for actions that work on several rows of a block at once. actionPerformed collects the
 * chosen rows through the table presentation model that the view keeps for the block, and hands
 * them to the subclass's act. The application home and the value contexts both come from the
 * block.
 */
package com.bririren.framework;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import javax.swing.AbstractAction;
import javax.swing.ListSelectionModel;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Action on the rows chosen in a block shown by a view: the checked rows while multi-selection
 * is on, otherwise the selected rows.
 */
public abstract class MultiSelectAction extends AbstractAction {

    private static final Log LOG = LogFactory.getLog(MultiSelectAction.class);

    protected final View compoundView;
    protected final Block block;
    protected final String fieldName;

    /**
     * @param fieldName field read from each chosen row, or null for whole rows
     */
    public MultiSelectAction(final View compoundView, final Block block, final String fieldName) {
        super();
        this.compoundView = compoundView;
        this.block = block;
        this.fieldName = fieldName;
    }

    /**
     * @param beans the chosen rows, or their field values
     */
    public abstract void act(List<Object> beans);

    @Override
    public void actionPerformed(final ActionEvent e) {
        // Any error from collecting the rows or from act is logged instead of reaching the Swing
        // event thread.
        try {
            act(getSelectedObjects());
        } catch (Throwable throwable) {
            LOG.error("error acting", throwable);
        }
    }

    public ApplicationHome getApplicationHome() {
        return ValueContextUtility.findApplicationHome(getValueContexts());
    }

    public ValueContext[] getValueContexts() {
        return block == null ? new ValueContext[0] : block.getValueContexts();
    }

    private List<Object> getSelectedObjects() {
        // Without a view, or without a presentation model for the block, act receives an empty
        // list.
        final BlockFullPM blockFullPM = compoundView == null ? null : compoundView.getBlockFullPM(block);
        if (blockFullPM == null) {
            return new ArrayList<Object>();
        }
        final BlockTablePM blockTablePM = blockFullPM.getBlockTablePM();
        if (blockTablePM.isMultiSelectionMode()) {
            return new ArrayList<Object>(blockTablePM.getMultiSelectedObjects(fieldName));
        }
        final ListSelectionModel listSelectionModel = blockTablePM.getListSelectionModel();
        // The set is sorted and has no duplicates, so rows are read in ascending index order.
        final TreeSet<Integer> indexSet = new TreeSet<Integer>();
        if (!listSelectionModel.isSelectionEmpty()) {
            final int blockSize = block.getBlockSize();
            // Scans only from the lowest to the highest selected index and stops at the block
            // size, so a selection beyond the last row is ignored; for example, a selection of 2
            // to 5 in a block of 4 rows reads rows 2 and 3.
            for (int i = listSelectionModel.getMinSelectionIndex(); i <= listSelectionModel.getMaxSelectionIndex()
                    && i < blockSize; i++) {
                if (listSelectionModel.isSelectedIndex(i)) {
                    indexSet.add(i);
                }
            }
        }
        if (indexSet.isEmpty()) {
            return new ArrayList<Object>();
        }
        return new ArrayList<Object>(block.readObjectsNow(indexSet, fieldName));
    }
}
