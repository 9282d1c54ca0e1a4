/*
 * Builds the prepared query that loads Csrcompmsg rows belonging to one master record. It maps the
 * block's recKey criterion to a masRecKey equality and orders by recKey unless order items are
 * supplied.
 */
package com.solrolin.app.csrcomp;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Csrcompmsg;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CsrcompmsgDBT extends DatabaseBufferingThread {

    /**
     * Logger instance
     */
    private static final Log LOG = LogFactory.getLog(CsrcompmsgDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";

    public CsrcompmsgDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        List<Object> preparedStatementParameterList = new ArrayList<Object>();
        // Stays NEVER_TRUE when no criterion is named recKey; only the first recKey match is
        // copied, so a value of 1001 gives masRecKey = 1001.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem ci : super.getCriteriaItems()) {
            if (REC_KEY.equals(ci.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigDecimal.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(ci.getValue());
                break;
            }
        }
        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(Csrcompmsg.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, preparedStatementParameterList);
        super.preparedStatementSQL += super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems());
        // The array must be taken after toSQLWithAnds has filled the list; toArray copies it, so
        // the clear below leaves the stored parameters unchanged.
        super.preparedStatementParameters = preparedStatementParameterList.toArray();
        preparedStatementParameterList.clear();
    }
}
