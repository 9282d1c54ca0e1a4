/*
 * Builds the prepared statement that loads Poslinev rows for one day-close record. setup looks for
 * a recKey criterion, turns it into a DAYCLOSELINE subquery filter, and stores the SQL and its
 * parameters in the inherited fields.
 */
package com.solrolin.app.dayclose;

import com.bririren.beans.Poslinev;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PoslinevDBT extends DatabaseBufferingThread {
    private static final Log LOG = LogFactory.getLog(PoslinevDBT.class);
    
    // <editor-fold desc="Fields">
    private static final String REC_KEY = "recKey";
    private static final String DOC_DATE = "docDate";
    // </editor-fold>

    public PoslinevDBT(final Block block) {
        super(block);
    }
    
    @Override
    public void setup() {
        // Handed to toSQLWithAnds; what it holds afterwards becomes the parameter array.
        List<Object> feedBackParameters = new ArrayList<Object>();
                
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
                
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                // The recKey value is matched against DAYCLOSELINE.MAS_REC_KEY: recKey 42 selects
                // lines whose DOC_ID is a POS_DOC_ID of master 42. The break means only the first
                // recKey item counts.
                masRecKeyCriteriaItem = new CriteriaItem("DOC_ID IN (SELECT POS_DOC_ID FROM DAYCLOSELINE WHERE MAS_REC_KEY =?)");
                masRecKeyCriteriaItem.addValue(criteriaItem.getValue());                
                break;
            }
        }
        
        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(Poslinev.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, feedBackParameters) +
                (super.getOrderItems().length == 0? SQLUtility.toOrderBy(new String[]{DOC_DATE, REC_KEY}, new boolean[]{})
                : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        // toArray returned a new array, so clearing the list leaves the stored parameters intact.
        feedBackParameters.clear();
    }
}
