package com.solrolin.app.storedtl;

import com.bririren.beans.Storedtl;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Loads stock movement rows. Under STOREDTL the user's criteria are joined with AND to the
 * mandatory criteria of STOREDTL; as the sub-block of another enquiry (STOREASAT) the criteria are
 * the properties of the selected master row, and only its stock, organisation, store and attribute
 * values are kept.
 */
public class StoredtlDBT extends DatabaseBufferingThread {

    public StoredtlDBT(Block block) {
        super(block);
    }

    /**
     * The clause has two forms. It uses the STOREDTL criteria when that context is present, and
     * the master row's properties otherwise.
     */
    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        STOREDTL storedtl = getStoredtl();
        String clause;
        if (storedtl != null) {
            List<CriteriaItem> mandatoryCriteriaItems = storedtl.getMandatoryCriteriaItems();
            // The mandatory clause is converted first, so its parameters come first too.
            String mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            // The clause and its parameters are already built, so clearing the list affects
            // neither.
            mandatoryCriteriaItems.clear();
            String criteriaClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
            // The mandatory clause comes first, matching the order of the parameters already
            // collected.
            clause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, criteriaClause});
        } else {
            // Without a stock id of the master row no line matches.
            CriteriaItem stkIdCriteriaItem = CriteriaItem.NEVER_TRUE;
            List<CriteriaItem> masterCriteriaItems = new ArrayList<CriteriaItem>();
            // If stkId appears more than once, the last item wins. Items with other names, or with
            // a null value, are dropped.
            for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
                if (PROPERTY_STK_ID.equals(criteriaItem.getFieldName())) {
                    stkIdCriteriaItem = criteriaItem;
                } else if (MASTER_PROPERTIES.contains(criteriaItem.getFieldName()) && criteriaItem.getValue() != null) {
                    masterCriteriaItems.add(criteriaItem);
                }
            }
            // Put at index 0 so the stock id's parameter leads the list, ahead of the other master
            // values.
            masterCriteriaItems.add(0, stkIdCriteriaItem);
            clause = SQLUtility.toClauseWithAnds(masterCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
        }
        super.local = false;
        // When the user has picked no order, rows come back by ascending recKey.
        super.preparedStatementSQL = SQLUtility.toSQL(Storedtl.class, null, clause)
                + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[]{true})
                : SQLUtility.toOrderBy(super.getOrderItems()));
        // The array is taken before the list is cleared, so the clear does not empty the
        // statement's parameters.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    /**
     * Returns the first STOREDTL among the value contexts, or null when none is registered.
     */
    private STOREDTL getStoredtl() {
        for (ValueContext valueContext : super.getValueContexts()) {
            if (valueContext instanceof STOREDTL) {
                return (STOREDTL) valueContext;
            }
        }
        return null;
    }
    private static final String REC_KEY = "recKey";
    private static final String PROPERTY_STK_ID = "stkId";
    private static final List<String> MASTER_PROPERTIES = Arrays.asList("orgId", "storeId", "stkattr1", "stkattr2", "stkattr3", "stkattr4", "stkattr5");
}
