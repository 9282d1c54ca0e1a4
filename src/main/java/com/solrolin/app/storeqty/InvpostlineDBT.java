/*
 * Builds the prepared query that reads Invpostline rows for one store, stock item and cutoff date.
 * From the block's criteria it keeps only the storeId, stkId and docDate items, and turns the date
 * into an upper bound. It joins them with two fixed filters, TRUE_FLG = 'Y' and STATUS_FLG = 'E'.
 * It sorts by recKey unless the block supplies its own order items. The bound values collected
 * along the way become the statement parameters.
 */
package com.solrolin.app.storeqty;

import com.bririren.beans.Invpostline;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class InvpostlineDBT extends DatabaseBufferingThread {

    private static final String PROPERTY_STORE_ID = "storeId";
    private static final String PROPERTY_STK_ID = "stkId";
    private static final String PROPERTY_DOC_DATE = "docDate";
    private static final String REC_KEY = "recKey";

    @Override
    public void setup() {
        final List<Object> feedBackParameters = new ArrayList<Object>();
        // Each of the three stays CriteriaItem.NEVER_TRUE unless a criterion with its field name
        // is found, so the preloaded clause always has exactly three terms.
        CriteriaItem storeIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem stkIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem docDateCriteriaItem = CriteriaItem.NEVER_TRUE;

        // Criteria with any other field name are ignored, and if a field name appears twice the
        // later item wins.
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (PROPERTY_STORE_ID.equals(criteriaItem.getFieldName())) {
                storeIdCriteriaItem = criteriaItem;
            } else if (PROPERTY_STK_ID.equals(criteriaItem.getFieldName())) {
                stkIdCriteriaItem = criteriaItem;
            } else if (PROPERTY_DOC_DATE.equals(criteriaItem.getFieldName())) {
                // include all postings up to and including the given document date
                docDateCriteriaItem = new CriteriaItem(PROPERTY_DOC_DATE, Date.class);
                docDateCriteriaItem.setKeyWord("<=");
                // Only the caller's value is kept and its keyword is replaced, so a docDate
                // criterion always becomes docDate <= value.
                docDateCriteriaItem.setValue(criteriaItem.getValue());
            }
        }

        final String preloadedClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{storeIdCriteriaItem, stkIdCriteriaItem, docDateCriteriaItem}, feedBackParameters);
        final List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
        final CriteriaItem trueFlgCriteriaItem = new CriteriaItem("TRUE_FLG = 'Y'");
        criteriaItems.add(trueFlgCriteriaItem);
        final CriteriaItem statusFlgCriterialItem = new CriteriaItem("STATUS_FLG = 'E'");
        criteriaItems.add(statusFlgCriterialItem);
        final CriteriaItem[] criteriaItemsArray = criteriaItems.toArray(new CriteriaItem[]{});
        final String mandatoryClause = SQLUtility.toClauseWithAnds(criteriaItemsArray, feedBackParameters);
        criteriaItems.clear();
        Arrays.fill(criteriaItemsArray, null);
        // The fixed flag filters come first and the preloaded store, stock and date terms follow,
        // all joined with AND.
        final String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});

        super.local = false;
        // With no order items the result is ordered by recKey alone, passing an empty direction
        // array.
        super.preparedStatementSQL = (SQLUtility.toSQL(Invpostline.class, null, combinedClause)) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    /**
     * Creates a new instance of InvpostlineDBT
     *
     * @param block <code>Block</code>
     */
    public InvpostlineDBT(final Block block) {
        super(block);
    }
}
