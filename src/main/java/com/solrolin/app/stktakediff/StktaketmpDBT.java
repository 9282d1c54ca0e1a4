package com.solrolin.app.stktakediff;

import com.bririren.beans.Stktaketmp;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Loads the counted rows behind the selected difference row: its criteria are the properties of
 * that row, and only its take plan, organisation, store, stock and attribute values are kept.
 */
public class StktaketmpDBT extends DatabaseBufferingThread {

    public StktaketmpDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        // Without the take plan of the selected row no counted row matches.
        CriteriaItem takeIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (PROPERTY_TAKE_ID.equals(criteriaItem.getFieldName())) {
                // The incoming take id item is kept as it is, keyword and value included. If
                // several arrive, the last one wins.
                takeIdCriteriaItem = criteriaItem;
            } else if (MASTER_PROPERTIES.contains(criteriaItem.getFieldName()) && criteriaItem.getValue() != null) {
                criteriaItems.add(criteriaItem);
            }
        }
        // The take id item goes first, ahead of the other filters, which keep their incoming
        // order.
        criteriaItems.add(0, takeIdCriteriaItem);
        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(Stktaketmp.class, null, criteriaItems.toArray(new CriteriaItem[0]), feedBackParameters)
                + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[]{true})
                : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        // toArray has already copied the parameters, so clearing the list leaves them in place.
        feedBackParameters.clear();
    }
    private static final String REC_KEY = "recKey";
    private static final String PROPERTY_TAKE_ID = "takeId";
    private static final List<String> MASTER_PROPERTIES = Arrays.asList("orgId", "storeId", "stkId", "stkattr1", "stkattr2", "stkattr3", "stkattr4", "stkattr5");
}
