/*
 * Prepares the SQL and parameters used to load Enqwgrr rows. It fetches the mandatory criteria
 * from the ENQWGRR context and turns them and the user's criteria into clauses that fill one
 * shared parameter list. It then joins the two clauses with AND and appends either the user's
 * ordering or a default one.
 */
package com.solrolin.app.enqwgrr;

import com.bririren.beans.Enqwgrr;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class EnqwgrrDBT extends DatabaseBufferingThread {

  public void setup() {
    // A missing genericMode value is treated as false at the check below.
    final Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
    final List<Object> feedBackParameters = new ArrayList<Object>();
    final List<CriteriaItem> mandatoryCriteriaItems = this.getMandatoryCriteriaItems();
    String mandatoryClause;
    if (mandatoryCriteriaItems == null || mandatoryCriteriaItems.isEmpty()) {
      mandatoryClause = null;
    } else {
      // The mandatory clause is built first, so its values lead feedBackParameters. This matches
      // the order in which the clauses are joined below.
      mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
      mandatoryCriteriaItems.clear();
    }
    String preloadedClause;
    // Generic mode ORs the user's criteria together, but the mandatory clause is still ANDed on
    // top, so OR cannot widen results past the enforced filters.
    if (genericMode != null && genericMode.booleanValue()) {
      preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
    } else {
      preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
    }
    // mandatoryClause is null when no ENQWGRR context exists or its list is empty.
    final String combinedClause = SQLUtility.connectClausesWithAnds(new String[] {mandatoryClause, preloadedClause});
    super.local = false;
    // When the user gives no ordering, rows are sorted by docDate, docId, lineNo and lineRecKey,
    // with the flags false and true.
    super.preparedStatementSQL = SQLUtility.toSQL(Enqwgrr.class, null, combinedClause) + (super.getOrderItems().length == 0 ?
                                                                                   SQLUtility.toOrderBy(new String[] {"docDate", "docId", "lineNo", "lineRecKey"}, new boolean[] {false, true}) :
                                                                                   SQLUtility.toOrderBy(super.getOrderItems()));
    // The parameters are copied to an array before the shared list is cleared.
    super.preparedStatementParameters = feedBackParameters.toArray();
    feedBackParameters.clear();
  }

  /**
   * Get the mandatory criteria item list from the ENQWGRR application.
   * 
   * @return the list of the mandatory criteria item
   */
  private List<CriteriaItem> getMandatoryCriteriaItems() {
    // The first ENQWGRR found among the contexts supplies the items. null is returned when none is
    // registered.
    final ValueContext[] valueContexts = super.getValueContexts();
    for (final ValueContext valueContext : valueContexts) {
      if (valueContext instanceof ENQWGRR) {
        return ((ENQWGRR) valueContext).getMandatoryCriteriaItems();
      }
    }
    return null;
  }

  /**
   * Constructs an instance of <code>EnqwgrrDBT</code> with the specified block, to retrieve the data from the database.
   * @param block <code>Block</code> the block to which the data will be written to
   */
  public EnqwgrrDBT(final Block block) {
    super(block);
  }
}
