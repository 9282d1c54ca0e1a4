/*
 * Builds the SELECT for the document-trace block. It looks for a criteria item named recKey and
 * binds its value into an EXISTS subquery over EP_DOCTRACEKEY. When no such item exists, the
 * NEVER_TRUE criterion is used instead. setup stores the SQL and its bound values in the inherited
 * preparedStatementSQL and preparedStatementParameters fields.
 */
package com.solrolin.app.whbintrn;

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
        List<Object> feedBackParameters = new ArrayList<Object>();
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                // Selects trace rows whose SRC_REC_KEY is a document sharing a TRACE_KEY with the
                // document whose DOC_REC_KEY fills the single placeholder.
                String se = 
                    "EXISTS (SELECT 1 FROM EP_DOCTRACEKEY A WHERE A.DOC_REC_KEY = DOCUMENT_TRACE.SRC_REC_KEY AND EXISTS (SELECT 1 FROM EP_DOCTRACEKEY WHERE TRACE_KEY  = A.TRACE_KEY AND DOC_REC_KEY = ?))";
                masRecKeyCriteriaItem =
                        new CriteriaItem(se);
                // The recKey value is the only bound value, and it fills the one placeholder
                // above.
                masRecKeyCriteriaItem.addValue(criteriaItem.getValue());
                // Only the first recKey item found is used; any later ones are ignored.
                break;
            }
        }
        super.local = false;
        super.preparedStatementSQL =
                SQLUtility.toSQLWithAnds(DocumentTrace.class, null,
                        new CriteriaItem[]{
                            masRecKeyCriteriaItem
                        }, feedBackParameters) + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{REC_KEY},
                new boolean[]{})
                : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters =
                feedBackParameters.toArray();
        // The list has already been copied into an array, so clearing it leaves the stored
        // parameters intact.
        feedBackParameters.clear();
    }
}
