/*
 * Builds the query for the PLU lines of one price change. setup turns the master's recKey
 * criterion into a masRecKey = value match on PricechgPlumasOrg. It stores the SQL and bound
 * values in the inherited fields that the buffering thread runs.
 */
package com.solrolin.app.plupricechg;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.PricechgPlumasOrg;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PricechgPlumasOrgDBT extends DatabaseBufferingThread {

    public PricechgPlumasOrgDBT(Block owner) {
        super(owner);
    }

    // <editor-fold defaultstate="collapsed" desc="Variables">
    private static final Log LOG = LogFactory.getLog(PricechgPlumasOrgDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";
    // </editor-fold>

    @Override
    public void setup() {

        List<Object> feedBackParameters = new ArrayList<Object>();
        // Without a recKey criterion, the query is built from NEVER_TRUE instead of from a
        // masRecKey match.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        // find RECKEY and substitute with masRecKey
        for (CriteriaItem c : super.getCriteriaItems()) {
            if (PricechgPlumasOrgDBT.REC_KEY.equals(c.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigDecimal.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                // A line's masRecKey holds its master's recKey, so master recKey 1001 selects the
                // lines with masRecKey 1001; only the first recKey criterion counts because of the
                // break.
                masRecKeyCriteriaItem.setValue(c.getValue());
                break;
            }
        }
        super.local = false;
        // Order items from the view take over; with none, lines sort by their own recKey.
        super.preparedStatementSQL =
                SQLUtility.toSQLWithAnds(
                PricechgPlumasOrg.class,
                null,
                new CriteriaItem[]{masRecKeyCriteriaItem},
                feedBackParameters) + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{PricechgPlumasOrgDBT.REC_KEY}, new boolean[0])
                : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
}
