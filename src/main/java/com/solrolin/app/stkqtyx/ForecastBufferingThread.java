/*
 * Builds a stock-balance projection for one stock item in one store and hands it to the coupled
 * block through fireBufferLoaded. doHeavyJob reads the stock, the store and five attribute filters
 * from the criteria items, then loads the store master row. It sums the current on-hand quantity
 * from INV_STORE_ATTR, then pulls pending STKQTY movements whose allowed types depend on the
 * store's flags. The result is an opening bean of type 'A' holding on-hand, followed by one bean
 * per movement carrying the running balance after it. Both quantity queries share one parameter
 * list, so their attribute clauses must be appended under identical conditions.
 */
package com.solrolin.app.stkqtyx;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BufferingThread;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Stkqty;
import com.bririren.pst.entity.Storemas;
import com.bririren.rfc.EPBRemoteFunctionCall;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.sql.RowSet;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Runs its whole load in doHeavyJob; cleanup has no state to release because doHeavyJob keeps all
 * its lists local.
 */
public class ForecastBufferingThread extends BufferingThread {
    
    public ForecastBufferingThread(Block coupledBlock) {
        super(coupledBlock);
    }

    public void cleanup() {
    }

    public void doHeavyJob() {
        try {
            ApplicationHome applicationHome = super.findApplicationHome();
            if(applicationHome == null) return;
            // Evaluated once per load; it decides further down whether supplier ids of movement
            // types O, H, S and G are copied to the beans.
            boolean canViewSupplier = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getOrgId(), "SUPPID");
            String stkId = null;
            String stkattr1 = null;
            String stkattr2 = null;
            String stkattr3 = null;
            String stkattr4 = null;
            String stkattr5 = null;
            String storeId = null;
            // When an item name repeats, the later value wins, and items with other names are
            // ignored; a non-String value fails the cast and ends the load in the catch block.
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
            
            // Without both a stock id and a store id, nothing is queried and no buffer event is
            // fired.
            if(stkId == null || stkId.length() == 0 || storeId == null || storeId.length() == 0) return;
            List<Object> tmpResultList = LocalPersistence.getResultList(Storemas.class, "SELECT * FROM STOREMAS WHERE STORE_ID = ?", new Object[] {storeId});
            // An unknown store likewise returns silently; its master row is needed because its
            // reservation flags shape the movement query.
            if(tmpResultList == null || tmpResultList.isEmpty()) return;
            
            Storemas storemas = (Storemas) tmpResultList.get(0);
            // The list variable is reused for the movement query result, so the store row is taken
            // out before the list is cleared.
            tmpResultList.clear();
            
            // stock attribute filters are bound after STK_ID and STORE_ID, in the same order in both queries
            List<Object> sqlParams = new ArrayList<Object>();
            sqlParams.add(stkId);
            sqlParams.add(storeId);
            // An attribute counts as a filter only when it is non-empty and not "%" or "*". For
            // example, stkattr1 = "RED" with the other four "*" gives params [stkId, storeId,
            // "RED"].
            if(stkattr1 != null && stkattr1.length() != 0 && !WILDCARD.equals(stkattr1) && !ASTERIST_MARK.equals(stkattr1)) sqlParams.add(stkattr1);
            if(stkattr2 != null && stkattr2.length() != 0 && !WILDCARD.equals(stkattr2) && !ASTERIST_MARK.equals(stkattr2)) sqlParams.add(stkattr2);
            if(stkattr3 != null && stkattr3.length() != 0 && !WILDCARD.equals(stkattr3) && !ASTERIST_MARK.equals(stkattr3)) sqlParams.add(stkattr3);
            if(stkattr4 != null && stkattr4.length() != 0 && !WILDCARD.equals(stkattr4) && !ASTERIST_MARK.equals(stkattr4)) sqlParams.add(stkattr4);
            if(stkattr5 != null && stkattr5.length() != 0 && !WILDCARD.equals(stkattr5) && !ASTERIST_MARK.equals(stkattr5)) sqlParams.add(stkattr5);
            
            final String SQL_FOR_STK_QTY = "SELECT SUM(STK_QTY) STK_QTY FROM INV_STORE_ATTR WHERE STK_ID = ? AND STORE_ID = ?" +
            (stkattr1 == null || stkattr1.length() == 0 || WILDCARD.equals(stkattr1) || ASTERIST_MARK.equals(stkattr1) ? "" : " AND STKATTR1 = ?") +
            (stkattr2 == null || stkattr2.length() == 0 || WILDCARD.equals(stkattr2) || ASTERIST_MARK.equals(stkattr2) ? "" : " AND STKATTR2 = ?") +
            (stkattr3 == null || stkattr3.length() == 0 || WILDCARD.equals(stkattr3) || ASTERIST_MARK.equals(stkattr3) ? "" : " AND STKATTR3 = ?") +
            (stkattr4 == null || stkattr4.length() == 0 || WILDCARD.equals(stkattr4) || ASTERIST_MARK.equals(stkattr4) ? "" : " AND STKATTR4 = ?") +
            (stkattr5 == null || stkattr5.length() == 0 || WILDCARD.equals(stkattr5) || ASTERIST_MARK.equals(stkattr5) ? "" : " AND STKATTR5 = ?");
            // The sum is used only when exactly one row set comes back and it has a row; otherwise
            // on-hand stays zero.
            final List<RowSet> rsStkQty = EPBRemoteFunctionCall.pullRowSet(SQL_FOR_STK_QTY, sqlParams.toArray());
            
            BigDecimal onhand = BigDecimal.ZERO;
            if(rsStkQty != null && rsStkQty.size() == 1 && rsStkQty.get(0).next()) {
                onhand = rsStkQty.get(0).getBigDecimal("STK_QTY");
                rsStkQty.clear();
            }
            // SUM over no rows yields NULL
            if(onhand == null) onhand = BigDecimal.ZERO;
            
            List<ForecastBean> fcBeanList = new ArrayList<ForecastBean>();
            
            final StringBuilder sbSQL = new StringBuilder();
            sbSQL.append("SELECT DUE_DATE,");
            sbSQL.append("DECODE(TYPE,  'O', STK_QTY,  'R', -1*STK_QTY,  'L', -1*STK_QTY,  'B', -1*STK_QTY,  'P', STK_QTY,  'D', -1*STK_QTY,  'H', STK_QTY,  'T', -1*STK_QTY,  'S', STK_QTY,  'I', STK_QTY, STK_QTY) AS STK_QTY,");
            sbSQL.append("TYPE,SRC_CODE,SRC_DOC_ID,SRC_DOC_DATE,UOM_ID,STK_ID,STORE_ID,UOM_QTY,UOM,UOM_RATIO,STKATTR1,STKATTR2,STKATTR3,STKATTR4,STKATTR5,BATCH_ID1,BATCH_ID2,BATCH_ID3,BATCH_ID4,SRN_ID,CS_ID,USER_ID,SRC_REC_KEY,SRC_LINE_REC_KEY,STATUS_FLG,PROJ_ID,ORG_ID,SRC_LOC_ID,QTYAREA_ID,REC_KEY,REF_REC_KEY,ETD,ETA,SRC_LINE_NO, VSL_ID, MARKING, OUR_REF,ETS");
            sbSQL.append(" FROM STKQTY WHERE STK_ID = ? AND STORE_ID = ? ");
            
            if(stkattr1 != null && stkattr1.length() != 0 && !WILDCARD.equals(stkattr1) && !ASTERIST_MARK.equals(stkattr1)) {
                sbSQL.append(" AND STKATTR1 = ?");
            }
            if(stkattr2 != null && stkattr2.length() != 0 && !WILDCARD.equals(stkattr2) && !ASTERIST_MARK.equals(stkattr2)) {
                sbSQL.append(" AND STKATTR2 = ?");
            }
            if(stkattr3 != null && stkattr3.length() != 0 && !WILDCARD.equals(stkattr3) && !ASTERIST_MARK.equals(stkattr3)) {
                sbSQL.append(" AND STKATTR3 = ?");
            }
            if(stkattr4 != null && stkattr4.length() != 0 && !WILDCARD.equals(stkattr4) && !ASTERIST_MARK.equals(stkattr4)) {
                sbSQL.append(" AND STKATTR4 = ?");
            }
            if(stkattr5 != null && stkattr5.length() != 0 && !WILDCARD.equals(stkattr5) && !ASTERIST_MARK.equals(stkattr5)) {
                sbSQL.append(" AND STKATTR5 = ?");
            }
            // These types are always excluded, whatever the store flags say.
            sbSQL.append(" AND TYPE NOT IN ('D','K', 'G', 'X', 'Y')");
            // Each optional type is kept only when the store's matching flag is exactly 'Y'; a
            // null or any other flag drops that type.
            if(!YES.equals(storemas.getResPo())) sbSQL.append(" AND TYPE != 'O'");
            if(!YES.equals(storemas.getResPr())) sbSQL.append(" AND TYPE != 'H'");
            if(!YES.equals(storemas.getResIntransit())) sbSQL.append(" AND TYPE != 'T'");
            if(!YES.equals(storemas.getResIp())) sbSQL.append(" AND TYPE != 'P'");
            if(!YES.equals(storemas.getResSp())) sbSQL.append(" AND TYPE != 'S'");
            if(!YES.equals(storemas.getResSqc())) sbSQL.append(" AND TYPE != 'I'");
            // Orders movements by due date, falling back to document date when due date is null.
            // On the same date, O comes first and unlisted types last, and then older documents
            // come first. The running balance below depends on this order.
            sbSQL.append(" ORDER BY NVL(DUE_DATE, SRC_DOC_DATE) ASC, DECODE(TYPE,'O',1,'H',2,'P',3,'T',4,'S',5,'R',6,'D',7,'L',8,'B',9,'I',10,11) ASC, SRC_DOC_DATE ASC");
            String SQL = sbSQL.toString();
            
            tmpResultList = EPBRemoteFunctionCall.pullEntities(SQL, sqlParams.toArray(), Stkqty.class);
            
            // Opening row: it carries only the on-hand balance, and type 'A' marks it apart from
            // real movements.
            ForecastBean firstBean = new ForecastBean();
            firstBean.setBalQty(onhand);
            firstBean.setType(new Character('A'));
            
            fcBeanList.add(firstBean);
            
            // Running balance. For example, on-hand 10, then an 'O' row of 5 and an 'R' row of 3
            // (signed -3), yield balances 10, 15 and 12.
            BigDecimal balQty = onhand;
            if(tmpResultList != null && !tmpResultList.isEmpty()) {
                for(Object obj : tmpResultList) {
                    Stkqty entity = (Stkqty) obj;
                    ForecastBean currBean = new ForecastBean();
                    // Adds the quantity already signed by DECODE; a null quantity makes add throw,
                    // which ends the whole load in the catch block.
                    balQty = balQty.add(entity.getStkQty());
                    currBean.setBalQty(balQty);
                    currBean.setStkId(entity.getStkId());
                    currBean.setBatchId1(entity.getBatchId1());
                    currBean.setBatchId2(entity.getBatchId2());
                    currBean.setBatchId3(entity.getBatchId3());
                    currBean.setBatchId4(entity.getBatchId4());
                    currBean.setSrnId(entity.getSrnId());
                    
                    // supplier is only shown for these types with the supplier privilege
                    if(!canViewSupplier && (new Character('O').equals(entity.getType()) || new Character('H').equals(entity.getType()) || new Character('S').equals(entity.getType()) || new Character('G').equals(entity.getType()))) {
                        entity.setCsId(null);
                    } else {
                        currBean.setCsId(entity.getCsId());
                    }
                    
                    currBean.setDueDate(entity.getDueDate());
                    currBean.setOrgId(entity.getOrgId());
                    currBean.setQtyareaId(entity.getQtyareaId());
                    currBean.setRecKey(entity.getRecKey());
                    currBean.setSrcCode(entity.getSrcCode());
                    currBean.setSrcDocDate(entity.getSrcDocDate());
                    currBean.setSrcDocId(entity.getSrcDocId());
                    currBean.setSrcLineRecKey(entity.getSrcLineRecKey());
                    currBean.setSrcLocId(entity.getSrcLocId());
                    currBean.setSrcRecKey(entity.getSrcRecKey());
                    currBean.setStkQty(entity.getStkQty());
                    currBean.setStatusFlg(entity.getStatusFlg());
                    currBean.setStkattr1(entity.getStkattr1());
                    currBean.setStkattr2(entity.getStkattr2());
                    currBean.setStkattr3(entity.getStkattr3());
                    currBean.setStkattr4(entity.getStkattr4());
                    currBean.setStkattr5(entity.getStkattr5());
                    currBean.setStoreId(entity.getStoreId());
                    currBean.setType(entity.getType());
                    currBean.setUom(entity.getUom());
                    currBean.setUomQty(entity.getUomQty());
                    currBean.setUomId(entity.getUomId());
                    currBean.setUomRatio(entity.getUomRatio());
                    currBean.setUserId(entity.getUserId());

                    fcBeanList.add(currBean);
                }
                tmpResultList.clear();
            }
            // Fires even when no movements match, since the list always starts with the opening
            // bean.
            super.fireBufferLoaded(fcBeanList.toArray());
        } catch(Throwable ex) {
            // Every failure is only logged, so the block gets no buffer event for this run.
            LOG.error("error doing heavy job", ex);
        }
    }
    private static final Log LOG = LogFactory.getLog(ForecastBufferingThread.class);
    private static final String PROPERTY_STK_ID = "stkId";
    private static final String PROPERTY_STKATTR1 = "stkattr1";
    private static final String PROPERTY_STKATTR2 = "stkattr2";
    private static final String PROPERTY_STKATTR3 = "stkattr3";
    private static final String PROPERTY_STKATTR4 = "stkattr4";
    private static final String PROPERTY_STKATTR5 = "stkattr5";
    private static final String PROPERTY_STORE_ID = "storeId";
    /**
     * Either this value or "*" in an attribute criterion means no filter on that attribute.
     */
    private static final String WILDCARD = "%";
    private static final String ASTERIST_MARK = "*";
    /**
     * Compared with equals against the store flags, so a null flag counts as not set.
     */
    private static final Character YES = new Character('Y');
}
