/*
 * In setup, builds the query on StkmasRet from a single exact match on the enquired stock id,
 * ignoring every other criterion of the block. SQLUtility builds the SQL and gathers the
 * condition's values into a list that becomes the statement parameters; rows are sorted by
 * stkRetId unless the block gives its own order items.
 */
package com.solrolin.app.stkqtyx;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.StkmasRet;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the related stocks of the enquired stock. The stock id of the enquiry is required (without it no row matches); nothing else narrows it.
 */
public class StkmasRetDBT extends DatabaseBufferingThread {

    public StkmasRetDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        // Replaced only by a non-blank stock id; among several stkId items, the last non-blank one
        // is used.
        CriteriaItem stkIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            final Object value = criteriaItem.getValue();
            if (PROPERTY_STK_ID.equals(criteriaItem.getFieldName())) {
                if (value != null && value.toString().length() != 0) {
                    // The user's keyword is dropped and "=" is set, so the stock id is always
                    // matched exactly.
                    stkIdCriteriaItem = new CriteriaItem(PROPERTY_STK_ID, String.class);
                    stkIdCriteriaItem.setKeyWord("=");
                    stkIdCriteriaItem.setValue(value);
                }
            }
        }
        // The list is empty before this, so the stock id is the one and only condition.
        criteriaItems.add(0, stkIdCriteriaItem);
        super.local = false;
        // stkRetId ascending is the fallback sort; any order items from the block replace it
        // completely.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(StkmasRet.class, null, criteriaItems.toArray(new CriteriaItem[0]), feedBackParameters)
                + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{"stkRetId"}, new boolean[]{true})
                : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        // toArray made a separate array above, so this clear leaves the statement parameters
        // unchanged.
        feedBackParameters.clear();
    }

    private static final String PROPERTY_STK_ID = "stkId";
}
