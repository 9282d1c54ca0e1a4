/*
 * Loads DocumentTrace rows linked to one document through shared trace keys. setup turns the value
 * of the block's recKey criterion into an EXISTS filter over EP_DOCTRACEKEY and orders by recKey
 * unless the block gives an order. The SQL and its single bind value go into the inherited
 * statement fields.
 */
package com.solrolin.app.claim;

import com.bririren.beans.DocumentTrace;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DocumentTraceDBT  extends DatabaseBufferingThread {
    
    private static final Log LOG = LogFactory
            .getLog(DocumentTraceDBT.class);
    private static final String REC_KEY = "recKey";
    public DocumentTraceDBT(Block block) {
        super(block);
    }
    public void setup() {
        List<Object> feedBackParameters = new ArrayList();
        // Without a recKey criterion the NEVER_TRUE item is used, so the query never runs
        // unfiltered.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            String fieldName = criteriaItem.getFieldName();
            if (REC_KEY.equals(fieldName)) {
                // A trace row passes when its SRC_REC_KEY is listed in EP_DOCTRACEKEY under a
                // trace key that the given document also holds. For example, if document 1001 is
                // listed under trace key T, every row whose source key is also listed under T is
                // returned.
                masRecKeyCriteriaItem = new CriteriaItem("EXISTS (SELECT 1 FROM EP_DOCTRACEKEY A WHERE A.DOC_REC_KEY = DOCUMENT_TRACE.SRC_REC_KEY AND EXISTS (SELECT 1 FROM EP_DOCTRACEKEY WHERE TRACE_KEY  = A.TRACE_KEY AND DOC_REC_KEY = ?))");
                // This value fills the single ? that compares DOC_REC_KEY with the document key.
                masRecKeyCriteriaItem.addValue(criteriaItem.getValue());
                break;
            }
        }
        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(DocumentTrace.class
                , null
                , new CriteriaItem[]{
                    masRecKeyCriteriaItem}
        , feedBackParameters) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{REC_KEY}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
}
