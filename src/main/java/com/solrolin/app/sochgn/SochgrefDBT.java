package com.solrolin.app.sochgn;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Sochgref;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Loads reference rows for one master record by turning the master's recKey criterion into a
 * masRecKey filter.
 */
public class SochgrefDBT extends DatabaseBufferingThread {
    
    /**
     * Builds the statement and its parameters from the block's criteria. Only a recKey criterion
     * is read, and every other criterion is left out of the query.
     */
    public void setup() {
        final List<Object> feedBackParameters = new ArrayList<Object>();
        // If no recKey criterion is present, NEVER_TRUE stays in place so the query selects no
        // rows instead of every reference.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                // The master's recKey value becomes an equality test on masRecKey, typed as
                // BigInteger.
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                // Only the first recKey criterion is used.
                break;
            }
        }
        super.local = false;
        // Default order is recKey, the order the rows were saved in, since the bean has no
        // line number.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(Sochgref.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, feedBackParameters) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
        // The values gathered in feedBackParameters while the SQL was built become the statement's
        // parameters, in the same order.
        super.preparedStatementParameters = feedBackParameters.toArray();
        // toArray has already copied the values out, so clearing the list leaves the parameters
        // intact.
        feedBackParameters.clear();
    }
    
    public SochgrefDBT(Block block) {
        super(block);
    }
    private static final Log LOG = LogFactory.getLog(SochgrefDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";
}
