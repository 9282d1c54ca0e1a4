/*
 * Builds the UserRight query from only two of the block's criteria: the items on appCode and
 * priId. Any other criteria are dropped. Both criteria are always joined with AND, and a field
 * with no criterion falls back to CriteriaItem.NEVER_TRUE. The statement and its parameters go to
 * the parent class, ordered by roleId, locId and userId unless the block gives its own order.
 */
package com.solrolin.app.appprioverview;

import com.bririren.beans.UserRight;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides functionality to Block, which is linked to UserRight.
 *
 */
public class UserRightDBT extends DatabaseBufferingThread {

    private static final String APP_CODE = "appCode";
    private static final String PRI_ID = "priId";

    @Override
    public void setup() {
        final List<Object> feedBackParameters = new ArrayList<>();
        // Both slots start at CriteriaItem.NEVER_TRUE, so the array passed to toSQLWithAnds never
        // holds null even when a criterion is absent.
        CriteriaItem appCodeCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem priIdCriteriaItem = CriteriaItem.NEVER_TRUE;

        // If two items name the same field, the later one overwrites the earlier, so only the last
        // is used.
        for (final CriteriaItem ci : super.getCriteriaItems()) {
            if (APP_CODE.equals(ci.getFieldName())) {
                appCodeCriteriaItem = ci;
            } else if (PRI_ID.equals(ci.getFieldName())) {
                priIdCriteriaItem = ci;
            }
        }

        super.local = false;
        // The array always has exactly two entries, appCode first and priId second.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(
                UserRight.class,
                null,
                new CriteriaItem[]{
                    appCodeCriteriaItem,
                    priIdCriteriaItem
                },
                feedBackParameters)
                + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{"roleId", "locId", "userId"}, new boolean[]{true, true, true})
                : SQLUtility.toOrderBy(super.getOrderItems()));
        // The parameters come from the builder in the same order as the criteria array.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    /**
     * Initialize the instance with individualy-related block.
     */
    public UserRightDBT(final Block block) {
        super(block);
    }
}
