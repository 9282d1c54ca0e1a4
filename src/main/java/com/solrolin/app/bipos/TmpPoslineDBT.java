/*
 * Builds the SQL query and positional parameters used to load TmpPosline rows for a block. setup
 * combines a mandatory clause, which limits rows to the home org id and the current site number,
 * with the block's own criteria. It then appends either the block's order items or a default
 * order. The SQL and parameter array are stored in the inherited fields of the buffering thread. A
 * single values list is passed to each clause builder in the order the clauses are joined, so the
 * parameters line up with their placeholders.
 */
package com.solrolin.app.bipos;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.TmpPosline;
import com.solrolin.epbfrw.EpbSharedObjects;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TmpPoslineDBT extends DatabaseBufferingThread {

    private static final String PROPERTY_ORG_ID = "orgId";

    public TmpPoslineDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        ApplicationHome applicationHome = super.findApplicationHome();
        // A missing flag is treated as false by the null check below.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        List<Object> values = new ArrayList<Object>();
        String mandatoryClause;

        // Without an application home the mandatory clause is NEVER_TRUE, so the query yields no
        // rows instead of rows from every org.
        if (applicationHome != null) {
            CriteriaItem criteriaItem;
            List<CriteriaItem> criterias = new ArrayList<CriteriaItem>();

            criteriaItem = new CriteriaItem(PROPERTY_ORG_ID, String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(applicationHome.getOrgId());
            criterias.add(criteriaItem);

            // A raw SQL fragment whose single placeholder is bound to the site number added right
            // after it.
            criteriaItem = new CriteriaItem("SITE_NUM = ?");
            criteriaItem.addValue(EpbSharedObjects.getSiteNum());
            criterias.add(criteriaItem);

            CriteriaItem[] criteriaArray = criterias.toArray(new CriteriaItem[0]);
            mandatoryClause = SQLUtility.toClauseWithAnds(criteriaArray, values);
            // Clears only the helper collections; the clause string is already built by this
            // point.
            criterias.clear();
            Arrays.fill(criteriaArray, null);

        } else {
            mandatoryClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, values);
        }

        String auxiliaryClause;
        // Generic mode joins the block's criteria with OR, so matching any one of them qualifies a
        // row; otherwise every criterion must match. Either result is then joined to the mandatory
        // clause with AND.
        if (genericMode != null && genericMode) {
            auxiliaryClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), values);
        } else {
            auxiliaryClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), values);
        }

        String clause;
        clause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, auxiliaryClause});

        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQL(TmpPosline.class, null, clause);
        // With no sort from the block, rows are ordered by docDate, docId and recKey, and docDate
        // gets the opposite direction flag from the other two.
        if (super.getOrderItems().length == 0) {
            super.preparedStatementSQL = super.preparedStatementSQL + SQLUtility.toOrderBy(
                    new String[]{
                        "docDate", "docId", "recKey"
                    },
                    new boolean[]{
                        false, true, true
                    });
        } else {
            super.preparedStatementSQL = super.preparedStatementSQL + SQLUtility.toOrderBy(super.getOrderItems());
        }
        // toArray copies the list, so clearing values afterwards does not empty the stored
        // parameters.
        super.preparedStatementParameters = values.toArray();
        values.clear();
    }
}
