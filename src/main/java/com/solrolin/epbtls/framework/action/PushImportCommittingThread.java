package com.solrolin.epbtls.framework.action;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CommittingThread;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;

import java.util.List;

/**
 * Commits imported rows as new records: when the block has a PushImportDocumentLineAction value
 * context, each row is put under the document (or line) chosen there; the rows get record keys
 * from the application server and are stored.
 */
public class PushImportCommittingThread extends CommittingThread {

    private static final String PROPERTY_MAS_REC_KEY = "masRecKey"; // NOI18N
    private static final String PROPERTY_MAIN_REC_KEY = "mainRecKey"; // NOI18N

    public PushImportCommittingThread(Block block) {
        super(block);
    }

    @Override
    public boolean doHeavyJob() {
        // Without an application home nothing is stored and the commit reports failure.
        ApplicationHome applicationHome = super.findApplicationHome();
        if (applicationHome == null) {
            return false;
        }
        List<Object> rows = super.readObjects();
        ValueContext[] valueContexts = super.getValueContexts();
        // The keys are null when the block has no PushImportDocumentLineAction context or no
        // import is under way; the rows then keep their own values for those properties.
        Object masRecKey = ValueContextUtility.findValueIn(valueContexts, PushImportDocumentLineAction.VALUE_ID_MAS_REC_KEY, PushImportDocumentLineAction.CONTEXT_NAME_PUSH_IMPORT_DOCUMENT_LINE_ACTION, false);
        Object mainRecKey = ValueContextUtility.findValueIn(valueContexts, PushImportDocumentLineAction.VALUE_ID_MAIN_REC_KEY, PushImportDocumentLineAction.CONTEXT_NAME_PUSH_IMPORT_DOCUMENT_LINE_ACTION, false);
        for (Object row : rows) {
            if (masRecKey != null) {
                ActionSupport.setProperty(row, PROPERTY_MAS_REC_KEY, masRecKey);
            }
            if (mainRecKey != null) {
                ActionSupport.setProperty(row, PROPERTY_MAIN_REC_KEY, mainRecKey);
            }
        }
        // All rows are stored as new beans in one call, and the list is cleared afterwards to
        // release them. The thread reports the result of the store.
        boolean committed = ActionSupport.persistNewBeans(applicationHome, rows);
        rows.clear();
        return committed;
    }

    @Override
    public void cleanup() {
    }
}
