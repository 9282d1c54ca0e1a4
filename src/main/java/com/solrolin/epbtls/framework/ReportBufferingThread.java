package com.solrolin.epbtls.framework;

import com.bririren.framework.Block;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * Buffering thread of report blocks: reads the report rows of the block's bean with the block's
 * criteria, ordered as the user asks, else by recKey.
 */
public class ReportBufferingThread extends DatabaseBufferingThread {

    private static final String PROPERTY_REC_KEY = "recKey"; // NOI18N

    public ReportBufferingThread(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        List<Object> feedbackParameters = new ArrayList<Object>();
        // Criteria values are added to feedbackParameters in placeholder order. They are copied
        // into the array before the list is cleared.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(super.getEffectiveTemplateClass(), null, super.getCriteriaItems(), feedbackParameters)
                + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{PROPERTY_REC_KEY}, new boolean[]{true})
                : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedbackParameters.toArray();
        feedbackParameters.clear();
    }
}
