/*
 * Builds the prepared query for tax-invoice line rows of a single document. setup takes the value
 * of a docId criterion from the block's criteria, turns it into one equality filter, and stores
 * the SQL and its bound parameters on the inherited fields.
 */
package com.solrolin.app.pos;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.PosTaxinvLine;

import java.math.BigDecimal;
import java.util.ArrayList;

public class PosTaxinvLineDBT extends DatabaseBufferingThread {

    public void setup() {
        String sql;
        ArrayList preparedStatementParameterArrayList = new ArrayList();
        // Without a docId criterion this NEVER_TRUE constant is the filter passed to the SQL
        // builder.
        CriteriaItem docIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (DOC_ID.equals(criteriaItem.getFieldName())) {
                // Only the matched value is copied: the keyword becomes "=" and the type
                // BigDecimal, and the first docId criterion wins.
                docIdCriteriaItem = new CriteriaItem(DOC_ID, BigDecimal.class);
                docIdCriteriaItem.setKeyWord("=");
                docIdCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }
        super.local = false;
        // Caller order items replace the default ascending recKey order rather than adding to it.
        sql = SQLUtility.toSQLWithAnds(PosTaxinvLine.class, (String) null, new CriteriaItem[]{docIdCriteriaItem}, preparedStatementParameterArrayList) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[]{true}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementSQL = sql;
        // ArrayList.toArray returns a new array, so clearing the list afterwards leaves these
        // parameters intact.
        super.preparedStatementParameters = preparedStatementParameterArrayList.toArray();
        // cleanup
        preparedStatementParameterArrayList.clear();
    }

    public PosTaxinvLineDBT(Block block) {
        super(block);
    }
    private static final String DOC_ID = "docId";
    private static final String REC_KEY = "recKey";
}
