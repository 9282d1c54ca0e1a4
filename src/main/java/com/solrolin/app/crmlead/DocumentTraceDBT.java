/*
 * Builds the prepared SQL and its parameters that this buffering thread uses to load DocumentTrace
 * rows. setup looks for a recKey criterion and turns it into an EXISTS clause matching traces
 * whose source document shares a trace key with that document. Without one it falls back to
 * CriteriaItem.NEVER_TRUE. Rows are ordered by the block's order items, or by recKey when there
 * are none.
 */
package com.solrolin.app.crmlead;

import com.bririren.beans.DocumentTrace;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DocumentTraceDBT
        extends DatabaseBufferingThread {

    private final static Log LOG = LogFactory.getLog(DocumentTraceDBT.class);
    private final static String REC_KEY = "recKey";

    public DocumentTraceDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        List<Object> parameters = new ArrayList<Object>();
        // Used when no recKey criterion exists; every other criterion in the block is ignored.
        CriteriaItem criteriaItemOnMasRecKey = CriteriaItem.NEVER_TRUE;

        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                // traces whose source document shares a trace key with the given document
                criteriaItemOnMasRecKey =
                        new CriteriaItem("EXISTS (SELECT 1 FROM EP_DOCTRACEKEY A WHERE A.DOC_REC_KEY = DOCUMENT_TRACE.SRC_REC_KEY AND EXISTS (SELECT 1 FROM EP_DOCTRACEKEY WHERE TRACE_KEY  = A.TRACE_KEY AND DOC_REC_KEY = ?))");
                // The document key fills the clause's single placeholder.
                criteriaItemOnMasRecKey.addValue(criteriaItem.getValue());
                // Only the first recKey item counts.
                break;
            }
        }

        super.local = false;
        super.preparedStatementSQL =
                SQLUtility.toSQLWithAnds(DocumentTrace.class,
                null,
                new CriteriaItem[]{
                    criteriaItemOnMasRecKey
                },
                parameters) + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[]{})
                : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = parameters.toArray();
        // toArray returns a new array, so clearing the list leaves the stored parameters intact.
        parameters.clear();
    }
}
