/*
 * Builds the query for the CrmleadMsg rows of one lead. setup converts the first recKey criterion
 * it receives into a masRecKey = value criterion and builds the SQL from that single item. It
 * stores the SQL and its bound values in the inherited fields, ordering rows by msgDate unless
 * order items are supplied.
 */
package com.solrolin.app.crmlead;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.CrmleadMsg;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CrmleadMsgDBT extends DatabaseBufferingThread {
    private static final Log LOG = LogFactory.getLog(CrmleadMsgDBT.class);
    
    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String MSG_DATE = "msgDate";
    
    /**
     * Creates a new <code>CrmleadMsgDBT</code> instance.
     *
     * @param block
     */
    public CrmleadMsgDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();

        // Remains CriteriaItem.NEVER_TRUE when the block receives no recKey criterion, and the
        // query is then built from it.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                // The recKey value is reused against masRecKey; later recKey criteria are ignored
                // because of the break.
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigDecimal.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                
                break;
            }
        }
        
        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(CrmleadMsg.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, feedBackParameters) +
                (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{
                    MSG_DATE,
                }, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        // Values were gathered in placeholder order by toSQLWithAnds; toArray copies them into a
        // new array before the list is cleared.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
}
