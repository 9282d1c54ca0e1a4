package com.bririren.framework;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

/**
 * The model of an enquiry: a block (with its sub blocks) searched and shown read-only. Value
 * contexts and the security control given to the enquiry go to every block of the tree. The
 * enquiry is itself a value context of its blocks: "genericMode" tells the buffering threads
 * whether the criteria come from the generic search (one text matched against every field, the
 * criteria joined with OR) or the advanced one; it follows the "genericSearch" property changes
 * of the criteria the view reports to it, and is null (advanced) until one is reported.
 */
public final class Enquiry implements ValueContext, PropertyChangeListener {

    public static final String CONTEXT_NAME_ENQUIRY = Enquiry.class.getName();

    public static final String VALUE_ID_GENERIC_MODE = "genericMode";

    /**
     * Registers itself on every block present now, so their threads can read genericMode. Sub
     * blocks added later are not reached.
     */
    public Enquiry(Block block) {
        this.block = block;
        addValueContext(this);
    }

    @Override
    public String getConextName() {
        return CONTEXT_NAME_ENQUIRY;
    }

    @Override
    public Object getContextValue(String valueId) {
        // Any other id gives null. genericMode itself stays null until a mode is set or reported.
        if (VALUE_ID_GENERIC_MODE.equals(valueId)) {
            return genericMode;
        }
        return null;
    }

    /**
     * Follows the "genericSearch" property of the criteria of the enquiry's view.
     */
    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        // Events for other properties, and null or non-Boolean new values, leave the mode
        // unchanged.
        if (PROPERTY_GENERIC_SEARCH.equals(evt.getPropertyName()) && evt.getNewValue() instanceof Boolean) {
            genericMode = (Boolean) evt.getNewValue();
        }
    }

    public Block getBlock() {
        return block;
    }

    /**
     * Searches the enquiry's block with its current criteria.
     */
    public void loadData() {
        block.loadData();
    }

    public void addValueContext(ValueContext valueContext) {
        // Reaches only the blocks in the tree at the time of the call, as do the two setters
        // below.
        for (Block treeBlock : collectBlocks(block)) {
            treeBlock.addValueContext(valueContext);
        }
    }

    public void setSecurityControl(SecurityControl securityControl) {
        for (Block treeBlock : collectBlocks(block)) {
            treeBlock.setSecurityControl(securityControl);
        }
    }

    public void setPaginationAllowed(boolean paginationAllowed) {
        for (Block treeBlock : collectBlocks(block)) {
            treeBlock.setPaginationAllowed(paginationAllowed);
        }
    }

    /**
     * Sets whether the criteria of the next search come from the generic search.
     */
    void setGenericMode(boolean genericMode) {
        this.genericMode = genericMode;
    }

    /**
     * The block and all its sub blocks, depth first.
     */
    static List<Block> collectBlocks(Block block) {
        // Pre-order: each block comes before its sub blocks. Recursion depth equals tree depth.
        List<Block> blocks = new ArrayList<Block>();
        blocks.add(block);
        for (Block subBlock : block.getSubBlocks()) {
            blocks.addAll(collectBlocks(subBlock));
        }
        return blocks;
    }

    private static final String PROPERTY_GENERIC_SEARCH = "genericSearch";
    private final Block block;
    /**
     * Volatile because it is written from the view's listener and read by the buffering threads.
     */
    private volatile Boolean genericMode = null;
}
