/*
 * Builds the SQL and bind parameters for loading PosStaffAttend rows, joining the inherited
 * criteria with OR when the enquiry's genericMode flag is true and with AND otherwise, then adding
 * the caller's ordering or a default one.
 */
package com.solrolin.app.shopstaffenq;

import com.bririren.beans.PosStaffAttend;
import com.bririren.framework.Block;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class PosStaffAttendDBT extends DatabaseBufferingThread {
    
    @Override
    public void setup() {
        String sql;
        List<Object> parameters;
        Boolean value;

        
        // A missing or null genericMode value falls through to the AND branch.
        value = (Boolean) super.findValueIn("genericMode",Enquiry.CONTEXT_NAME_ENQUIRY,false);
        parameters = new ArrayList<Object> ();
        if(value!=null&&value){
            sql = SQLUtility.toSQLWithOrs(
                PosStaffAttend.class,
                null,
                super.getCriteriaItems(),
                parameters
            );        
        }else{
            sql = SQLUtility.toSQLWithAnds(
                PosStaffAttend.class,
                null,
                super.getCriteriaItems(),
                parameters
            );
        }
        

        super.local = false;
        // With no order items, the ordering is attendDate then recKey, with the flags false and
        // true.
        super.preparedStatementSQL = sql + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(
                new String[] {
                    "attendDate","recKey"
                },
                new boolean[] {
                    false, true
                }
            )
            : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = parameters.toArray();
        
        // toArray made a new array, so clearing the list leaves the stored parameters intact.
        parameters.clear();
    }

    public PosStaffAttendDBT(Block block) {
        super(block);
    }
    
}
