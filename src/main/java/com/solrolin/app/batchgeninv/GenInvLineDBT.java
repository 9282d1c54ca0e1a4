/*
 * Loads the lines of one GenInv header. setup turns the block's recKey criterion into a masRecKey
 * equality filter on GenInvLine and builds the prepared SQL with its bind parameters. It stores
 * both in the inherited fields for DatabaseBufferingThread to run.
 */
package com.solrolin.app.batchgeninv;

import com.bririren.beans.GenInvLine;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class GenInvLineDBT extends DatabaseBufferingThread {
    private static final String LINE_NO = "lineNo";
    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";

    @SuppressWarnings("unchecked")
    public void setup() {
        final List<Object> feedBackParameters = new ArrayList<Object>();
        // Used as the only criterion when no recKey criterion is present; when there are several,
        // only the first recKey item is copied.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (final CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }
        super.local = false;
        // Without explicit order items, lines are ordered by lineNo and then by recKey.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(GenInvLine.class, null, new CriteriaItem[] {masRecKeyCriteriaItem}, feedBackParameters) + (
                0 == super.getOrderItems().length
                ? SQLUtility.toOrderBy(new String[] {LINE_NO, REC_KEY}, new boolean[0])
                : SQLUtility.toOrderBy(super.getOrderItems())
        );
        // toSQLWithAnds appends the bind values to feedBackParameters; they are copied out as an
        // array before the list is cleared.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    public GenInvLineDBT(Block block) {
        super(block);
    }
    
}
