/*
 * Builds the master query for price change documents. Every query is limited to app code
 * STKPRICECHGN and the user's organisation; for non-admin users it is also limited to the user's
 * role locations when DOCLOCCONT is Y. setup joins these mandatory clauses with the user's
 * criteria, ORed in generic mode and ANDed otherwise, and orders by docId unless order items are
 * set. The SQL then goes through the user access control rewrite under app code STKPRICECHGN. Both
 * clause builds add to one parameter list, so its order follows the clause order.
 */
package com.solrolin.app.stkpricechg;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Pricechgmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.ArrayList;
import java.util.List;

public class PricechgmasDBT extends DatabaseBufferingThread {

    public PricechgmasDBT(Block block) {
        super(block);
    }

    public void setup() {
        // genericMode is read from the enquiry context with false as the default; a null result is
        // treated as false below.
        final Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        final ApplicationHome applicationHome = super.findApplicationHome();
        // Without an application home, setup returns before any SQL or parameters are set.
        if (applicationHome == null){
            return ;
        }
        
        final List<Object> feedBackParameters = new ArrayList<>();
        final List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems(applicationHome);
        final String mandatorySql;
        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
            // Mandatory values go into feedBackParameters first because mandatorySql comes first
            // in the joined clause; building normalSql first would bind values to the wrong
            // placeholders.
            mandatorySql = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            mandatoryCriteriaItems.clear();
        } else {
            mandatorySql = null;
        }
        
        final String normalSql;
        if (genericMode!=null && genericMode) {
            normalSql = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            normalSql = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }
        
        final String connectedWithAnds = SQLUtility.connectClausesWithAnds(new String[]{mandatorySql, normalSql});
        
        final ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("STKPRICECHGN");
        
        final String sql = SQLUtility.toSQL(Pricechgmas.class, null, connectedWithAnds) + 
                (super.getOrderItems().length==0?SQLUtility.toOrderBy(new String[]{"docId"}, new boolean[0]):
                        SQLUtility.toOrderBy(super.getOrderItems()));
        
        final String userAccessControlCompatibleSql = EpbApplicationUtility.getUserAccessControlCompatibleSql(sql, modifiedApplicationHomeVariable);
        
        super.local = false;
        super.preparedStatementSQL = userAccessControlCompatibleSql;
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    /**
     * Returns APP_CODE and ORG_ID clauses for every user, plus a LOC_ID clause only when the user
     * is not admin and DOCLOCCONT is Y. For a non-admin user with DOCLOCCONT Y, the values are
     * STKPRICECHGN, orgId, userId and STKPRICECHG, in that order.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome) {
        final List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
        {
            //APP_CODE = 'STKPRICECHGN'
            final CriteriaItem criteriaItem = new CriteriaItem("APP_CODE = ?");
            criteriaItem.addValue("STKPRICECHGN");
            criteriaItems.add(criteriaItem);
        }
        final String orgId = applicationHome.getOrgId();
        applicationHome.getLocId();
        final String userId = applicationHome.getUserId();
        {
            //ORG_ID = :orgId
            final CriteriaItem criteriaItem = new CriteriaItem("ORG_ID = ?");
            criteriaItem.addValue(orgId);
            criteriaItems.add(criteriaItem);
        }
        {
            //Admin users skip location control
            boolean isAdmin = EpbCommonQueryUtility.isAdmin(userId);
            // Admin users return here, so the DOCLOCCONT setting is never read for them.
            if (isAdmin) {
                return criteriaItems;
            }
        }
        {
            final String docloccontSetting = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
            if ("Y".equals(docloccontSetting)) {
                //LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.USER_ID = ? AND F.ROLE_ID = G.ROLE_ID and G.APP_CODE = ?)
                final CriteriaItem criteriaItem = new CriteriaItem("LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.USER_ID = ? AND F.ROLE_ID = G.ROLE_ID and G.APP_CODE = ?)");
                criteriaItem.addValue(userId);
                // The role lookup uses app code STKPRICECHG, while the APP_CODE clause uses
                // STKPRICECHGN.
                criteriaItem.addValue("STKPRICECHG");
                criteriaItems.add(criteriaItem);
            }
        }
        return criteriaItems;
        
    }
}
