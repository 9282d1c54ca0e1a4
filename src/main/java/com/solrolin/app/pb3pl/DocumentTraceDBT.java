/*
 * Builds the SQL and parameters that load document trace rows for the master record chosen in the
 * enquiry. setup looks through the block's criteria for the "recKey" item and turns its value into
 * an EXISTS subquery. That subquery matches a trace when its source record shares any trace key
 * with the master record. The statement, its ordering and the parameter array go into the
 * inherited fields that the buffering thread executes.
 */
package com.solrolin.app.pb3pl;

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

    public DocumentTraceDBT(Block aBlock) {
        super(aBlock);
    }

    public void setup() {        
        List preparedStatementParametersBuffer = new ArrayList();
        // This stays NEVER_TRUE when no recKey criterion arrives, so the query finds no traces
        // instead of every trace.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                // traces of all documents sharing a trace key with the master record
                masRecKeyCriteriaItem = new CriteriaItem("EXISTS (SELECT 1 FROM EP_DOCTRACEKEY A WHERE A.DOC_REC_KEY = DOCUMENT_TRACE.SRC_REC_KEY AND EXISTS (SELECT 1 FROM EP_DOCTRACEKEY WHERE TRACE_KEY  = A.TRACE_KEY AND DOC_REC_KEY = ?))");
                // The single placeholder sits in the innermost subquery and receives the master
                // record key.
                masRecKeyCriteriaItem.addValue(criteriaItem.getValue());
                // Only the first recKey item counts, and any other criteria are ignored.
                break;
            }
        }
        
        super.local = false;
        // The block's own order items win, and recKey is the fallback ordering when none are
        // given.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(DocumentTrace.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, preparedStatementParametersBuffer) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[0]) :
            SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = preparedStatementParametersBuffer.toArray();
        // The buffer is cleared only after toArray has copied its values into the parameter array.
        preparedStatementParametersBuffer.clear();
    }

}
