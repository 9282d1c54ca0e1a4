/*
 * In setup, turns the block's criteria into a query on InvStoreAttr: a non-blank stock id becomes
 * the leading equality condition, each concrete store or attribute value adds another equality
 * condition, and criteria on any other field are dropped. SQLUtility builds the SQL from those
 * fresh items and collects their values into a list, which becomes the statement's parameters. The
 * default sort is by store.
 */
package com.solrolin.app.stkqtyx;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.InvStoreAttr;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Loads the stock quantities by store and attribute of the enquired stock. The stock id of the enquiry is required (without it no row matches); a store and the attributes narrow it.
 */
public class InvStoreAttrDBT extends DatabaseBufferingThread {

    public InvStoreAttrDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        // Replaced only by a non-blank stock id; if several stkId items arrive, the last non-blank
        // one wins and a later blank one does not undo it.
        CriteriaItem stkIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            final Object value = criteriaItem.getValue();
            if (PROPERTY_STK_ID.equals(criteriaItem.getFieldName())) {
                // The test uses toString without trimming, so a value of one space is not blank
                // and becomes a real condition.
                if (value != null && value.toString().length() != 0) {
                    stkIdCriteriaItem = new CriteriaItem(PROPERTY_STK_ID, String.class);
                    stkIdCriteriaItem.setKeyWord("=");
                    stkIdCriteriaItem.setValue(value);
                }
            } else if (FILTERING_PROPERTIES.contains(criteriaItem.getFieldName())
                    && value != null && value.toString().length() != 0 && !WILDCARD.equals(value) && !ASTERISK.equals(value)) {
                // A blank, "%" or "*" value means any value, so it adds no filter.
                CriteriaItem filteringCriteriaItem = new CriteriaItem(criteriaItem.getFieldName(), String.class);
                // A new item with "=" is built instead of reusing the incoming one, so whatever
                // keyword the user chose (for example a range or a pattern) is replaced by an
                // exact match.
                filteringCriteriaItem.setKeyWord("=");
                filteringCriteriaItem.setValue(value);
                criteriaItems.add(filteringCriteriaItem);
            }
        }
        // Inserted at index 0 after the loop, so the stock id condition and its parameter lead
        // whatever the criteria order; criteria storeId=S1 then stkId=A100 give the items stkId,
        // storeId.
        criteriaItems.add(0, stkIdCriteriaItem);
        super.local = false;
        // Sorted by storeId unless the block supplies order items, which then replace that default
        // entirely.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(InvStoreAttr.class, null, criteriaItems.toArray(new CriteriaItem[0]), feedBackParameters)
                + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{"storeId"}, new boolean[]{true})
                : SQLUtility.toOrderBy(super.getOrderItems()));
        // toArray gives a separate array, so clearing the list next leaves the parameters intact.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    private static final String PROPERTY_STK_ID = "stkId";
    private static final String WILDCARD = "%";
    private static final String ASTERISK = "*";
    /**
     * Only these six fields can narrow the query; e.g. stkattr1 = "RED" adds a condition, while
     * stkattr2 = "*" adds none.
     */
    private static final List<String> FILTERING_PROPERTIES = Arrays.asList("storeId", "stkattr1", "stkattr2", "stkattr3", "stkattr4", "stkattr5");
}
