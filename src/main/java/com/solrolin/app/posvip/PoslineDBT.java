/*
 * Loads the Posline rows of one VIP. Only the first vipId criterion is applied, anything else in
 * the block's criteria is ignored, and rows are ordered by recKey unless order items are given.
 */
package com.solrolin.app.posvip;

import com.bririren.beans.Posline;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class PoslineDBT extends DatabaseBufferingThread {

    private static final String VIP_ID = "vipId";
    private static final String REC_KEY = "recKey";

    @Override
    public void setup() {
        List<Object> parameters;
        parameters = new ArrayList<Object>();

        // Without a vipId criterion, NEVER_TRUE makes the query return no lines.
        CriteriaItem itemToUse = CriteriaItem.NEVER_TRUE;

        for (CriteriaItem item : super.getCriteriaItems()) {
            if (VIP_ID.equals(item.getFieldName())) {
                itemToUse = item;
                break;
            }
        }
        // The query is marked non-local before the SQL is built.
        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(Posline.class, null, new CriteriaItem[]{itemToUse}, parameters);

        // The block's own order items replace the default recKey ordering when any are present.
        super.preparedStatementSQL += (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[0])
                : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = parameters.toArray();
        parameters.clear();
    }

    public PoslineDBT(Block source) {
        super(source);
    }
}
