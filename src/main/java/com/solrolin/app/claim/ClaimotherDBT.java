/*
 * Loads the Claimother rows tied to one parent record. The value of the block's recKey criterion
 * becomes a masRecKey equality, and the query is the only criterion in the generated SQL. The
 * default order is lineNo then recKey, and the result goes into the inherited statement fields.
 */
package com.solrolin.app.claim;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Claimother;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ClaimotherDBT extends DatabaseBufferingThread {
    
    private static final Log LOG = LogFactory
            .getLog(ClaimotherDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String LINE_NO = "lineNo";
    
    public ClaimotherDBT(Block block) {
        super(block);
    }
    
    public void setup() {
        List<Object> feedBackParameters = new ArrayList();
        // Falls back to CriteriaItem.NEVER_TRUE when the block has no recKey criterion, so the
        // query is not run without a key filter.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            String fieldName = criteriaItem.getFieldName();
            // The first recKey criterion is used and the loop stops. Its value becomes the
            // masRecKey match, typed as BigInteger, for example recKey = 1001 gives masRecKey =
            // 1001.
            if (REC_KEY.equals(fieldName)) {
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }
        super.local = false;
        // When the block gives no order, rows sort by lineNo with recKey breaking ties between
        // equal line numbers.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(Claimother.class
                , null
                , new CriteriaItem[]{
                    masRecKeyCriteriaItem}
        , feedBackParameters) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{LINE_NO, REC_KEY}) : SQLUtility.toOrderBy(super.getOrderItems()));
        // The values collected while building the SQL become the statement parameters before the
        // list is cleared.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
}
