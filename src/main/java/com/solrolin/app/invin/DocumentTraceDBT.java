package com.solrolin.app.invin;

import com.bririren.beans.DocumentTrace;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 *Loads document traces linked to the given record key
 *through shared trace keys
 */

public class DocumentTraceDBT extends DatabaseBufferingThread {
    
    private static final Log LOG = LogFactory.getLog(DocumentTraceDBT.class);
    private static final String REC_KEY = "recKey";
    
    /**
     *Constructor will invoke its parent's constructor.
     *@param block a block of bean view type DocumentTrace.
     */
    public DocumentTraceDBT(final Block block){
        super(block);
    }
      
    @Override
    public void setup(){
        final List<Object> feedBackParameters = new ArrayList<>();
        // With no recKey criterion the query stays NEVER_TRUE, so it returns no rows rather than
        // every trace.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for(CriteriaItem criteriaItem : super.getCriteriaItems()){
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                //Find Doc Trace whose source rec key is connected with doc trace rec key
                masRecKeyCriteriaItem = new CriteriaItem("EXISTS (SELECT 1 FROM EP_DOCTRACEKEY A WHERE A.DOC_REC_KEY = DOCUMENT_TRACE.SRC_REC_KEY "
                        + "AND EXISTS (SELECT 1 FROM EP_DOCTRACEKEY "
                        + "WHERE TRACE_KEY  = A.TRACE_KEY AND DOC_REC_KEY = ?))");
                masRecKeyCriteriaItem.addValue(criteriaItem.getValue());
                // Only the first recKey criterion is used.
                break;
            }
        }
        // The query runs against the database instead of a local buffer.
        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(DocumentTrace.class, null,
                new CriteriaItem[]{masRecKeyCriteriaItem}, feedBackParameters)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{ "recKey"},
                        new boolean[]{}) 
                    : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        // The parameters were copied into an array above, so clearing the list does not affect
        // them.
        feedBackParameters.clear();        
        
    }
  
}
