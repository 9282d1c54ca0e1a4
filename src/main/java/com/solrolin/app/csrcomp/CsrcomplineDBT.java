/*
 * Builds the prepared query that loads Csrcompline rows for one master record. The recKey
 * criterion handed to the block becomes a masRecKey equality, and rows are ordered by lineNo
 * unless the block supplies its own order items. setup() only fills the inherited SQL and
 * parameter fields and runs no query itself.
 */
package com.solrolin.app.csrcomp;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Csrcompline;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CsrcomplineDBT extends DatabaseBufferingThread {

    /**
     * Logger instance
     */
    private static final Log LOG = LogFactory.getLog(CsrcomplineDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String LINE_NO = "lineNo";

    public CsrcomplineDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        List<Object> preparedStatementParameterList = new ArrayList<Object>();
        // Kept as is when no criterion is named recKey, so the query is then built from NEVER_TRUE
        // instead of a master key.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem ci : super.getCriteriaItems()) {
            if (REC_KEY.equals(ci.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigDecimal.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(ci.getValue());
                // Only the first recKey criterion counts; a value of 1001, for example, becomes
                // masRecKey = 1001.
                break;
            }
        }
        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(Csrcompline.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, preparedStatementParameterList);
        super.preparedStatementSQL += super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{LINE_NO}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems());
        super.preparedStatementParameters = preparedStatementParameterList.toArray();
        preparedStatementParameterList.clear();
    }
}
