/*
 * Builds the prepared statement that loads Posmas headers linked to one day-close record,
 * optionally limited to one orgId. setup reads the recKey and orgId criteria and joins the two
 * filters with AND. It then stores the SQL, its ordering and the bound parameters in the inherited
 * fields.
 */
package com.solrolin.app.dayclose;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Posmas;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PosmasDBT extends DatabaseBufferingThread {
    private static final Log LOG = LogFactory.getLog(PosmasDBT.class);

    // <editor-fold desc="Fields">
    private static final String REC_KEY = "recKey";
    private static final String DOC_ID = "docId";
    private static final String ORG_ID = "orgId";
    // </editor-fold>

    public PosmasDBT(final Block block) {
        super(block);
    }
    
    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
                
        // Each filter stays NEVER_TRUE unless its criterion is present; both are always passed to
        // toSQLWithAnds.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem orgIdCriteriaItem = CriteriaItem.NEVER_TRUE;
                
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                // Correlated EXISTS: a POSMAS row qualifies when a DAYCLOSELINE row has
                // MAS_REC_KEY equal to the recKey value and POS_DOC_ID equal to the row's DOC_ID.
                // With no break, a later recKey item replaces an earlier one.
                masRecKeyCriteriaItem = new CriteriaItem("EXISTS (SELECT 1 FROM DAYCLOSELINE WHERE DAYCLOSELINE.MAS_REC_KEY =? AND DAYCLOSELINE.POS_DOC_ID = POSMAS.DOC_ID)");
                masRecKeyCriteriaItem.addValue(criteriaItem.getValue());                
            }
            else if(ORG_ID.equals(criteriaItem.getFieldName())){
                // Compared with "=" as a String, using the incoming value directly.
                orgIdCriteriaItem = new CriteriaItem(ORG_ID, String.class);
                orgIdCriteriaItem.setKeyWord("=");
                orgIdCriteriaItem.setValue(criteriaItem.getValue());                 
            }
        }
        
        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(Posmas.class, null, new CriteriaItem[]{masRecKeyCriteriaItem, orgIdCriteriaItem}, feedBackParameters) +
                (super.getOrderItems().length == 0? SQLUtility.toOrderBy(new String[]{DOC_ID}, new boolean[]{})
                : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        // The parameter array is separate from the list, so clearing it is harmless.
        feedBackParameters.clear();
    }
}
