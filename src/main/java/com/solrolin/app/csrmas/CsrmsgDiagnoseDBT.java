/*
 * Loads the CsrmsgDiagnose rows of one master record. setup copies the value of the first recKey
 * criterion into a masRecKey = value filter and stores the resulting SQL and bind parameters on
 * the superclass.
 */
package com.solrolin.app.csrmas;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.CsrmsgDiagnose;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CsrmsgDiagnoseDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(CsrmsgDiagnoseDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";

    public CsrmsgDiagnoseDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        // Falls back to CriteriaItem.NEVER_TRUE whenever no recKey criterion is present, so the
        // key filter is never simply left out.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            // The loop stops at the first recKey found; for example a recKey of 42 produces
            // masRecKey = 42 as a BigInteger item.
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }
        super.local = false;
        // The sort falls back to recKey, with no directions given, only when getOrderItems is
        // empty; otherwise the given order items are used.
        super.preparedStatementSQL =
                SQLUtility.toSQLWithAnds(
                CsrmsgDiagnose.class,
                null,
                new CriteriaItem[]{masRecKeyCriteriaItem},
                feedBackParameters) +
                (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(
                new String[]{REC_KEY},
                new boolean[]{}) :
                SQLUtility.toOrderBy(super.getOrderItems()));
        // The bind values gathered by toSQLWithAnds become the statement parameters, and the list
        // is then emptied.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
}
