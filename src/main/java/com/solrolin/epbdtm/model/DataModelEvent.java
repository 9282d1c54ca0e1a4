package com.solrolin.epbdtm.model;

import java.util.EventObject;

/**
 * A data model's work is done; the source is the data model.
 */
public class DataModelEvent extends EventObject {

    /**
     * Carries nothing else; listeners read the rows from the source.
     */
    public DataModelEvent(DataModel dataModel) {
        super(dataModel);
    }
}
