/*
 * Builds the SQL and parameters that load PosVipNote rows, choosing between two setups by the
 * template class of the searching block found in the master context. As master, it combines the
 * block's criteria with AND, or with OR in generic mode, and orders by vipId then recKey by
 * default. As detail, it keeps only the vipId criterion and orders by recKey. Both setups write
 * preparedStatementSQL, preparedStatementParameters and local for the superclass to run.
 */
package com.solrolin.app.posvip;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.PosVipNote;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PosVipNoteDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(PosVipNoteDBT.class);
    private static final String PROPERTY_VIP_ID = "vipId";
    private static final String PROPERTY_SORT_NUM = "recKey";

    @Override
    public void setup() {
        Block searchingBlock = (Block) super.findValueIn("searchingBlock",
                Master.CONTEXT_NAME_MASTER, false);
        // A block that searches notes directly means master mode; any other searching block means
        // the notes are loaded as the detail of a parent row.
        if (searchingBlock.getTemplateClass() == PosVipNote.class) {
            setupForMaster();
        } else {
            setupForDetail();
        }
    }

    private void setupForMaster() {
        ApplicationHome home = super.findApplicationHome();
        Boolean specialMode = (Boolean) super.findValueIn("genericMode",
                Master.CONTEXT_NAME_MASTER, false);
        List<Object> feedBackParameters = new ArrayList<Object>();
        String appHomeClause;

        // Without an ApplicationHome a NEVER_TRUE criterion is added so the query returns no rows;
        // with one, no extra clause is added.
        if (home != null) {
            appHomeClause = null;
        } else {
            appHomeClause = SQLUtility.toClauseWithAnds(
                    new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, feedBackParameters);
        }
        String criteriaClause;
        // Generic mode matches rows meeting any criterion instead of all of them; a null flag
        // counts as off.
        if (specialMode != null && specialMode) {
            criteriaClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            criteriaClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }
        // Both clause builders append their parameters to the same list in order, so the list
        // matches the placeholders of the joined clause.
        String completeClause = SQLUtility.connectClausesWithAnds(new String[]{appHomeClause, criteriaClause});
        super.preparedStatementSQL = SQLUtility.toSQL(super.getEffectiveTemplateClass(), null, completeClause);
        // Order items from the caller take precedence; otherwise the default columns are used with
        // an empty boolean array.
        super.preparedStatementSQL += (super.getOrderItems().length == 0 ?
                SQLUtility.toOrderBy(new String[]{PROPERTY_VIP_ID, PROPERTY_SORT_NUM}, new boolean[0]) :
                SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        // Master mode follows Master.isLocalQuery, while detail mode always sets local to true.
        super.local = Master.isLocalQuery();
        feedBackParameters.clear();
    }

    private void setupForDetail() {
        // If no vipId criterion is present, the query uses NEVER_TRUE and so loads no notes rather
        // than all of them.
        CriteriaItem itemToUse = CriteriaItem.NEVER_TRUE;
        List<Object> feedBackParameters = new ArrayList<Object>();

        // Only the first vipId criterion is used; all other criteria are ignored.
        for (CriteriaItem item : super.getCriteriaItems()) {
            if (PROPERTY_VIP_ID.equals(item.getFieldName())) {
                itemToUse = item;
                break;
            }
        }
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(super.getEffectiveTemplateClass(), null,
                new CriteriaItem[]{itemToUse}, feedBackParameters);
        super.preparedStatementSQL += (super.getOrderItems().length == 0 ?
                SQLUtility.toOrderBy(new String[]{PROPERTY_SORT_NUM}, new boolean[0]) :
                SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        super.local = true;
        feedBackParameters.clear();
    }

    public PosVipNoteDBT(Block source) {
        super(source);
    }
}
