/*
 * Builds the query that loads the lines of one inventory take slip. The caller's "recKey"
 * criterion becomes an equality test on the line's "masRecKey" column. The SQL and its bound
 * values go into the inherited preparedStatementSQL and preparedStatementParameters fields. If no
 * caller order items are given, the rows are sorted by lineNo, then recKey.
 */
package com.solrolin.app.invtakeslipn;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Invtakeslipline;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Database buffering for the lines of an inventory take slip, loaded by the master record key.
 */
public class InvtakesliplineDBT extends DatabaseBufferingThread  {
    private static final Log LOG = LogFactory.getLog(InvtakesliplineDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String LINE_NO = "lineNo";
    
    public InvtakesliplineDBT(Block block) {
        super(block);
    }

    /**
     * Builds the prepared statement SQL and parameters from the criteria and order items.
     */
    @Override
    public void setup() {
        // toSQLWithAnds appends the bound values to this list in placeholder order; the list is
        // later copied into preparedStatementParameters.
        List params = new ArrayList<Object>();
        // If no criterion named recKey is present, this NEVER_TRUE item is the one passed to the
        // SQL builder.
        CriteriaItem criteriaItem = CriteriaItem.NEVER_TRUE;                                       
        for (CriteriaItem ci : super.getCriteriaItems()) {
            if (REC_KEY.equals(ci.getFieldName())) {
                criteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                criteriaItem.setKeyWord("=");
                criteriaItem.setValue(ci.getValue());
                // The value is cast to BigDecimal, so a value of any other type throws
                // ClassCastException. A null or negative key returns before the SQL and parameters
                // are assigned. For example, a key of -1 leaves both inherited fields as they
                // were.
                if (ci.getValue() == null ||  ((BigDecimal) ci.getValue()).compareTo(BigDecimal.ZERO) < 0) {
                    return;
                }
                // Only the first recKey criterion is used; any later ones are ignored.
                break;                        
            }
        }

        super.local = false;
        //populate preparedStatementSQL
        super.preparedStatementSQL =
            SQLUtility.toSQLWithAnds(
                Invtakeslipline.class, 
                null, 
                new CriteriaItem[] {criteriaItem} ,
                params
            ) +
            (
                (super.getOrderItems().length == 0) ? 
                SQLUtility.toOrderBy(new String[]{LINE_NO, REC_KEY}, new boolean[]{}) :
                SQLUtility.toOrderBy(super.getOrderItems())
            );
        //populate preparedStatementParameters
        super.preparedStatementParameters = params.toArray();
        // toArray has already copied the elements into a new array, so clearing the list leaves
        // the stored parameters intact.
        params.clear();
    }
}
