package com.solrolin.epbtls.framework.action;

import com.bririren.framework.Block;
import com.bririren.framework.ImporterViewBuilder;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;

import java.util.Properties;

import javax.swing.Action;

/**
 * Imports rows (from a spreadsheet, through the importer) into a block of a document: the rows
 * are put under the selected row of the block the action follows (the document header, or a line
 * for its detail rows), mainRecKey being the document, and committed with
 * PushImportCommittingThread. While importing the action is a value context giving those keys.
 */
public class PushImportDocumentLineAction extends SingleSelectAction implements ValueContext {

    public static final String CONTEXT_NAME_PUSH_IMPORT_DOCUMENT_LINE_ACTION = PushImportDocumentLineAction.class.getName();
    public static final String VALUE_ID_MAS_REC_KEY = "masRecKey"; // NOI18N
    public static final String VALUE_ID_MAIN_REC_KEY = "mainRecKey"; // NOI18N
    public static final String VALUE_ID_MAS_TABLE_NAME = "masTableName"; // NOI18N
    private static final String PROPERTY_REC_KEY = "recKey"; // NOI18N
    private static final String PROPERTY_MAIN_REC_KEY = "mainRecKey"; // NOI18N

    private final Properties clientConfig;
    private final String masTableName;
    private final Block headBlock;
    private final Block importBlock;
    private Object masRecKey;
    private Object mainRecKey;

    public PushImportDocumentLineAction(View compoundView, Block block, Properties clientConfig, String masTableName, Block headBlock, Block importBlock) {
        super(compoundView, block);
        this.clientConfig = clientConfig;
        this.masTableName = masTableName;
        this.headBlock = headBlock;
        this.importBlock = importBlock;
        // Registered once here so PushImportCommittingThread, working on importBlock, finds this
        // action's keys among its value contexts.
        importBlock.addValueContext(this);
        putValue(Action.NAME, ActionSupport.getString("ACTION_IMPORT", "Import")); // NOI18N
    }

    @Override
    public boolean furtherCheckEnabled(Object bean) {
        // Only rows that already have a record key can take imported rows under them.
        return ActionSupport.getProperty(bean, PROPERTY_REC_KEY) != null;
    }

    @Override
    public void act(Object bean) {
        masRecKey = ActionSupport.getProperty(bean, PROPERTY_REC_KEY);
        // On the header block the selected row is the document itself, so its recKey serves as
        // both keys. On a line block the document key comes from the line's mainRecKey.
        mainRecKey = block == headBlock ? masRecKey : ActionSupport.getProperty(bean, PROPERTY_MAIN_REC_KEY);
        // The keys are set only for the importer dialog call and cleared in finally, so the
        // context gives null outside an import even if the dialog fails.
        try {
            ImporterViewBuilder.showImporterDialog(importBlock, PushImportCommittingThread.class, clientConfig);
        } finally {
            masRecKey = null;
            mainRecKey = null;
        }
        reselect();
    }

    @Override
    public String getConextName() {
        return CONTEXT_NAME_PUSH_IMPORT_DOCUMENT_LINE_ACTION;
    }

    @Override
    public Object getContextValue(String valueId) {
        // Unknown value ids give null.
        if (VALUE_ID_MAS_REC_KEY.equals(valueId)) {
            return masRecKey;
        } else if (VALUE_ID_MAIN_REC_KEY.equals(valueId)) {
            return mainRecKey;
        } else if (VALUE_ID_MAS_TABLE_NAME.equals(valueId)) {
            return masTableName;
        }
        return null;
    }
}
