/*
 * Loads posted inventory lines for one stock item in one store and hands them to the coupled block
 * through fireBufferLoaded. doHeavyJob reads the stock, the store and five attribute filters from
 * the criteria items. It then queries INVPOSTLINE for lines with status 'E' and nonzero quantity,
 * newest document date first, and fires the fetched Invpostline entities as an array. Quantities
 * come back signed by movement direction. Missing keys or an empty result end the run without any
 * event.
 */
package com.solrolin.app.stkqtyx;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BufferingThread;
import com.bririren.framework.CriteriaItem;
import com.bririren.pst.entity.Invpostline;
import com.bririren.rfc.EPBRemoteFunctionCall;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class InvpostlineBufferingThread extends BufferingThread {
    
    public InvpostlineBufferingThread(Block coupledBlock) {
        super(coupledBlock);
    }

    public void cleanup() {
    }

    public void doHeavyJob() {
        try {
            ApplicationHome applicationHome = super.findApplicationHome();
            if(applicationHome == null) return;
            String stkId = null;
            String stkattr1 = null;
            String stkattr2 = null;
            String stkattr3 = null;
            String stkattr4 = null;
            String stkattr5 = null;
            String storeId = null;
            // A repeated field name keeps its last value; a non-String value fails the cast and is
            // caught below.
            for(CriteriaItem item : super.getCriteriaItems()) {
                if(PROPERTY_STK_ID.equals(item.getFieldName())) {
                    stkId = (String) item.getValue();
                } else if(PROPERTY_STKATTR1.equals(item.getFieldName())) {
                    stkattr1 = (String) item.getValue();
                } else if(PROPERTY_STKATTR2.equals(item.getFieldName())) {
                    stkattr2 = (String) item.getValue();
                } else if(PROPERTY_STKATTR3.equals(item.getFieldName())) {
                    stkattr3 = (String) item.getValue();
                } else if(PROPERTY_STKATTR4.equals(item.getFieldName())) {
                    stkattr4 = (String) item.getValue();
                } else if(PROPERTY_STKATTR5.equals(item.getFieldName())) {
                    stkattr5 = (String) item.getValue();
                } else if(PROPERTY_STORE_ID.equals(item.getFieldName())) {
                    storeId = (String) item.getValue();
                }
            }
            
            // Without both a stock id and a store id, no query runs and no event fires.
            if(stkId == null || stkId.length() == 0 || storeId == null || storeId.length() == 0) return;
            
            List<Invpostline> invpostLineList = new ArrayList<Invpostline>();
            
            List<Object> sqlParams = new ArrayList<Object>();
            sqlParams.add(stkId);
            sqlParams.add(storeId);
            
            final StringBuilder sbSQL = new StringBuilder();
            // Inward lines keep their sign and all others are negated, in both STK_QTY and
            // UOM_QTY: MOVE_FLG 'I' with 4 gives 4, and any other flag gives -4. USER_ID is also
            // returned under USER_NAME.
            sbSQL.append("SELECT ORI_IN_DATE, DECODE(MOVE_FLG,'I',1,-1) * STK_QTY AS STK_QTY, SRC_CODE,SRC_DOC_ID,USER_ID,USER_ID AS USER_NAME,EMP_ID,DOC_DATE,MOVE_FLG,LINE_NO,FYEAR,FPERIOD,STK_ID,STORE_ID,DOC_ID,DECODE(MOVE_FLG,'I',1,-1) * UOM_QTY AS UOM_QTY,UOM,UOM_RATIO,UOM_ID,STATUS_FLG,CURR_ID,CURR_RATE,SRC_PRICE,QTYAREA_ID,VALAREA_ID,INVMOVE_ID,BATCH_ID1,BATCH_ID2,BATCH_ID3,BATCH_ID4,SRN_ID,STKATTR1,STKATTR2,STKATTR3,STKATTR4,STKATTR5,DEPT_ID,PROJ_ID,REF1,REF2,REF3,REF4,REMARK,ANA_ID1,ANA_ID2,ANA_ID3,ANA_ID4,ANA_ID5,ANA_ID6,ANA_ID7,ANA_ID8,ANA_ID9,ANA_ID10,VSL_ID,MARKING,ORG_ID,LOC_ID,REC_KEY,SRC_LINE_REC_KEY,SRC_REC_KEY,INV_POST_KEY");
            sbSQL.append(" FROM INVPOSTLINE WHERE STK_ID = ? AND STORE_ID = ? ");
            
            // Each clause and its parameter are added together, so placeholder order always
            // matches sqlParams; "%", "*" or an empty value means no filter.
            if(stkattr1 != null && stkattr1.length() != 0 && !WILDCARD.equals(stkattr1) && !ASTERIST_MARK.equals(stkattr1)) {
                sbSQL.append(" AND STKATTR1 = ?");
                sqlParams.add(stkattr1);
            }
            if(stkattr2 != null && stkattr2.length() != 0 && !WILDCARD.equals(stkattr2) && !ASTERIST_MARK.equals(stkattr2)) {
                sbSQL.append(" AND STKATTR2 = ?");
                sqlParams.add(stkattr2);
            }
            if(stkattr3 != null && stkattr3.length() != 0 && !WILDCARD.equals(stkattr3) && !ASTERIST_MARK.equals(stkattr3)) {
                sbSQL.append(" AND STKATTR3 = ?");
                sqlParams.add(stkattr3);
            }
            if(stkattr4 != null && stkattr4.length() != 0 && !WILDCARD.equals(stkattr4) && !ASTERIST_MARK.equals(stkattr4)) {
                sbSQL.append(" AND STKATTR4 = ?");
                sqlParams.add(stkattr4);
            }
            if(stkattr5 != null && stkattr5.length() != 0 && !WILDCARD.equals(stkattr5) && !ASTERIST_MARK.equals(stkattr5)) {
                sbSQL.append(" AND STKATTR5 = ?");
                sqlParams.add(stkattr5);
            }
            // Tests the stored, unsigned quantity, so zero-quantity lines are dropped before
            // signing.
            sbSQL.append(" AND STATUS_FLG = 'E' AND STK_QTY != 0");
            sbSQL.append(" ORDER BY DOC_DATE DESC");
            String SQL = sbSQL.toString();
            
            List<Object> tmpResultList = EPBRemoteFunctionCall.pullEntities(SQL, sqlParams.toArray(), Invpostline.class);
            // A null or empty result returns without firing, so no empty-buffer event is sent.
            if(tmpResultList == null || tmpResultList.isEmpty()) return;
            
            // Casts each row to Invpostline; a row of another type throws and lands in the catch
            // block.
            for(Object obj : tmpResultList) {
                Invpostline invpostline = (Invpostline) obj;
                invpostLineList.add(invpostline);
            }
            tmpResultList.clear();
            
            // The array keeps the query's newest-first order.
            super.fireBufferLoaded(invpostLineList.toArray());
        } catch(Throwable ex) {
            // Failures are only logged; the block receives no event for this run.
            LOG.error("error doing heavy job", ex);
        }
    }
    private static final Log LOG = LogFactory.getLog(InvpostlineBufferingThread.class);
    private static final String PROPERTY_STK_ID = "stkId";
    private static final String PROPERTY_STKATTR1 = "stkattr1";
    private static final String PROPERTY_STKATTR2 = "stkattr2";
    private static final String PROPERTY_STKATTR3 = "stkattr3";
    private static final String PROPERTY_STKATTR4 = "stkattr4";
    private static final String PROPERTY_STKATTR5 = "stkattr5";
    private static final String PROPERTY_STORE_ID = "storeId";
    /**
     * Like "*", marks an attribute criterion as unfiltered.
     */
    private static final String WILDCARD = "%";
    private static final String ASTERIST_MARK = "*";
}
