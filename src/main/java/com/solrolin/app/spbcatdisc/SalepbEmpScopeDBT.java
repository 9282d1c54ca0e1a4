/*
 * Builds the prepared query for the SalepbEmpScope rows of one master record. setup converts the
 * block's recKey criterion into masRecKey = value and has SQLUtility produce statement text and
 * bound parameters from it. Rows are ordered by empId unless the block gives its own order items.
 */
package com.solrolin.app.spbcatdisc;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.SalepbEmpScope;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SalepbEmpScopeDBT extends DatabaseBufferingThread {
    public SalepbEmpScopeDBT(Block block) {
        super(block);
    }
    @Override
    public void setup() {
        List<Object> params = new ArrayList<Object>();
        // Without a recKey criterion, the NEVER_TRUE item is rendered instead of a key match.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                // The master's recKey is matched against masRecKey with = as a BigDecimal; the
                // first recKey criterion wins.
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigDecimal.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }
        
        preparedStatementSQL = SQLUtility.toSQLWithAnds(SalepbEmpScope.class, null,
            new CriteriaItem[]{masRecKeyCriteriaItem},
            params);
        preparedStatementSQL +=
            getOrderItems().length == 0 ?
            SQLUtility.toOrderBy(new String[]{EMP_ID}, new boolean[]{}) :                                              
            SQLUtility.toOrderBy(getOrderItems());        
        
        // Values appended to params during rendering are copied into the inherited array, then the
        // list is cleared.
        preparedStatementParameters = params.toArray();
        params.clear();
    }
    private static final Log LOG = LogFactory.getLog(SalepbEmpScopeDBT.class);
    private static final String REC_KEY="recKey";
    private static final String MAS_REC_KEY ="masRecKey";
    private static final String EMP_ID ="empId";
}
