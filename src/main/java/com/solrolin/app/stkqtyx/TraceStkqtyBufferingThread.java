/*
 * Loads the stock-quantity transaction rows behind one quantity column of a stock and store pair,
 * and hands them to the coupled block. doHeavyJob reads the criteria items and takes the column
 * name from the "selectedColumnName" item. It looks up the store's STOREMAS row and maps the
 * column to STKQTY type codes; for ATP_QTY the codes depend on the store's ATP flags. It then adds
 * optional attribute filters, pulls the rows through the remote call, and clears supplier ids the
 * user may not see. fireBufferLoaded is reached only on success with at least one row, so every
 * early return or caught error leaves the buffer unloaded.
 */
package com.solrolin.app.stkqtyx;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BufferingThread;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.StyleConvertor;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Stkqty;
import com.bririren.pst.entity.Storemas;
import com.bririren.rfc.EPBRemoteFunctionCall;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TraceStkqtyBufferingThread extends BufferingThread {

    private static final Log LOG = LogFactory.getLog(TraceStkqtyBufferingThread.class);

    private static final String PROPERTY_STK_ID          = "stkId";
    private static final String PROPERTY_STORE_ID        = "storeId";
    private static final String PROPERTY_STKATTR1        = "stkattr1";
    private static final String PROPERTY_STKATTR2        = "stkattr2";
    private static final String PROPERTY_STKATTR3        = "stkattr3";
    private static final String PROPERTY_STKATTR4        = "stkattr4";
    private static final String PROPERTY_STKATTR5        = "stkattr5";

    /**
     * An attribute equal to either marker, or null or empty, means "any value" and adds no
     * STKATTRn condition to the query.
     */
    private static final String WILDCARD = "%";
    private static final String ASTERIST_MARK = "*";

    public TraceStkqtyBufferingThread(Block coupledBlock) {
        super(coupledBlock);
    }
    public void cleanup() {
    }

    /**
     * Every Throwable is caught and logged here rather than propagated, so a failed load produces
     * only a log entry and no buffer event.
     */
    public void doHeavyJob() {
        try {
            ApplicationHome ah = super.findApplicationHome();
            // Users without this privilege must not see the supplier of supplier-related records
            final boolean canViewSupplier = BusinessUtility.checkPrivilege(ah.getUserId(), ah.getLocId(), ah.getOrgId(), "SUPPID");
            // Input parameter items.
            String stkId = null;
            String storeId = null;
            String stkattr1 = null;
            String stkattr2 = null;
            String stkattr3 = null;
            String stkattr4 = null;
            String stkattr5 = null;

            // Populate values into input parameter items.
            CriteriaItem[] criteriaItems = super.getCriteriaItems();
            // Holds the item whose value names the quantity column to trace rather than a filter
            // value; if several such items arrive, the last one wins.
            CriteriaItem virtualCriteriaItem = null;
            for (CriteriaItem criteriaItem : criteriaItems) {
                 if (PROPERTY_STK_ID.equals(criteriaItem.getFieldName())) {
                    stkId = (String) criteriaItem.getValue();
                } else if (PROPERTY_STKATTR1.equals(criteriaItem.getFieldName())) {
                    stkattr1 = (String) criteriaItem.getValue();
                } else if (PROPERTY_STKATTR2.equals(criteriaItem.getFieldName())) {
                    stkattr2 = (String) criteriaItem.getValue();
                } else if (PROPERTY_STKATTR3.equals(criteriaItem.getFieldName())) {
                    stkattr3 = (String) criteriaItem.getValue();
                } else if (PROPERTY_STKATTR4.equals(criteriaItem.getFieldName())) {
                    stkattr4 = (String) criteriaItem.getValue();
                } else if (PROPERTY_STKATTR5.equals(criteriaItem.getFieldName())) {
                    stkattr5 = (String) criteriaItem.getValue();
                } else if (PROPERTY_STORE_ID.equals(criteriaItem.getFieldName())) {
                    storeId = (String) criteriaItem.getValue();
                }
                else if ("selectedColumnName".equals(criteriaItem.getFieldName())) {
                    virtualCriteriaItem = criteriaItem;
                }
            } // for
            // The needed values are already copied into locals by this point, so the array is not
            // read again below.
            Arrays.fill(criteriaItems, null);

            String columnName = virtualCriteriaItem == null ? null : (String)virtualCriteriaItem.getValue();

            if(columnName == null || columnName.length() == 0){
                return;
            }
            // The type mapping below compares against database-style names such as ATD_QTY, so
            // this conversion must happen first.
            columnName = StyleConvertor.toDatabaseStyle(columnName);

            Object[] parameter = null;
            // get Storemas
            String sql = "SELECT * FROM STOREMAS WHERE STORE_ID = ?";
            parameter = new Object[] { storeId };
            // Only the first matching store row is used; if storeId is null or matches nothing,
            // the method returns without loading.
            List sourceBean = LocalPersistence.getResultList(Storemas.class, sql, parameter);        	
            if (sourceBean == null || sourceBean.isEmpty()) {
            	return;
            }
            Storemas storemas = (Storemas) sourceBean.get(0);                
            sourceBean.clear();
            sourceBean = null;

            // ONHAND_QTY has no type mapping and loads nothing; the null and empty checks repeat
            // the guard above, since the conversion has already run.
            if(columnName == null || "".equals(columnName) || "ONHAND_QTY".equals(columnName)){
                return;
            }
            // get type
            String typeSQL = "";
            // Each quantity column maps to the STKQTY type codes that make it up. ATD_QTY and
            // RESDO_QTY both use 'D', and ATP_QTY covers 'R', 'D' and 'L', plus the types the
            // store's ATP options add.
            if("ATD_QTY".equals(columnName)){
            	typeSQL = "TYPE IN ('D')";
            }
            else if("ATP_QTY".equals(columnName)
                    && !new Character('Y').equals(storemas.getAtpPo())
                    && !new Character('Y').equals(storemas.getAtpIp())
                    && !new Character('Y').equals(storemas.getAtpPr())
                    && !new Character('Y').equals(storemas.getAtpIntransit())){
            	// Plain ATP case where none of the four store flags is 'Y'. Because this branch
            	// comes first, the later ATP_QTY branch is reached only when at least one flag is
            	// 'Y'.
            	typeSQL = "TYPE IN ('R','D','L')";
            }
            else if("PO_QTY".equals(columnName)){
            	typeSQL = "TYPE IN ('O')";
            }
            else if("PR_QTY".equals(columnName)){
            	typeSQL = "TYPE IN ('H')";
            }
            else if("WO_QTY".equals(columnName)){
            	typeSQL = "TYPE IN ('P')";
            }
            else if("TRN_QTY".equals(columnName)){
            	typeSQL = "TYPE IN ('T')";
            }
            else if("RES_QTY".equals(columnName)){
            	typeSQL = "TYPE IN ('R')";
            }
            else if("RESDO_QTY".equals(columnName)){
            	typeSQL = "TYPE IN ('D')";
            }
            else if("LOCATE_QTY".equals(columnName)){
            	typeSQL = "TYPE IN ('L')";
            }
            else if("BO_QTY".equals(columnName)){
            	typeSQL = "TYPE IN ('B')";
            }
            else if("IQC_QTY".equals(columnName)){
            	typeSQL = "TYPE IN ('I')";
            }
            else if("SS_QTY".equals(columnName)){
            	typeSQL = "TYPE IN ('S')";
            }
            else if("PICK_QTY".equals(columnName)){
            	typeSQL = "TYPE IN ('K')";
            }
            else if("GR_ALLOCATE_QTY".equals(columnName)){
            	typeSQL = "TYPE IN ('G')";
            }
            else if("ATP_QTY".equals(columnName)){
            	// The parenthesis is left open so optional codes can be appended, and it is closed
            	// at the end. For example, AtpPo='Y' and AtpIntransit='Y' give TYPE IN
            	// ('R','D','L','O','T').
            	typeSQL = "TYPE IN ('R','D','L'";
                if(new Character('Y').equals(storemas.getAtpPo())) {
                	typeSQL = typeSQL + ",'O'";
                }
                if(new Character('Y').equals(storemas.getAtpIp())) {
                	typeSQL = typeSQL + ",'P'";
                }
                if(new Character('Y').equals(storemas.getAtpPr())) {
                	typeSQL = typeSQL + ",'H'";
                }
                if(new Character('Y').equals(storemas.getAtpIntransit())) {
                	typeSQL = typeSQL + ",'T'";
                }                
                typeSQL = typeSQL + ")";
            }
            else{
            	// Any column not listed above loads nothing.
            	return;
            }

            // Attribute values are inlined as quoted literals with each single quote doubled,
            // while only STK_ID and STORE_ID are bound. For example, RES_QTY with stkattr1 "RED"
            // and the others "%" gives "... STORE_ID = ? AND TYPE IN ('R') AND STKATTR1 = 'RED'
            // ORDER BY REC_KEY ASC".
            sql = "SELECT * FROM STKQTY WHERE STK_ID = ? AND STORE_ID = ? AND " + typeSQL 
                            + ((stkattr1 != null && stkattr1.length() != 0 && !WILDCARD.equals(stkattr1) && !ASTERIST_MARK.equals(stkattr1))? (" AND STKATTR1 = '" +stkattr1.replace("'", "''") + "'") : "")
                            + ((stkattr2 != null && stkattr2.length() != 0 && !WILDCARD.equals(stkattr2) && !ASTERIST_MARK.equals(stkattr2))? (" AND STKATTR2 = '" +stkattr2.replace("'", "''") + "'") : "")
                            + ((stkattr3 != null && stkattr3.length() != 0 && !WILDCARD.equals(stkattr3) && !ASTERIST_MARK.equals(stkattr3))? (" AND STKATTR3 = '" +stkattr3.replace("'", "''") + "'") : "")
                            + ((stkattr4 != null && stkattr4.length() != 0 && !WILDCARD.equals(stkattr4) && !ASTERIST_MARK.equals(stkattr4))? (" AND STKATTR4 = '" +stkattr4.replace("'", "''") + "'") : "")
                            + ((stkattr5 != null && stkattr5.length() != 0 && !WILDCARD.equals(stkattr5) && !ASTERIST_MARK.equals(stkattr5))? (" AND STKATTR5 = '" +stkattr5.replace("'", "''") + "'") : "") 
                            + " ORDER BY REC_KEY ASC";    

            LOG.debug("----sql:" + sql);
            // The order must match the two placeholders: stkId first, then storeId.
            parameter = new Object[] { stkId, storeId};
            // Unlike the store lookup through LocalPersistence, the detail rows are fetched
            // through the remote call.
            List stklist = EPBRemoteFunctionCall.pullEntities(sql, parameter, Stkqty.class);
            if (stklist == null || stklist.isEmpty()) {
                return;
            }
            List<Stkqty> detailList = new ArrayList();            
            for (Object object : stklist) {
                Stkqty stk = (Stkqty) object;
                // Rows of types O, H, S and G have csId cleared when the privilege is missing;
                // rows of all other types keep it unchanged.
                if (!canViewSupplier && (new Character('O').equals(stk.getType()) || new Character('H').equals(stk.getType()) ||new Character('S').equals(stk.getType()) || new Character('G').equals(stk.getType()))){
                    stk.setCsId(null);
                }
                
                detailList.add(stk);
            }

            stklist.clear();
            stklist = null;
            // Hands the filtered rows to the framework as an array; an empty result never reaches
            // this call.
            super.fireBufferLoaded(detailList.toArray());
        } catch (Throwable throwable) {
            LOG.error("error doing heavy job", throwable);
        }
    }
}
