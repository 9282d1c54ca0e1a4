package com.solrolin.app.assetreloc;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Assetrelocline;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads the lines belonging to the selected header.
 */
public class AssetreloclineDBT extends DatabaseBufferingThread {

    public AssetreloclineDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        // toSQLWithAnds fills this with one bind value per placeholder, in the order the
        // placeholders appear in the SQL.
        List<Object> feedBackParameters = new ArrayList<Object>();
        // Starts as never true, so when no recKey criterion is present, as before any header is
        // selected, the query returns no rows instead of all rows.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;

        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            // The header's recKey is turned into a masRecKey equality; only the first recKey
            // criterion is used.
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                // A new item replaces NEVER_TRUE instead of changing it, because that constant is
                // shared by every caller.
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }
        super.local = false;
        // Without user ordering, rows sort by lineNo.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(Assetrelocline.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, feedBackParameters) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{LINE_NO}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
        // This reads the parameters only after the SQL is built, because building it is what fills
        // the list.
        super.preparedStatementParameters = feedBackParameters.toArray();
        // toArray returned a separate array, so clearing the list leaves the statement's
        // parameters as they are.
        feedBackParameters.clear();
    }

    private static final String REC_KEY = "recKey";
    private static final String LINE_NO = "lineNo";
    /**
     * This is the column on each line that holds its header's recKey.
     */
    private static final String MAS_REC_KEY = "masRecKey";
}
