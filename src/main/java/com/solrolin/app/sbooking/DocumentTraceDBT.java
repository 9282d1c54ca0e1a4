/*
 * Builds the prepared SQL and parameters that load DocumentTrace rows linked to one document.
 * setup looks through the block's criteria for recKey and turns its value into an EXISTS test over
 * EP_DOCTRACEKEY. That test keeps the traces whose source record shares a trace key with the given
 * document. Without a recKey criterion the query falls back to CriteriaItem.NEVER_TRUE. Rows sort
 * by recKey unless the block supplies order items.
 */
package com.solrolin.app.sbooking;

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

    @Override
    public void setup() {
        List feedBackParameters = new ArrayList();
        String masRecKei = "recKey";
        // This fallback stays in place whenever no criterion is named recKey.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                // The inner query finds every trace key held by the given document. The outer
                // query then keeps traces whose SRC_REC_KEY is stored under one of those keys. The
                // single placeholder is bound by the value added next.
                masRecKeyCriteriaItem = new CriteriaItem("EXISTS (SELECT 1 FROM EP_DOCTRACEKEY A WHERE A.DOC_REC_KEY = DOCUMENT_TRACE.SRC_REC_KEY AND EXISTS (SELECT 1 FROM EP_DOCTRACEKEY WHERE TRACE_KEY  = A.TRACE_KEY AND DOC_REC_KEY = ?))");
                masRecKeyCriteriaItem.addValue(criteriaItem.getValue());
                // Only the first recKey criterion is used. Any others are ignored.
                break;
            }
        }

        local = false;
        preparedStatementSQL =
                SQLUtility.toSQLWithAnds(
                DocumentTrace.class,
                null,
                new CriteriaItem[]{
                    masRecKeyCriteriaItem
                },
                feedBackParameters) +
                (getOrderItems().length == 0
                ? SQLUtility.toOrderBy(
                new String[]{
                    masRecKei
                },
                new boolean[0])
                : SQLUtility.toOrderBy(getOrderItems()));
        // The values collected while the WHERE clause was built become the statement parameters,
        // in placeholder order, before the list is cleared.
        preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();

    }
}
