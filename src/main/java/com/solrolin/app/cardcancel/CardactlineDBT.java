/*
 * Builds, in setup, a prepared SELECT for the Cardactline rows of one master record: the value of
 * the caller's recKey criterion becomes an equality test on masRecKey. The statement text and its
 * bound parameters go into the inherited fields for the buffering thread to run.
 */
package com.solrolin.app.cardcancel;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Cardactline;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CardactlineDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(CardactlineDBT.class);

    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String LINE_NO = "lineNo";

    public CardactlineDBT(Block owner) {
        super(owner);
    }

    @Override
    public void setup() {
        List<Object> parameters = new ArrayList<Object>();
        // 1. Generate criteria id.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        // Only the first recKey criterion is used. Without one, the query keeps
        // CriteriaItem.NEVER_TRUE as its only condition.
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigDecimal.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }
        // 2. Perform setup with the criteria id.
        super.local = false;
        String sql = SQLUtility.toSQLWithAnds(Cardactline.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, parameters);
        // When the caller gives no ordering, rows are sorted by recKey, and an empty direction
        // array is passed for that column.
        sql += super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems());
        super.preparedStatementSQL = sql;
        // toSQLWithAnds appended the parameters in placeholder order, so this array lines up with
        // the ? marks in sql.
        super.preparedStatementParameters = parameters.toArray();
        parameters.clear();
    }
}
