/*
 * Builds the line block's query. It finds the recKey criterion supplied for the selected master
 * record and turns it into masRecKey = ? on Bill3plline. If no recKey criterion is present it
 * falls back to CriteriaItem.NEVER_TRUE. The SQL and bound values are left in the inherited fields
 * for the base class to run.
 */
package com.solrolin.app.bill3pl;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Bill3plline;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class Bill3pllineDBT extends DatabaseBufferingThread {

    public Bill3pllineDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        // Collects the values bound to each ? marker, in the order the SQL utility emits them.
        List<Object> feedBackParameters = new ArrayList<Object>();
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem[] criteriaItems = super.getCriteriaItems();

        // Only the first recKey item is used, and its value is copied as the masRecKey value; for
        // example, recKey 100 gives masRecKey = 100.
        for (CriteriaItem criteriaItem : criteriaItems) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigDecimal.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }
        super.local = false;
        // Only the single master-key item reaches the WHERE clause, so all other criteria are
        // ignored. With no order items, lineNo is the sort column and the direction array is
        // empty.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(Bill3plline.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, feedBackParameters) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{LINE_NO}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
    private static final Log LOG = LogFactory.getLog(Bill3pllineDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String LINE_NO = "lineNo";
}
