/*
 * Builds the single prepared query that loads document traces for this block. setup looks for a
 * recKey criterion and turns it into an EXISTS filter that matches traces whose source document
 * shares a trace key with that record. It then stores the SQL, its bound values and the ordering
 * in inherited fields of DatabaseBufferingThread.
 */
package com.solrolin.app.dprocurepr;

import com.bririren.beans.DocumentTrace;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Buffering thread for the document traces
 */
public class DocumentTraceDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(DocumentTraceDBT.class);
    private static final String REC_KEY = "recKey";

    /**
     * Constructor
     *
     * @param block the block object
     */
    public DocumentTraceDBT(Block block) {
        super(block);
    }

    /**
     * Initiates the buffer
     */
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        // Stays NEVER_TRUE unless a recKey criterion is found below.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;

        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                // traces whose source document shares a trace key with the given document
                masRecKeyCriteriaItem = new CriteriaItem(
                        "EXISTS (SELECT 1 FROM EP_DOCTRACEKEY A WHERE A.DOC_REC_KEY = DOCUMENT_TRACE.SRC_REC_KEY AND EXISTS "
                        + "(SELECT 1 FROM EP_DOCTRACEKEY WHERE TRACE_KEY  = A.TRACE_KEY AND DOC_REC_KEY = ?))");
                masRecKeyCriteriaItem.addValue(criteriaItem.getValue());
                // Only the first recKey criterion is used, and any later ones are ignored.
                break;
            }
        }

        super.local = false;
        // With no order items the traces are sorted by recKey alone.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(DocumentTrace.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, feedBackParameters) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        // toArray has already copied the values, so clearing the list leaves the statement
        // parameters intact.
        feedBackParameters.clear();
    }
}
