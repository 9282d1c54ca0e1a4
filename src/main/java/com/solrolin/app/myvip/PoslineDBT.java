/*
 * Builds the query that loads the Posline rows of one VIP. The block's vipId criterion is copied
 * into a new String equality criterion, and all other criteria are ignored. The SQL text, its bind
 * values and the non-local flag are written into inherited fields.
 */
package com.solrolin.app.myvip;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Posline;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PoslineDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(PoslineDBT.class);

    private static final String PROPERTY_DOC_DATE = "docDate";
    private static final String PROPERTY_VIP_ID = "vipId";

    public PoslineDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<>();
        // Stays CriteriaItem.NEVER_TRUE when the block has no criterion named vipId.
        CriteriaItem vipIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (PROPERTY_VIP_ID.equals(criteriaItem.getFieldName())) {
                vipIdCriteriaItem = new CriteriaItem(PROPERTY_VIP_ID, String.class);
                vipIdCriteriaItem.setKeyWord("=");
                vipIdCriteriaItem.setValue(criteriaItem.getValue());
                // Only the first vipId criterion is used.
                break;
            }
        }
        super.local = false;
        // Bind values come back through feedBackParameters in placeholder order. Rows are ordered
        // by docDate unless the block sets its own order items.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(Posline.class, null, new CriteriaItem[]{vipIdCriteriaItem}, feedBackParameters)
                                     + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_DOC_DATE}, new boolean[0])
                                            : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        // The list is cleared only after toArray has copied its contents into a new array.
        feedBackParameters.clear();
    }
}
