/*
 * Builds the prepared query that loads document trace rows. setup looks through the block's
 * criteria for a recKey item and turns it into a correlated EXISTS test over EP_DOCTRACEKEY. It
 * then stores the resulting SQL, its ordering and its bound values in the inherited prepared
 * statement fields for the superclass to run.
 */
package com.solrolin.app.nrencash;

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
    
    public DocumentTraceDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<>();
        // Stays as the CriteriaItem.NEVER_TRUE constant when no recKey criterion is present, so
        // the SQL is built from that item instead.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;

        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                // A trace row matches when its SRC_REC_KEY appears in EP_DOCTRACEKEY under any
                // TRACE_KEY that also lists the bound key. For a bound value of 100, rows whose
                // source key shares a trace key with document 100 are returned.
                masRecKeyCriteriaItem = new CriteriaItem(
                    "EXISTS (SELECT 1 FROM EP_DOCTRACEKEY A " +
                    "WHERE A.DOC_REC_KEY = DOCUMENT_TRACE.SRC_REC_KEY " +
                    "AND EXISTS " +
                    "(SELECT 1 FROM EP_DOCTRACEKEY " +
                    "WHERE TRACE_KEY  = A.TRACE_KEY " +
                    "AND DOC_REC_KEY = ?))"
                );
                masRecKeyCriteriaItem.addValue(criteriaItem.getValue());
                // Only the first recKey item is used; any later ones are ignored.
                break;
            }

        }
        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(DocumentTrace.class, null, 
            new CriteriaItem[] {masRecKeyCriteriaItem}, feedBackParameters) + (super.getOrderItems().length == 0 
                ? SQLUtility.toOrderBy(new String[] {REC_KEY}, new boolean[] {}) 
                : SQLUtility.toOrderBy(super.getOrderItems()));
        // toSQLWithAnds appends the bound values to feedBackParameters as it writes placeholders,
        // so the array is taken after the SQL is built. toArray copies the list, so the clear
        // below leaves the array intact.
        super.preparedStatementParameters = feedBackParameters.toArray();

        feedBackParameters.clear();
    }
    
}
