/*
 * Builds the query that this buffering database thread runs to load Invoutrref rows. setup turns a
 * recKey criterion from the block into an equality filter on masRecKey, orders rows by lineNo then
 * recKey unless the block gives its own order, and stores the SQL and its parameters in inherited
 * fields.
 */
package com.solrolin.app.invoutr;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Invoutrref;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class InvoutrrefDBT extends DatabaseBufferingThread {
    private static final Log LOG = LogFactory.getLog(InvoutrrefDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";

    private static final String LINE_NO = "lineNo";


    public InvoutrrefDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<>();
        // Without a recKey criterion the filter stays CriteriaItem.NEVER_TRUE.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        final CriteriaItem[] items = super.getCriteriaItems();
        for(CriteriaItem criteriaItem:items) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {

                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY,BigInteger.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue() );
                // Only the first recKey criterion is used.
                break;
            }
        }
        super.local = false;

        // feedBackParameters is handed to SQLUtility, and whatever it holds afterwards becomes the
        // statement parameters.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(Invoutrref.class, null,
                    new CriteriaItem[]{masRecKeyCriteriaItem}, feedBackParameters);
        super.preparedStatementSQL += (super.getOrderItems().length == 0 ? 
            SQLUtility.toOrderBy( (new String[]{LINE_NO,REC_KEY}), new boolean[]{}) : 
            SQLUtility.toOrderBy(super.getOrderItems()));

        super.preparedStatementParameters = feedBackParameters.toArray();
        // Clearing is harmless because ArrayList.toArray already returned a separate array.
        feedBackParameters.clear();
    }
}
