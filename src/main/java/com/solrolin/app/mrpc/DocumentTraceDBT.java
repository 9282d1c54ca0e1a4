/*
 * Builds the SQL that a buffering thread runs to load DOCUMENT_TRACE rows linked to one document.
 * setup finds the recKey value among the block's criteria and wraps it in a hand-written EXISTS
 * condition. It then stores the generated SQL and its bind values in the inherited statement
 * fields, ordered by the block's own order items or else by recKey.
 */
package com.solrolin.app.mrpc;

import com.bririren.beans.DocumentTrace;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DocumentTraceDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(DocumentTraceDBT.class);
    private static final String REC_KEY = "recKey";

    public DocumentTraceDBT(Block block) {
        super(block);
    }

    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        // Stays as the NEVER_TRUE constant when no criterion is named recKey, so the query is
        // still built around one condition.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;

        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                // traces whose source document shares a trace key with the given document
                masRecKeyCriteriaItem = new CriteriaItem(
                    "EXISTS (SELECT 1 FROM EP_DOCTRACEKEY A " +
                    "WHERE A.DOC_REC_KEY = DOCUMENT_TRACE.SRC_REC_KEY " +
                    "AND EXISTS (SELECT 1 FROM EP_DOCTRACEKEY WHERE TRACE_KEY  = A.TRACE_KEY AND DOC_REC_KEY = ?))");
                
                // This value binds to the single ? in the condition, the document whose trace keys
                // are matched.
                masRecKeyCriteriaItem.addValue(criteriaItem.getValue());
                
                // Only the first recKey criterion is used; any later ones are ignored.
                break;
            }
        }

        local = false;
        preparedStatementSQL = SQLUtility.toSQLWithAnds(
                DocumentTrace.class,
                null,
                new CriteriaItem[]{masRecKeyCriteriaItem},
                feedBackParameters) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(
                        new String[]{REC_KEY},
                        new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        // toSQLWithAnds filled the list in placeholder order, so this array lines up with the ?
        // marks in the SQL.
        preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
}
