package com.solrolin.epbdtm.model;

import java.util.EventListener;

/**
 * Told when a data model has finished a piece of work (a query, a restore, a clean up).
 */
public interface DataModelListener extends EventListener {

    /**
     * For an online query this is called on the event dispatch thread, otherwise on the caller's
     * thread.
     */
    void dataModelWorkDone(DataModelEvent dataModelEvent);
}
