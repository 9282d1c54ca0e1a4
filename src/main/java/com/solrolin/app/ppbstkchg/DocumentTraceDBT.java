/*
 * Loads the DocumentTrace rows linked to one document. setup finds the recKey criterion among the
 * block's criteria and turns it into an EXISTS subquery over EP_DOCTRACEKEY. It then stores the
 * SQL and its bound parameters in the inherited fields.
 */
package com.solrolin.app.ppbstkchg;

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

    /**
     * Creates a new instance of DocumentTraceDBT
     *
     * @param block
     */
    public DocumentTraceDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<>();

        // Stays CriteriaItem.NEVER_TRUE if no criterion has field name recKey.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                // Matches trace rows whose SRC_REC_KEY belongs to a document that shares a
                // TRACE_KEY with the given document. The single ? is bound to that document's
                // recKey value. The break means only the first recKey criterion is used.
                masRecKeyCriteriaItem = new CriteriaItem(
                        "EXISTS "
                        + "(SELECT 1 FROM EP_DOCTRACEKEY A "
                        + "WHERE A.DOC_REC_KEY = DOCUMENT_TRACE.SRC_REC_KEY "
                        + "AND EXISTS "
                        + "(SELECT 1 FROM EP_DOCTRACEKEY WHERE TRACE_KEY  = A.TRACE_KEY AND DOC_REC_KEY = ?))");
                masRecKeyCriteriaItem.addValue(criteriaItem.getValue());
                break;
            }
        }

        super.local = false;
        // toSQLWithAnds appends bound values to feedBackParameters in placeholder order. With no
        // order items given, the rows are sorted by recKey.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(DocumentTrace.class, null, 
                new CriteriaItem[] {(masRecKeyCriteriaItem)}, feedBackParameters) +
                (super.getOrderItems().length ==0?  SQLUtility.toOrderBy(new String[] {REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));

        // toArray makes a new array, so clearing the list afterwards leaves the stored parameters
        // intact.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
}
