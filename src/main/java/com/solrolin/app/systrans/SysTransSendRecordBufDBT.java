/*
 * Builds the prepared query for send-record buffer rows, filtered only by the taskKey criterion.
 * Rows are sorted by ascending taskId unless order items are supplied.
 */
package com.solrolin.app.systrans;

import com.bririren.beans.SysTransSendRecordBuf;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class SysTransSendRecordBufDBT extends DatabaseBufferingThread{
    public SysTransSendRecordBufDBT(Block block) {
        super(block);
    }

    public void setup() {
        List<Object> paras = new ArrayList<>();
        // If no criterion names taskKey, the query falls back to NEVER_TRUE instead of dropping
        // the filter.
        CriteriaItem taskKeyItem = CriteriaItem.NEVER_TRUE;
        // Only the first taskKey criterion is used; later ones and all other fields are ignored.
        for (CriteriaItem item: getCriteriaItems()) {
            if ("taskKey".equals(item.getFieldName())) {
                taskKeyItem = item;
                break;
            }
        }
        local = false;
        // paras is filled by the SQL builder, and its values become the statement's parameters.
        // Supplied order items replace the taskId default entirely.
        preparedStatementSQL = SQLUtility.toSQLWithAnds(SysTransSendRecordBuf.class, null, new CriteriaItem[] { taskKeyItem }, paras) +
            (getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[] { "taskId" }, new boolean[] { true }) :
                SQLUtility.toOrderBy(getOrderItems()));
        preparedStatementParameters = paras.toArray();
        // toArray has already copied the values, so clearing the list leaves the parameters
        // intact.
        paras.clear();
    }
}
