package com.bririren.framework;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * The model of a master: a block (with its sub blocks) searched and edited in place. Value
 * contexts and the security control given to the master go to every block of the tree, and every
 * block may be edited. The master is itself a value context of its blocks: "searchingBlock" is
 * the block the master searches, and "genericMode" tells whether the criteria come from the
 * generic search (see Enquiry).
 */
public final class Master implements ValueContext, PropertyChangeListener {

    public static final String CONTEXT_NAME_MASTER = Master.class.getName();

    public static final String VALUE_ID_GENERIC_MODE = "genericMode";

    public static final String VALUE_ID_SEARCHING_BLOCK = "searchingBlock";

    /**
     * The system property that makes masters query the local database ("true").
     */
    public static final String LOCAL_QUERY_PROPERTY = "masterLocalQuery";

    /**
     * Whether masters query the local database (system property masterLocalQuery).
     */
    public static boolean isLocalQuery() {
        // True only when the system property equals "true", ignoring case.
        return Boolean.getBoolean(LOCAL_QUERY_PROPERTY);
    }

    public Master(Block block) {
        this.block = block;
        // Every block of the tree is made editable when the master is created.
        for (Block treeBlock : Enquiry.collectBlocks(block)) {
            treeBlock.enableModification(true);
        }
        // The master is itself a value context of every block, so the blocks can read
        // searchingBlock and genericMode.
        addValueContext(this);
    }

    @Override
    public String getConextName() {
        return CONTEXT_NAME_MASTER;
    }

    @Override
    public Object getContextValue(String valueId) {
        if (VALUE_ID_SEARCHING_BLOCK.equals(valueId)) {
            return block;
        } else if (VALUE_ID_GENERIC_MODE.equals(valueId)) {
            // Null until buildMasterView sets it or a genericSearch change arrives.
            return genericMode;
        }
        return null;
    }

    /**
     * Follows the "genericSearch" property of the criteria of the master's view.
     */
    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        // Other properties and non-Boolean values leave the mode unchanged.
        if (PROPERTY_GENERIC_SEARCH.equals(evt.getPropertyName()) && evt.getNewValue() instanceof Boolean) {
            genericMode = (Boolean) evt.getNewValue();
        }
    }

    public Block getBlock() {
        return block;
    }

    public void addValueContext(ValueContext valueContext) {
        for (Block treeBlock : Enquiry.collectBlocks(block)) {
            treeBlock.addValueContext(valueContext);
        }
    }

    public void setSecurityControl(SecurityControl securityControl) {
        for (Block treeBlock : Enquiry.collectBlocks(block)) {
            treeBlock.setSecurityControl(securityControl);
        }
    }

    /**
     * Sets whether the criteria of the next search come from the generic search.
     */
    void setGenericMode(boolean genericMode) {
        this.genericMode = genericMode;
    }

    private static final String PROPERTY_GENERIC_SEARCH = "genericSearch";
    private final Block block;
    /**
     * Volatile, so a read from another thread sees the latest mode.
     */
    private volatile Boolean genericMode = null;
}
