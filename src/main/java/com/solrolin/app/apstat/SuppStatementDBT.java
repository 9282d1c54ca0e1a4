/*
 * Builds the prepared SQL and bound parameters that load SuppStatement rows filtered by site
 * number, supplier id, organisation id and an optional statement-type test. setup makes one pass
 * over the block's criteria and keeps the item for each known field name. It turns the outstanding
 * flag into a criterion on the type field. It then passes all four items to SQLUtility, which
 * writes their values into a list that becomes the statement parameters.
 */
package com.solrolin.app.apstat;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.SuppStatement;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.util.ArrayList;
import java.util.List;

public class SuppStatementDBT extends DatabaseBufferingThread {
    
    private static final String SITE_NUM = "siteNum";
    private static final String SUPP_ID = "suppId";
    private static final String ORG_ID = "orgId";
    private static final String OUTSTANDING_FLG = "outstandingFlg";
    
    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        // Each filter starts as CriteriaItem.NEVER_TRUE and is replaced only when a criterion with
        // that field name is supplied; if a name repeats, the last item wins.
        CriteriaItem siteNumCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem suppIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem orgIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem typeCriteriaItem = CriteriaItem.NEVER_TRUE;
        
        ApplicationHome applicationHome = super.findApplicationHome();
        // The OUTSTANDING setting is read here but is used only when an outstandingFlg criterion
        // is present with a null or empty value.
        String outstandingSetting = EpbCommonQueryUtility.getAppSetting(new ApplicationHomeVariable(applicationHome), "OUTSTANDING");
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (SITE_NUM.equals(criteriaItem.getFieldName())) {
                siteNumCriteriaItem = criteriaItem;
            } else if (SUPP_ID.equals(criteriaItem.getFieldName())) {
                suppIdCriteriaItem = criteriaItem;
            } else if (ORG_ID.equals(criteriaItem.getFieldName())) {
                orgIdCriteriaItem = criteriaItem;
            } else if (OUTSTANDING_FLG.equals(criteriaItem.getFieldName())) {
                Object outstandingFlg = criteriaItem.getValue();
                if (outstandingFlg!=null && !outstandingFlg.equals("")) {
                    // Y keeps rows whose type equals 'O', and N keeps rows whose type differs from
                    // 'O'; any other non-empty value leaves the type filter at NEVER_TRUE.
                    if (outstandingFlg.toString().equals("Y")) {
                        typeCriteriaItem = new CriteriaItem("type", Character.class);
                        typeCriteriaItem.setKeyWord("=");
                        typeCriteriaItem.setValue(new Character('O'));
                    } else if (outstandingFlg.toString().equals("N")) {
                        typeCriteriaItem = new CriteriaItem("type", Character.class);
                        typeCriteriaItem.setKeyWord("<>");
                        typeCriteriaItem.setValue(new Character('O'));
                    }
                } else {
                    // A flag with no value takes the application setting, using the same Y and N
                    // mapping; with no outstandingFlg criterion at all, this branch never runs.
                    if (("Y").equals(outstandingSetting)) {
                        typeCriteriaItem = new CriteriaItem("type", Character.class);
                        typeCriteriaItem.setKeyWord("=");
                        typeCriteriaItem.setValue(new Character('O'));
                    } else if (("N").equals(outstandingSetting)) {
                        typeCriteriaItem = new CriteriaItem("type", Character.class);
                        typeCriteriaItem.setKeyWord("<>");
                        typeCriteriaItem.setValue(new Character('O'));
                    }
                }
            }
        }
        
        super.local = false; // force no local
        // toSQLWithAnds appends each bound value to feedBackParameters in clause order, so the
        // array taken below matches the placeholders; without caller order items, rows are ordered
        // by recKey with the flag true.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(SuppStatement.class, null,
                new CriteriaItem[]{siteNumCriteriaItem, suppIdCriteriaItem, orgIdCriteriaItem, typeCriteriaItem},
                feedBackParameters) + (super.getOrderItems().length == 0 ?
                    SQLUtility.toOrderBy(new String[]{"recKey"}, new boolean[]{true}) :
                    SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    public SuppStatementDBT(Block block) {
        super(block);
    }
    
}
