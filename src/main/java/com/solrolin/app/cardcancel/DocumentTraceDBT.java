/*
 * Builds, in setup, a prepared SELECT of DocumentTrace rows related to one document. A row
 * qualifies when its SRC_REC_KEY appears in EP_DOCTRACEKEY under a TRACE_KEY that is also linked
 * to the document whose rec key the caller passed as the recKey criterion.
 */
package com.solrolin.app.cardcancel;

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

    public DocumentTraceDBT(Block owner) {
        super(owner);
    }

    @Override
    public void setup() {
        List<Object> parameters = new ArrayList<Object>();
        // 1. Generate criteria id.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        // Only the first recKey criterion counts, and its value fills the single ? in the EXISTS
        // subquery. Without one, CriteriaItem.NEVER_TRUE stays as the condition.
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem("EXISTS (SELECT 1 FROM EP_DOCTRACEKEY A WHERE A.DOC_REC_KEY = DOCUMENT_TRACE.SRC_REC_KEY "
                        + "AND EXISTS (SELECT 1 FROM EP_DOCTRACEKEY WHERE TRACE_KEY  = A.TRACE_KEY AND DOC_REC_KEY = ?))");
                masRecKeyCriteriaItem.addValue(criteriaItem.getValue());
                break;
            }
        }
        // 2. Perform setup with the criteria id.
        super.local = false;
        String sql = SQLUtility.toSQLWithAnds(DocumentTrace.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, parameters);
        // Results are sorted by recKey unless the caller supplied order items.
        sql += super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems());
        super.preparedStatementSQL = sql;
        super.preparedStatementParameters = parameters.toArray();
        parameters.clear();
    }
}
