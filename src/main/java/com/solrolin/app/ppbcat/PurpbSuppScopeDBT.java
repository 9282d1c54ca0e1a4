/*
 * Loads the supplier scope rows of one price book master, filtering by masRecKey equal to the
 * master's recKey and ignoring all other criteria. It follows the same steps as PurpbCatItemDBT
 * but sorts by suppId by default.
 */
package com.solrolin.app.ppbcat;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.PurpbSuppScope;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PurpbSuppScopeDBT extends DatabaseBufferingThread {
    public PurpbSuppScopeDBT(Block block) {
        super(block);
    }
    @Override
    public void setup() {
        List<Object> params = new ArrayList<Object>();
        // With no recKey criterion, this NEVER_TRUE item is what reaches the query.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : getCriteriaItems()) {
            // Only the first recKey criterion counts, because the loop stops there, and its
            // keyword is replaced by =. For example, recKey 1001 becomes masRecKey = 1001.
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigDecimal.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }
        
        // The built item is the sole criterion, so user criteria on supplier fields do not narrow
        // the rows.
        preparedStatementSQL = SQLUtility.toSQLWithAnds(PurpbSuppScope.class, null,
            new CriteriaItem[]{masRecKeyCriteriaItem},
            params);
        // With no order items, rows are sorted by suppId.
        preparedStatementSQL +=
            getOrderItems().length == 0 ?
            SQLUtility.toOrderBy(new String[]{SUPP_ID}, new boolean[]{}) :                                              
            SQLUtility.toOrderBy(getOrderItems());        
        
        // The array is a copy, so clearing params afterwards does not empty it.
        preparedStatementParameters = params.toArray();
        params.clear();
    }
    private static final Log LOG = LogFactory.getLog(PurpbSuppScopeDBT.class);
    private static final String REC_KEY="recKey";
    private static final String MAS_REC_KEY ="masRecKey";
    private static final String SUPP_ID ="suppId";
}
