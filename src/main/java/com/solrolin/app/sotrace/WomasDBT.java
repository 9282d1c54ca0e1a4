/*
 * Builds the query for Womas rows tied to a selected line. The where clause is (SRC_REC_KEY IS
 * NULL AND the stkId criterion AND statusFlg IN E, F) OR (srcItemRecKey = the line's lineRecKey
 * AND statusFlg IN E, F), so a row matches either by stock id when SRC_REC_KEY is null or by
 * srcItemRecKey, and in both cases only with status E or F.
 */
package com.solrolin.app.sotrace;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Womas;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class WomasDBT extends DatabaseBufferingThread {

    @Override
    public void setup() {
        final List<Object> params = new ArrayList<Object>();
        final String whereClause;

        // Either criterion, if missing, falls back to CriteriaItem.NEVER_TRUE; the loop does not
        // stop early, so if a field appears twice the last one is used.
        CriteriaItem srcItemRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem stkIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (final CriteriaItem nextCriteriaItem : super.getCriteriaItems()) {
            if (LINE_REC_KEY.equals(nextCriteriaItem.getFieldName())) {
                // The lineRecKey value is carried over to a new BigInteger criterion on
                // srcItemRecKey with an equals test; the original criterion itself is not used.
                srcItemRecKeyCriteriaItem = new CriteriaItem(SRC_ITEM_REC_KEY, BigInteger.class);
                srcItemRecKeyCriteriaItem.setKeyWord("=");
                srcItemRecKeyCriteriaItem.setValue(nextCriteriaItem.getValue());
            } else if (STK_ID.equals(nextCriteriaItem.getFieldName())) {
                stkIdCriteriaItem = nextCriteriaItem;
            }
        }

        // One statusFlg item serves both clauses, so its two values take part in each of them.
        final CriteriaItem statusFlgCriteriaItem = new CriteriaItem("statusFlg", Character.class);
        statusFlgCriteriaItem.setKeyWord(" IN ");
        statusFlgCriteriaItem.addValue(charactorE);
        statusFlgCriteriaItem.addValue(charactorF);

        final CriteriaItem srcRecKeyCriteriaItem = new CriteriaItem("SRC_REC_KEY IS NULL");

        // params collects bind values in build order, stkClause then srcRecKeyClause, which
        // matches the order the clauses are joined below.
        final String stkClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{srcRecKeyCriteriaItem, stkIdCriteriaItem, statusFlgCriteriaItem}, params);
        final String srcRecKeyClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{srcItemRecKeyCriteriaItem, statusFlgCriteriaItem}, params);


        whereClause = SQLUtility.connectClausesWithOrs(new String[]{stkClause, srcRecKeyClause});

        super.local = false;

        // The default order is docDate then docId when the caller gives none.
        super.preparedStatementSQL = SQLUtility.toSQL(Womas.class, null, whereClause) + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{DOC_DATE, DOC_ID}, new boolean[]{false})
                : SQLUtility.toOrderBy(super.getOrderItems()));

        super.preparedStatementParameters = params.toArray();

        params.clear();
    }

    private static final String STK_ID = "stkId";
    private static final String REC_KEY = "recKey";
    private static final String DOC_DATE = "docDate";
    private static final String DOC_ID = "docId";
    private static final String LINE_REC_KEY = "lineRecKey";
    private static final String SRC_ITEM_REC_KEY = "srcItemRecKey";
    private static final Character charactorE = new Character('E');
    private static final Character charactorF = new Character('F');
    
    public WomasDBT(final Block block) {
        super(block);
    }

}
