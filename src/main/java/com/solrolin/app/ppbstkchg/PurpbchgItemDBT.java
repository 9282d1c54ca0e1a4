/*
 * Loads the PurpbchgItem lines of one PurpbchgMas head. setup rewrites the block's recKey
 * criterion into a masRecKey equality and stores the SQL and its parameters in the inherited
 * fields. The lines are ordered by lineNo unless order items are given.
 */
package com.solrolin.app.ppbstkchg;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.PurpbchgItem;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PurpbchgItemDBT extends DatabaseBufferingThread {
    
    private final static Log LOG = LogFactory.getLog(PurpbchgItemDBT.class);
    private final static String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";
    private final static String LINE_NO = "lineNo";

    /**
     * Creates a new instance of PurpbchgItemDBT
     * @param block 
     * 
     */
    public PurpbchgItemDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        
        List<Object> feedBackParameters = new ArrayList<Object>();
        
        // Left as CriteriaItem.NEVER_TRUE when no criterion has field name recKey.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                // Example: a recKey criterion of 2002 becomes masRecKey = 2002 with a BigDecimal
                // type. Because of the break, later recKey criteria are ignored.
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigDecimal.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }
        
        super.local = false;
        // Values land in feedBackParameters in placeholder order. The default ordering by lineNo
        // keeps lines in sequence.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(PurpbchgItem.class, null, 
                new CriteriaItem[] {(masRecKeyCriteriaItem)}, feedBackParameters) + 
                (super.getOrderItems().length ==0?  SQLUtility.toOrderBy(new String[] {LINE_NO}, new boolean[0])
                : SQLUtility.toOrderBy(super.getOrderItems()));
        
        // toArray copies the values before clear, so the stored parameters survive the clear.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

}
