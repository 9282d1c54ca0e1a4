/*
 * Builds the query for the reference rows of one header. setup looks through the incoming criteria
 * for the first one on recKey and turns its value into a masRecKey = value filter on Assetdelref.
 * If no such criterion arrives, the filter stays CriteriaItem.NEVER_TRUE. By default rows are
 * ordered by lineNo and then recKey.
 */
package com.solrolin.app.assetdel;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Assetdelref;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class AssetdelrefDBT extends DatabaseBufferingThread{

    public void setup() {
        final List<Object> feedBackParameters = new ArrayList<Object>();
        
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        // Only the first recKey criterion counts, and the loop stops at it. Its value is reused as
        // the master key, typed as BigInteger.
        for(CriteriaItem criteriaItem : super.getCriteriaItems()){
            if (REC_KEY.equals(criteriaItem.getFieldName())){
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }
        
        super.local = false;
        // The filter is a single item, so feedBackParameters ends up holding the one masRecKey
        // value, or whatever NEVER_TRUE contributes.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(Assetdelref.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, feedBackParameters) + (super.getOrderItems().length == 0? SQLUtility.toOrderBy(new String[]{LINE_NO, REC_KEY}, new boolean[0]): SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
    
    private static final Log LOG = LogFactory.getLog(AssetdelrefDBT.class);
    /**
     * These are entity field names. recKey is matched against incoming criteria, and lineNo plus
     * recKey form the default sort.
     */
    private static final String REC_KEY = "recKey" , LINE_NO = "lineNo", MAS_REC_KEY = "masRecKey";
    
    public AssetdelrefDBT(Block block) {
        super(block);
    }
    
        
}
