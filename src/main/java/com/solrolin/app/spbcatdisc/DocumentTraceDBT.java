/*
 * Builds the prepared SQL and bound parameters that load DocumentTrace rows linked to one document
 * through shared trace keys. setup turns the block's recKey criterion into a subquery condition,
 * renders it with SQLUtility, appends an ordering, and stores the text and parameters in inherited
 * fields.
 */
package com.solrolin.app.spbcatdisc;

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
    public DocumentTraceDBT(Block banedBlock) {
        super(banedBlock);
    }
    @Override
    public void setup() {
        List<Object> params = new ArrayList<Object>();
        // Stays NEVER_TRUE when the block has no recKey criterion, so that item rather than a key
        // match is what gets rendered.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                // The single placeholder takes the recKey value: with EP_DOCTRACEKEY rows (T1,
                // 100) and (T1, 205) and recKey 100, trace rows whose SRC_REC_KEY is 100 or 205
                // match.
                masRecKeyCriteriaItem = new CriteriaItem("EXISTS (SELECT 1 FROM EP_DOCTRACEKEY A WHERE A.DOC_REC_KEY = DOCUMENT_TRACE.SRC_REC_KEY AND EXISTS (SELECT 1 FROM EP_DOCTRACEKEY WHERE TRACE_KEY  = A.TRACE_KEY AND DOC_REC_KEY = ?))");
                masRecKeyCriteriaItem.addValue(criteriaItem.getValue());
                // Only the first recKey criterion counts; other criteria are ignored.
                break;
            }
        }
        local = false;
        preparedStatementSQL = SQLUtility.toSQLWithAnds(DocumentTrace.class, null,
            new CriteriaItem[]{masRecKeyCriteriaItem},
            params);
        // The block's order items win; otherwise rows are ordered by recKey.
        preparedStatementSQL +=
            getOrderItems().length == 0 ?
            SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[]{}) :                                              
            SQLUtility.toOrderBy(getOrderItems());        
        
        preparedStatementParameters = params.toArray();
        params.clear();
    }
    private static final Log LOG = LogFactory.getLog(DocumentTraceDBT.class);
    private static final String REC_KEY="recKey";
}
