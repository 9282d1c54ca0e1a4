/*
 * Builds the SQL query and parameters that this buffering thread uses to load document trace rows.
 * setup looks through the incoming criteria for a recKey item. If it finds one, it swaps that item
 * for an EXISTS subquery that matches DOCUMENT_TRACE rows whose source document shares a trace key
 * with the given document. If none is found, the never-true criterion loads no rows. Rows are
 * ordered by recKey unless order items were supplied.
 */
package com.solrolin.app.ojob;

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

    @Override
    public void setup() {
        List params = new ArrayList();
        CriteriaItem ci = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                ci = new CriteriaItem("EXISTS (SELECT 1 FROM EP_DOCTRACEKEY A WHERE A.DOC_REC_KEY = DOCUMENT_TRACE.SRC_REC_KEY AND EXISTS (SELECT 1 FROM EP_DOCTRACEKEY WHERE TRACE_KEY  = A.TRACE_KEY AND DOC_REC_KEY = ?))");
                ci.addValue(criteriaItem.getValue());
                break;
            }
        }
        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(DocumentTrace.class, null, new CriteriaItem[]{
                    ci
                }, params) + (0 == super.getOrderItems().length ? SQLUtility.toOrderBy(new String[]{
                    REC_KEY
                }, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = params.toArray();
        // toArray has already copied the parameters into a new array, so clearing the list leaves
        // the stored parameters intact.
        params.clear();
    }
    private static final Log LOG = LogFactory.getLog(DocumentTraceDBT.class);
    private static final String REC_KEY = "recKey";

    /** Creates a new instance of DocumentTraceDBT */
    public DocumentTraceDBT(Block block) {
        super(block);
    }
}
