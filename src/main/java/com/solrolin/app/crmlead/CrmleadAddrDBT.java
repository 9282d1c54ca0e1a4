/*
 * Builds the query for the CrmleadAddr rows that belong to one lead. setup takes the first recKey
 * criterion given to the block and turns its value into a masRecKey = value criterion. It then
 * writes the prepared SQL and its parameters into the inherited fields, sorting by recKey unless
 * order items are given.
 */
package com.solrolin.app.crmlead;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.CrmleadAddr;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CrmleadAddrDBT extends DatabaseBufferingThread {
    private static final Log LOG = LogFactory.getLog(CrmleadAddrDBT.class);

    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";
    
    /**
     * Creates a new <code>CrmleadAddrDBT</code> instance.
     *
     * @param block
     */
    public CrmleadAddrDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();

        // Stays CriteriaItem.NEVER_TRUE when no recKey criterion arrives, so the query is built
        // with that item instead of a key match.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                // The master's recKey value is matched against masRecKey here; the break means
                // only the first recKey criterion counts.
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigDecimal.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                
                break;
            }
        }
        
        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(CrmleadAddr.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, feedBackParameters) +
                (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{
                    REC_KEY,
                }, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        // toSQLWithAnds appended one value per placeholder to the list; toArray copies them into a
        // new array, so clearing the list afterwards leaves the parameters intact.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
}
