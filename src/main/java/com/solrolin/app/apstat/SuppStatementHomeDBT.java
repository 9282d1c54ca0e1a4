/*
 * Builds the prepared SQL and bound parameters that load SuppStatementHome rows filtered by site
 * number, supplier id and organisation id. It uses the same criteria scan and ordering fallback as
 * the statement query, but with no type filter.
 */
package com.solrolin.app.apstat;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.SuppStatementHome;

import java.util.ArrayList;
import java.util.List;

public class SuppStatementHomeDBT extends DatabaseBufferingThread {
    
    private static final String SITE_NUM = "siteNum";
    private static final String SUPP_ID = "suppId";
    private static final String ORG_ID = "orgId";

    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        // Fields with no matching criterion keep CriteriaItem.NEVER_TRUE; criteria with other
        // field names are ignored, and a repeated name keeps its last item.
        CriteriaItem siteNumCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem suppIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem orgIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (SITE_NUM.equals(criteriaItem.getFieldName())) {
                siteNumCriteriaItem = criteriaItem;
            } else if (SUPP_ID.equals(criteriaItem.getFieldName())) {
                suppIdCriteriaItem = criteriaItem;
            } else if (ORG_ID.equals(criteriaItem.getFieldName())) {
                orgIdCriteriaItem = criteriaItem;
            }
        }
        super.local = false; // force no local
        // Values collected by toSQLWithAnds follow clause order and become the prepared
        // statement's parameters; with no order items, the query falls back to recKey ordering
        // with the flag true.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(SuppStatementHome.class, null,
                new CriteriaItem[]{siteNumCriteriaItem, suppIdCriteriaItem, orgIdCriteriaItem},
                feedBackParameters) + (super.getOrderItems().length == 0 ?
                    SQLUtility.toOrderBy(new String[]{"recKey"}, new boolean[]{true}) :
                    SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    public SuppStatementHomeDBT(Block block) {
        super(block);
    }
    
}
