/*
 * Builds the query that loads the Qcmas rows for one head record. The first recKey criterion it
 * receives becomes an equality test on masRecKey. The SQL text and bind values are then stored in
 * the fields inherited from DatabaseBufferingThread. Without a recKey criterion,
 * CriteriaItem.NEVER_TRUE is used as the only criterion.
 */
package com.solrolin.app.wgrr;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Qcmas;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Loads lines for the selected master, ordered by recKey (the lines have no line number) unless
 * the user chose an order.
 */
public class QcmasDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(QcmasDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";

    /** Creates a new instance of QcmasDBT */
    public QcmasDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        // This is the fallback kept whenever the incoming criteria have no recKey entry.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        // The loop stops at the first recKey match, and every other criterion is ignored. For
        // example, recKey = 2005 yields masRecKey = 2005.
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem =
                        new CriteriaItem(MAS_REC_KEY, BigDecimal.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }
        super.local = false;
        // Order items chosen by the user replace the recKey ordering completely; otherwise recKey
        // is used, with no direction flags.
        super.preparedStatementSQL =
                SQLUtility.toSQLWithAnds(Qcmas.class, null,
                new CriteriaItem[]{
                    masRecKeyCriteriaItem
                }, feedBackParameters) + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{REC_KEY},
                new boolean[]{})
                : SQLUtility.toOrderBy(super.getOrderItems()));
        // The values collected by toSQLWithAnds become the bind parameters in placeholder order.
        // The list is then cleared, and the array keeps its contents.
        super.preparedStatementParameters =
                feedBackParameters.toArray();
        feedBackParameters.clear();
    }
}
