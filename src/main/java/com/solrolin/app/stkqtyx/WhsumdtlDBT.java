/*
 * Builds the prepared-statement SQL and its parameters for loading Whsumdtl rows of one stock
 * item, before the parent DatabaseBufferingThread runs the query. setup reads the criteria items
 * and turns them into three conditions: stock id equality, optional attribute filters, and nonzero
 * stock quantity. SQLUtility joins these conditions with AND and collects the bound values. An
 * ORDER BY clause is then appended, warehouse then bin unless the block supplies its own order
 * items. The results go into the inherited preparedStatementSQL and preparedStatementParameters
 * fields, and the inherited local flag is set to false.
 */
package com.solrolin.app.stkqtyx;

import com.bririren.beans.Whsumdtl;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class WhsumdtlDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(WhsumdtlDBT.class);

    private static final String PROPERTY_STK_ID          = "stkId";
    private static final String PROPERTY_STKATTR1        = "stkattr1";
    private static final String PROPERTY_STKATTR2        = "stkattr2";
    private static final String PROPERTY_STKATTR3        = "stkattr3";
    private static final String PROPERTY_STKATTR4        = "stkattr4";
    private static final String PROPERTY_STKATTR5        = "stkattr5";
    private static final String PROPERTY_STK_QTY         = "stkQty";
    private static final String PROPERTY_WH_ID           = "whId";
    private static final String PROPERTY_WHBIN_ID        = "whbinId";

    private static final String WILDCARD = "%";
    public static final String ASTERIST_MARK = "*";
    public static final String EMPTY = "";
    public WhsumdtlDBT(Block block) {
        super(block);
    }


    /**
     * Reads criteria and writes the inherited statement fields, so it must finish before the
     * parent executes the query.
     */
    public void setup() {
        String stkattr1 = null;
        String stkattr2 = null;
        String stkattr3 = null;
        String stkattr4 = null;
        String stkattr5 = null;

        List<Object> feedBackParameters = new ArrayList<Object>();

        // Starts as CriteriaItem.NEVER_TRUE and is replaced only when a stkId criterion is
        // present.
        CriteriaItem pickStkIdItem = CriteriaItem.NEVER_TRUE;

        CriteriaItem[] criteriaItems = super.getCriteriaItems();
        for (CriteriaItem criteriaItem : criteriaItems) {
            if (PROPERTY_STK_ID.equals(criteriaItem.getFieldName())) {
                // A new item is built with an explicit "=" keyword; only the value is taken from
                // the incoming criterion, whatever keyword it carried.
                pickStkIdItem = new CriteriaItem(PROPERTY_STK_ID, String.class);
                pickStkIdItem.setKeyWord("=");
                pickStkIdItem.setValue(criteriaItem.getValue());
            } else if (PROPERTY_STKATTR1.equals(criteriaItem.getFieldName())) {
                stkattr1 = (String) criteriaItem.getValue();
            } else if (PROPERTY_STKATTR2.equals(criteriaItem.getFieldName())) {
                stkattr2 = (String) criteriaItem.getValue();
            } else if (PROPERTY_STKATTR3.equals(criteriaItem.getFieldName())) {
                stkattr3 = (String) criteriaItem.getValue();
            } else if (PROPERTY_STKATTR4.equals(criteriaItem.getFieldName())) {
                stkattr4 = (String) criteriaItem.getValue();
            } else if (PROPERTY_STKATTR5.equals(criteriaItem.getFieldName())) {
                stkattr5 = (String) criteriaItem.getValue();
            }
        } // for
        // Each attribute that is non-null, non-empty and not "%" or "*" adds " AND STKATTRn =
        // 'value'" with single quotes doubled. The leading " AND " is stripped afterwards, so
        // attributes 1 and 3 set to A and B give "STKATTR1 = 'A' AND STKATTR3 = 'B'".
        StringBuilder stkattrSB = new StringBuilder();
        if ((stkattr1 != null) && !EMPTY.equals(stkattr1) && !WILDCARD.equals(stkattr1) && !ASTERIST_MARK.equals(stkattr1)) {
            stkattrSB.append(" AND STKATTR1 = '").append(stkattr1.replace("'", "''")).append("'");
        }
        if ((stkattr2 != null) && !EMPTY.equals(stkattr2) && !WILDCARD.equals(stkattr2) && !ASTERIST_MARK.equals(stkattr2)) {
            stkattrSB.append(" AND STKATTR2 = '").append(stkattr2.replace("'", "''")).append("'");
        }
        if ((stkattr3 != null) && !EMPTY.equals(stkattr3) && !WILDCARD.equals(stkattr3) && !ASTERIST_MARK.equals(stkattr3)) {
            stkattrSB.append(" AND STKATTR3 = '").append(stkattr3.replace("'", "''")).append("'");
        }
        if ((stkattr4 != null) && !EMPTY.equals(stkattr4) && !WILDCARD.equals(stkattr4) && !ASTERIST_MARK.equals(stkattr4)) {
            stkattrSB.append(" AND STKATTR4 = '").append(stkattr4.replace("'", "''")).append("'");
        }
        if ((stkattr5 != null) && !EMPTY.equals(stkattr5) && !WILDCARD.equals(stkattr5) && !ASTERIST_MARK.equals(stkattr5)) {
            stkattrSB.append(" AND STKATTR5 = '").append(stkattr5.replace("'", "''")).append("'");
        }
        // Raw SQL condition; "1=1" when no attribute filter applies
        CriteriaItem stkattrItem = new CriteriaItem(stkattrSB.length()==0?"1=1":stkattrSB.toString().replaceFirst(" AND ", ""));

        // Excludes rows whose stkQty is zero.
        CriteriaItem qtyItem = new CriteriaItem(PROPERTY_STK_QTY, java.math.BigDecimal.class);
        qtyItem.setKeyWord("<>");
        qtyItem.setValue(BigDecimal.ZERO);

        super.local = false;
        StringBuilder sb = new StringBuilder();
        // The raw-SQL attribute item is passed alongside the field items. feedBackParameters is
        // the same list later turned into preparedStatementParameters, so it must be read only
        // after this call.
        sb.append(SQLUtility.toSQLWithAnds(Whsumdtl.class, null, new CriteriaItem[] { pickStkIdItem, stkattrItem, qtyItem }, feedBackParameters));

        if (super.getOrderItems().length == 0) {
            // With no order items from the block, rows are sorted by warehouse id and then bin id.
            sb.append(SQLUtility.toOrderBy(new String[] { PROPERTY_WH_ID , PROPERTY_WHBIN_ID }, new boolean[] { true }));
        } else {
            sb.append(SQLUtility.toOrderBy(super.getOrderItems()));
        }

        super.preparedStatementSQL = sb.toString();

        // Converted after the SQL is built, so the parameter order follows the placeholders
        // produced above.
        super.preparedStatementParameters = feedBackParameters.toArray();

        feedBackParameters.clear();
        feedBackParameters = null;
    }
}
