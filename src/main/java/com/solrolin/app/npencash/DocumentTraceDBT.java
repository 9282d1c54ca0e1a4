/*
 * Builds the prepared query that loads document-trace rows for one master record. setup looks for
 * a recKey criterion and turns its value into an EXISTS subquery over EP_DOCTRACEKEY, so a trace
 * row is chosen when its source record shares any trace key with that record. If no recKey
 * criterion arrives, CriteriaItem.NEVER_TRUE is kept as the only condition.
 */
package com.solrolin.app.npencash;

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

    private final static Log LOG = LogFactory.getLog(DocumentTraceDBT.class);
    private final static String REC_KEY = "recKey";

    public DocumentTraceDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        List feedBackParameters = new ArrayList();
        // Kept as the condition when the loop below finds no recKey criterion.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        // Traces of all documents sharing a trace key with the master document
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem("EXISTS (SELECT 1 FROM EP_DOCTRACEKEY A WHERE A.DOC_REC_KEY = DOCUMENT_TRACE.SRC_REC_KEY AND EXISTS (SELECT 1 FROM EP_DOCTRACEKEY WHERE TRACE_KEY  = A.TRACE_KEY AND DOC_REC_KEY = ?))");
                masRecKeyCriteriaItem.addValue(criteriaItem.getValue());
                // Only the first recKey criterion is used, and any others are ignored.
                break;
            }
        }

        super.local = false;
        // toSQLWithAnds fills feedBackParameters with the recKey value bound to the subquery's
        // single placeholder. With no order items, rows are sorted by recKey.
        preparedStatementSQL = SQLUtility.toSQLWithAnds(DocumentTrace.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, feedBackParameters)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

}
