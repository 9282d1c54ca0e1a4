package com.solrolin.app.enqinvinr;

import com.bririren.beans.Enqinvinr;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the prepared SQL for the stock-in request lines enquiry by joining the application's mandatory filters with the
 * user's criteria.
 */
public class EnqinvinrDBT extends DatabaseBufferingThread {

  public void setup() {
    // A missing genericMode counts as false, so user criteria are joined with AND.
    final Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
    final List<Object> feedBackParameters = new ArrayList<Object>();
    // Mandatory items go into feedBackParameters first; their placeholders precede the user
    // criteria.
    final List<CriteriaItem> mandatoryCriteriaItems = this.getMandatoryCriteriaItems();
    String mandatoryClause;
    if (mandatoryCriteriaItems == null || mandatoryCriteriaItems.isEmpty()) {
      mandatoryClause = null;
    } else {
      mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
      // Clearing empties the list held by the ENQINVINR context, so a later setup on that context
      // finds no mandatory items.
      mandatoryCriteriaItems.clear();
    }
    String preloadedClause;
    // Generic mode joins user criteria with OR; the mandatory clause is still ANDed on.
    if (genericMode != null && genericMode.booleanValue()) {
      preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
    } else {
      preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
    }
    // Example: with 1 mandatory item and 2 user criteria, parameter 0 binds the mandatory clause
    // and 1 to 2 bind the user clause.
    final String combinedClause = SQLUtility.connectClausesWithAnds(new String[] {mandatoryClause, preloadedClause});
    super.local = false;
    // Without user order items, rows sort on docDate, docId and recKey, with docDate given the
    // opposite direction flag to the other two.
    super.preparedStatementSQL = SQLUtility.toSQL(Enqinvinr.class, null, combinedClause) + (super.getOrderItems().length == 0 ?
                                                                                   SQLUtility.toOrderBy(new String[] {"docDate", "docId", "recKey"}, new boolean[] {false, true, true}) :
                                                                                   SQLUtility.toOrderBy(super.getOrderItems()));
    // The parameters are copied into an array before the list is cleared, and their order must
    // match the placeholders in the SQL.
    super.preparedStatementParameters = feedBackParameters.toArray();
    feedBackParameters.clear();
  }

  /**
   * Get the mandatory criteria item list from the ENQINVINR application.
   *
   * @return the list of the mandatory criteria item, null when no ENQINVINR context is present
   */
  private List<CriteriaItem> getMandatoryCriteriaItems() {
    final ValueContext[] valueContexts = super.getValueContexts();
    // The first ENQINVINR context found wins.
    for (final ValueContext valueContext : valueContexts) {
      if (valueContext instanceof ENQINVINR) {
        return ((ENQINVINR) valueContext).getMandatoryCriteriaItems();
      }
    }
    return null;
  }

  /**
   * Constructs an instance of <code>EnqinvinrDBT</code> with the specified block, to retrieve the data from the database.
   * @param block <code>Block</code> the block to which the data will be written to
   */
  public EnqinvinrDBT(final Block block) {
    super(block);
  }
}
