/*
 * Builds the query that loads document-trace rows for a selected record. If the criteria carry a
 * srcRecKey value, that value is bound into an EXISTS subquery over EP_DOCTRACEKEY. The subquery
 * matches trace rows whose source key shares any trace key with the selected record. Rows are
 * ordered by recKey unless order items are supplied.
 */
package com.solrolin.app.ardtl;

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
        List<Object> feedBackParameters = new ArrayList<Object>();
        // Stays as CriteriaItem.NEVER_TRUE unless a srcRecKey criterion is present. That criterion
        // is then the query's only condition, and all other criteria are dropped.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;

        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (SRC_REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem("EXISTS (SELECT 1 FROM EP_DOCTRACEKEY A WHERE A.DOC_REC_KEY = DOCUMENT_TRACE.SRC_REC_KEY AND EXISTS (SELECT 1 FROM EP_DOCTRACEKEY WHERE TRACE_KEY  = A.TRACE_KEY AND DOC_REC_KEY = ?))");
                masRecKeyCriteriaItem.addValue(criteriaItem.getValue());
                // Only the first srcRecKey criterion is used.
                break;
            }
        }


        //prepare the SQL, and the parameters which fill the '?' holder in the SQL.
        super.local = false;
        super.preparedStatementSQL = new StringBuilder(SQLUtility.toSQLWithAnds(DocumentTrace.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, feedBackParameters)).
                append(super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems())).
                toString();


        // The parameter array is taken from the list before clearing it, so the bound key
        // survives.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();

    }
    private static final Log LOG = LogFactory.getLog(DocumentTraceDBT.class);
    private static final String SRC_REC_KEY = "srcRecKey";
    private static final String REC_KEY = "recKey";

    public DocumentTraceDBT(final Block block) {
        super(block);
    }
}
