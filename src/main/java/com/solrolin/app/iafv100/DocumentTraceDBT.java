/*
 * Builds the query that this buffering thread runs to fetch document trace rows linked to a chosen
 * record. setup scans the block's criteria for a recKey item and rewrites it as an EXISTS
 * condition: a trace row qualifies when its source record key shares some trace key with the given
 * record key in EP_DOCTRACEKEY. The SQL text, its ordering and the collected bind values are then
 * stored in inherited fields for the parent class to run.
 */
package com.solrolin.app.iafv100;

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

    /**
     * Creates a new instance of DocumentTraceDBT
     */
    public DocumentTraceDBT(Block block) {
        super(block);
    }

    public void setup() {
        List<Object> feedBackParameters = new ArrayList();
        // Used unchanged when no recKey criterion exists; only the first recKey item counts, since
        // the loop breaks on it.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem("EXISTS (SELECT 1 FROM EP_DOCTRACEKEY A "
                        + "WHERE A.DOC_REC_KEY = DOCUMENT_TRACE.SRC_REC_KEY "
                        + "AND EXISTS (SELECT 1 FROM EP_DOCTRACEKEY "
                        + "WHERE TRACE_KEY  = A.TRACE_KEY AND DOC_REC_KEY = ?))");
                masRecKeyCriteriaItem.addValue(criteriaItem.getValue());
                break;
            }
        }
        super.local = false;
        // When the block has no order items, rows are sorted by recKey.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(DocumentTrace.class, null, new CriteriaItem[]{
                    masRecKeyCriteriaItem}, feedBackParameters)
                + (super.getOrderItems().length == 0
                        ? SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[]{})
                        : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
    private static final Log LOG = LogFactory.getLog(DocumentTraceDBT.class);
    private static final String REC_KEY = "recKey";
}
