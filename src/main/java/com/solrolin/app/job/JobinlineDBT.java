/*
 * Builds the query for the Jobinline lines of one parent record: setup turns the first criterion
 * on recKey into an equality criterion on masRecKey, renders it as SQL with bound parameters, and
 * orders by lineNo then recKey unless the block supplies order items.
 */
package com.solrolin.app.job;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Jobinline;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class JobinlineDBT extends DatabaseBufferingThread {
    
    public void setup() {
        final List<Object> feedBackParameters = new ArrayList<Object>();
        // This stays CriteriaItem.NEVER_TRUE when no criterion names recKey, and that item is then
        // the query's only criterion.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                // Only the first recKey criterion is used: a parent recKey of 1001 becomes
                // masRecKey = 1001 on the lines.
                break;
            }
        }
        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(Jobinline.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, feedBackParameters) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{LINE_NO, REC_KEY}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        // toArray has already copied the values into a new array, so clearing the list leaves
        // preparedStatementParameters intact.
        feedBackParameters.clear();
    }
    
    public JobinlineDBT(Block block) {
        super(block);
    }
    private static final Log LOG = LogFactory.getLog(JobinlineDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String LINE_NO = "lineNo";
    private static final String MAS_REC_KEY = "masRecKey";
}
