/*
 * Builds the prepared SQL and its parameters for the lead-contact enquiry before the buffering
 * thread queries. setup takes the mandatory filters from the CRMLEADCONTACT value context, joins
 * them with the user's criteria, and adds a default order when the user set none.
 */
package com.solrolin.app.crmleadcontact;

import com.bririren.beans.Crmleadcontact;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class CrmleadcontactDBT extends DatabaseBufferingThread {
    public void setup(){
        // genericMode is read from the enquiry context; when true, the user criteria are joined
        // with OR instead of AND, but the mandatory clause is always ANDed on.
        Boolean genericMode = (Boolean)super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        List<Object> preparedStatementParametersList = new ArrayList<Object>();
        // The mandatory items must be placed at the first position to ease parameter list constructing
        List<CriteriaItem> mandatoryCriteriaItems = this.getMandatoryCriteriaItems();
        String mandatoryClause = null;
        if(mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()){
            // Mandatory parameters go into the list first, matching their clause being placed
            // first below, so each ? lines up with its value.
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), preparedStatementParametersList);
            mandatoryCriteriaItems.clear();
        }
        // Constructs the SQL
        String whereClause = null;
        if(genericMode != null && genericMode){
            whereClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), preparedStatementParametersList);
        }else{
            whereClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), preparedStatementParametersList);
        }
        whereClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause,whereClause});
        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQL(Crmleadcontact.class, null, whereClause)+
            (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"docDate","docId","contactRecKey"}, new boolean[]{false,true,true}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = preparedStatementParametersList.toArray();
        preparedStatementParametersList.clear();
    }
    
    /**
     * Returns the first CRMLEADCONTACT's items, or null when no such context is registered, in
     * which case no mandatory clause is built.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(){
        ValueContext[] valueContexts = super.getValueContexts();
        for(ValueContext valueContext : valueContexts){
            if(valueContext instanceof CRMLEADCONTACT){
                return ((CRMLEADCONTACT) valueContext).getMandatoryCriteriaItems();
            }
        }
        return null;
    }
    
    public CrmleadcontactDBT(Block block){
        super(block);
    }
}
