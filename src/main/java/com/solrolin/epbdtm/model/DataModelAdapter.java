package com.solrolin.epbdtm.model;

/**
 * A DataModelListener that does nothing, to override what is needed.
 */
public class DataModelAdapter implements DataModelListener {

    /**
     * Empty so that a subclass overrides only what it needs.
     */
    @Override
    public void dataModelWorkDone(DataModelEvent dataModelEvent) {
    }
}
