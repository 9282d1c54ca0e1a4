/*
 * Builds the query that loads document-trace rows for the master record selected in the parent
 * block, storing the SQL and its bound parameters in fields inherited from
 * DatabaseBufferingThread.
 */
package com.solrolin.app.poscam3;

import com.bririren.beans.DocumentTrace;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DocumentTraceDBT extends DatabaseBufferingThread{

    private final static Log LOG = LogFactory.getLog(DocumentTraceDBT.class);            
    private final static String REC_KEY = "recKey";
    
    public DocumentTraceDBT(Block block) {
        super(block);
    }
    
    @Override
    public void setup() {
        List preparedStatementParameters = new ArrayList();
        // Left as this default when the parent sends no recKey criterion.
        CriteriaItem mainRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;        
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {                
                StringBuilder masRecKeyCondition = new StringBuilder();
                // Selects trace rows whose SRC_REC_KEY is listed in EP_DOCTRACEKEY under a trace
                // key that the given document key is also listed under; the one ? is bound to the
                // recKey value added below.
                masRecKeyCondition.append("EXISTS (SELECT 1 FROM EP_DOCTRACEKEY A WHERE A.DOC_REC_KEY = DOCUMENT_TRACE.SRC_REC_KEY AND EXISTS (SELECT 1 FROM EP_DOCTRACEKEY WHERE TRACE_KEY  = A.TRACE_KEY AND DOC_REC_KEY = ?))");
                mainRecKeyCriteriaItem = new CriteriaItem(masRecKeyCondition.toString());
                mainRecKeyCriteriaItem.addValue(criteriaItem.getValue());
                break;
            }
        }        
        local = false;
        // With no order items from the view, rows sort by recKey.
        preparedStatementSQL = SQLUtility.toSQLWithAnds(DocumentTrace.class, null,new CriteriaItem[]{mainRecKeyCriteriaItem}, preparedStatementParameters)
                             + (getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"recKey"}, new boolean[]{}) : SQLUtility.toOrderBy(getOrderItems()));      
        // toArray returns a new array, so clearing the list afterwards leaves the stored
        // parameters intact.
        this.preparedStatementParameters = preparedStatementParameters.toArray();                          
        preparedStatementParameters.clear();
    }
    
}
