package com.solrolin.app.settinglog;

import com.bririren.beans.EpSettingLog;
import com.bririren.framework.Block;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the setting log rows that the user's criteria match, newest first.
 */
public class EpSettingLogDBT extends DatabaseBufferingThread {

    /**
     * Builds one SELECT on EpSettingLog from the block's criteria, with either OR or AND joining.
     * The block's order items are used when given.
     */
    public void setup() {
        // A missing genericMode value falls back to AND criteria below.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        // Filled by the SQL builder in placeholder order, then copied out below.
        List<Object> feedBackParameters = new ArrayList<Object>();
        // generic enquiry mode joins the criteria with OR, otherwise with AND
        String sql = genericMode != null && genericMode ? SQLUtility.toSQLWithOrs(EpSettingLog.class, null, super.getCriteriaItems(), feedBackParameters) : SQLUtility.toSQLWithAnds(EpSettingLog.class, null, super.getCriteriaItems(), feedBackParameters);
        super.local = false;
        // With no order items from the block, the latest log rows come first.
        super.preparedStatementSQL = sql + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[] { "recKey" }, new boolean[] { false }) : SQLUtility.toOrderBy(super.getOrderItems()));
        // toArray copies the values out before the clear, so clearing leaves the stored parameters
        // intact.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    public EpSettingLogDBT(Block block) {
        super(block);
    }
}
