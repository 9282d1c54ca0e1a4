/*
 * Builds the filtered, sorted query that this buffering thread runs against DataprepareShop. setup
 * turns the recKey criterion into a masRecKey equality filter, then stores the SQL, its bind
 * values and local=false in the inherited fields that the base class reads.
 */
package com.solrolin.app.dprocurepr;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.DataprepareShop;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DataprepareShopDBT extends DatabaseBufferingThread{

    private static final Log LOG = LogFactory.getLog(DataprepareShopDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String SHOP_ID    = "shopId";
    
    public DataprepareShopDBT(Block parent) {
        super(parent);
    }
    
    public void setup() {
        final List<Object> feedBackParameters = new ArrayList<Object>();                  
        // Stays NEVER_TRUE when no criterion is named recKey.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;

        // Only the first recKey criterion counts. Its value is copied as-is into a BigDecimal
        // masRecKey "=" test.
        for(CriteriaItem criteriaItem:super.getCriteriaItems()){
            if(REC_KEY.equals(criteriaItem.getFieldName())){
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigDecimal.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }      
        
        super.local = false;
        // toSQLWithAnds appends bind values to feedBackParameters. ORDER BY uses the caller's
        // order items, or shopId when none are set.
        super.preparedStatementSQL = 
                SQLUtility.toSQLWithAnds(
                DataprepareShop.class, 
                null, 
                new CriteriaItem[]{                                
                    masRecKeyCriteriaItem
                }, 
                feedBackParameters)+
                (super.getOrderItems().length==0?
                    SQLUtility.toOrderBy(new String[]{SHOP_ID},new boolean[]{}):
                    SQLUtility.toOrderBy(super.getOrderItems())
                );
        // toArray copies the values first, so clearing the list afterwards leaves the stored
        // parameters intact.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    } 
       
}
