/*
 * Loads the document masters. setup asks the PSCHINGLOG value context for mandatory criteria (app
 * code and org) and turns them into one clause. It builds a second clause from the user's
 * criteria, joined by OR in generic mode and by AND otherwise, and ANDs the two clauses together.
 * All bind values go into one list in the same order as their clauses, and rows default to recKey
 * descending.
 */
package com.solrolin.app.pschinglog;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Gendocmas;

import java.util.ArrayList;
import java.util.List;

public class GendocmasDBT extends DatabaseBufferingThread{
    
    private static final String REC_KEY = "recKey";

    public GendocmasDBT(Block block){
        super(block);
    }

    @Override
    public void setup(){
        // The null check at the branch below also covers a missing genericMode value, which is
        // treated like false.
        final Boolean genericMode = (Boolean)super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        List<Object> feedBackParameters = new ArrayList<Object>();
        String mandatoryClause = null;
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems();
        if((mandatoryCriteriaItems != null) && !mandatoryCriteriaItems.isEmpty()){
            // The mandatory clause is built first, so its bind values come before the preloaded
            // ones in feedBackParameters. This matches their order in the combined clause.
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[]{}), feedBackParameters);
            // PSCHINGLOG builds a new list on each call, so clearing it here discards only this
            // copy.
            mandatoryCriteriaItems.clear();
        }
        String preloadedClause;
        // For example, with a genDate BETWEEN and an orgId criterion, generic mode gives "genDate
        // BETWEEN … OR orgId = ?" and the default gives AND. The mandatory clause is ANDed on top
        // in both cases.
        if((genericMode != null) && genericMode){
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        }else{
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }
        String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{ mandatoryClause, preloadedClause });
        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQL(Gendocmas.class, null, combinedClause) +
        (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{ REC_KEY },new boolean[]{false}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    /**
     * Finds the PSCHINGLOG instance that registered itself as a value context. Returns null when
     * there is none, in which case setup builds no mandatory clause.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems() {
        ValueContext[] valueContexts = super.getValueContexts();
        for(ValueContext valueContext : valueContexts) {
            if(valueContext instanceof PSCHINGLOG) {
                return ((PSCHINGLOG) valueContext).getMandatoryCriteriaItems();
            }
        }
        return null;
    }
}
