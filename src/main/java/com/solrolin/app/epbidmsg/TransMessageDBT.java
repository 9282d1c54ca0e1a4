/*
 * Builds the prepared SQL and its parameters for the TransMessage block from the enquiry's
 * criteria and order items. setup chooses how criteria are joined, appends an ordering and hands
 * both to the base thread's fields.
 */
package com.solrolin.app.epbidmsg;

import com.bririren.beans.TransMessage;
import com.bririren.framework.Block;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class TransMessageDBT extends DatabaseBufferingThread{

    @SuppressWarnings("unchecked")
    @Override
    public void setup() {
        // A null or false genericMode falls through to the AND form; only an explicit true joins
        // the criteria with OR.
        Boolean genericMode = (Boolean) findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        
        List<Object> parems = new ArrayList<Object>();
        
        String sql;
        if (genericMode != null && genericMode){
            sql = SQLUtility.toSQLWithOrs(TransMessage.class, null, super.getCriteriaItems(), parems);
        }else{
            sql = SQLUtility.toSQLWithAnds(TransMessage.class, null, super.getCriteriaItems(), parems);
        }

        //set fields
        local = false;

        // With no order items the query is ordered by recKey with the flag false; otherwise the
        // given order items are used.
        super.preparedStatementSQL = sql
                + (super.getOrderItems().length == 0? SQLUtility.toOrderBy(new String[]{"recKey"}, new boolean[]{false}): SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = parems.toArray();
        
        // toArray has already produced a separate array, so clearing the list leaves the statement
        // parameters intact.
        parems.clear();
    }

    public TransMessageDBT(Block block) {
        super(block);
    }

}
