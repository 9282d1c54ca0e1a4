/*
 * Builds the document trace query for the sub-block under a price change master. setup looks for
 * the master's recKey among the criteria it is given and swaps it for a lookup clause over
 * EP_DOCTRACEKEY. It then stores the SQL and its bound values in the inherited fields that the
 * buffering thread runs.
 */
package com.solrolin.app.plupricechg;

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

    public DocumentTraceDBT(Block owner) {
        super(owner);
    }

    // <editor-fold defaultstate="collapsed" desc="Variables">
    private static final Log LOG = LogFactory.getLog(DocumentTraceDBT.class);
    private static final String REC_KEY = "recKey";
    // </editor-fold>

    @Override
    public void setup() {

        List<Object> feedBackParameters = new ArrayList<Object>();
        // This stays NEVER_TRUE when no recKey criterion arrives, so in that case the query is
        // built from that item instead of from a trace lookup.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        // find RECKEY and substitute with a document trace lookup clause
        for (CriteriaItem c : super.getCriteriaItems()) {
            if (DocumentTraceDBT.REC_KEY.equals(c.getFieldName())) {
                // Selects trace rows whose SRC_REC_KEY appears in EP_DOCTRACEKEY under any
                // TRACE_KEY that the given DOC_REC_KEY also carries; the single ? takes the
                // master's recKey value.
                masRecKeyCriteriaItem = new CriteriaItem("EXISTS (SELECT 1 FROM EP_DOCTRACEKEY A WHERE A.DOC_REC_KEY = DOCUMENT_TRACE.SRC_REC_KEY AND EXISTS (SELECT 1 FROM EP_DOCTRACEKEY WHERE TRACE_KEY  = A.TRACE_KEY AND DOC_REC_KEY = ?))");
                masRecKeyCriteriaItem.addValue(c.getValue());
                break;
            }
        }
        super.local = false;
        super.preparedStatementSQL =
                SQLUtility.toSQLWithAnds(
                DocumentTrace.class,
                null,
                new CriteriaItem[]{masRecKeyCriteriaItem},
                feedBackParameters) + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{DocumentTraceDBT.REC_KEY}, new boolean[0])
                : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
}
