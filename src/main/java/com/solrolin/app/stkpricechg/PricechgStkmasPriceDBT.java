/*
 * Builds the query for the price lines of a price change document. setup maps an incoming recKey
 * criterion to masRecKey = value on PricechgStkmasPrice and orders by recKey unless order items
 * are given. The SQL and the parameters collected while building it go to the inherited buffering
 * fields.
 */
package com.solrolin.app.stkpricechg;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.PricechgStkmasPrice;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PricechgStkmasPriceDBT extends DatabaseBufferingThread {

    public PricechgStkmasPriceDBT(Block block) {
        super(block);
    }

    public void setup() {
        List<Object> feedBackParameters = new ArrayList<>();
        // Stays NEVER_TRUE when no recKey criterion is present; only the first recKey item is
        // used, since the loop breaks on it.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;

        for (CriteriaItem criteriaItem : this.getCriteriaItems())
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                // The value is compared with masRecKey, so recKey 1001 selects the rows whose
                // masRecKey is 1001.
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigDecimal.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }

        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(PricechgStkmasPrice.class, null, new CriteriaItem[] {masRecKeyCriteriaItem},
                feedBackParameters)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[] {REC_KEY}, new boolean[0]) : SQLUtility
                        .toOrderBy(super.getOrderItems()));
        // The parameters are filled by the same toSQLWithAnds call that built the SQL, so the two
        // stay in step.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    private static final Log LOG = LogFactory.getLog(PricechgStkmasPriceDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";
}
