/*
 * Builds the parameterised select that loads Ospbchgline rows for one master record when the
 * block's buffering thread is set up. setup scans the block criteria for a recKey item and turns
 * its value into a masRecKey equality filter, so lines are matched by their master's key and not
 * by their own key. If no recKey item is present, the filter stays NEVER_TRUE. If the value is
 * null or negative, setup returns before any statement field is assigned.
 */
package com.solrolin.app.ospbchgn;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Ospbchgline;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class OspbchglineDBT extends DatabaseBufferingThread {
    
    private static final Log LOG = LogFactory.getLog(OspbchglineDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String LINE_NO = "lineNo";
    
    public OspbchglineDBT(Block block) {
        super(block);
    }
    
    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        
        // Without a master record key criterion no lines are selected
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem[] criteriaItems = super.getCriteriaItems();
        
        // Only the first recKey item is used, because the labelled break ends the scan as soon as
        // it is handled.
        searchCrtieriaItemsLoop:
        for (CriteriaItem criteriaItem : criteriaItems) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                
                // The value is cast to BigDecimal here. A value of -1, for example, ends setup
                // with local, the SQL and its parameters left as they were.
                if (criteriaItem.getValue()==null || ((BigDecimal)criteriaItem.getValue()).compareTo(BigDecimal.ZERO)<0) {
                    return;
                }
                break searchCrtieriaItemsLoop;
            }
        }
        
        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(Ospbchgline.class
        , null
        , new CriteriaItem[] {
            masRecKeyCriteriaItem
        }
        , feedBackParameters);
        // Order items supplied by the caller take precedence. When there are none, rows are sorted
        // by lineNo and then by recKey.
        super.preparedStatementSQL += (super.getOrderItems().length == 0 ?
            SQLUtility.toOrderBy(
                new String[] {LINE_NO, REC_KEY}
                , new boolean[0])
            : SQLUtility.toOrderBy(super.getOrderItems()));
        // toArray copies the bind values gathered in feedBackParameters while the SQL was built,
        // so clearing the list afterwards leaves the statement's parameters intact.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
}
