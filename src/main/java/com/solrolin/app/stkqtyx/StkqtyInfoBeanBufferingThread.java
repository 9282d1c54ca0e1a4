/*
 * Loads per-store stock quantity totals for one stock id as a background buffering job and hands
 * them to the coupled block. doHeavyJob reads the criteria items into local filters, looks up the
 * stock master record key, builds a grouped SQL query over INV_STORE_ATTR with bound parameters,
 * and turns each grouped row into a StkqtyInfoBean. The result array is passed to fireBufferLoaded
 * only when at least one row comes back; every early exit or error ends the job without firing.
 */
package com.solrolin.app.stkqtyx;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BufferingThread;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.InvStoreAttr;
import com.bririren.pst.entity.Stkmas;
import com.bririren.rfc.EPBRemoteFunctionCall;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class StkqtyInfoBeanBufferingThread extends BufferingThread {
    private final static Log LOG = LogFactory.getLog(StkqtyInfoBeanBufferingThread.class);    

    /**
     * Criteria field names recognised by doHeavyJob; criteria items with any other field name are
     * ignored.
     */
    private final static String PROPERTY_STK_ID = "stkId";
    private final static String PROPERTY_STKATTR1 = "stkattr1";
    private final static String PROPERTY_STKATTR2 = "stkattr2";
    private final static String PROPERTY_STKATTR3 = "stkattr3";
    private final static String PROPERTY_STKATTR4 = "stkattr4";
    private final static String PROPERTY_STKATTR5 = "stkattr5";
    private final static String PROPERTY_STORE_ID = "storeId";
    private final static String WILDCARD = "%";
    private final static String ASTERIST_MARK = "*";

    public StkqtyInfoBeanBufferingThread(Block coupledBlock) {
        super(coupledBlock);
    }

    @Override
    public void doHeavyJob() {
        try {
            // Without an application home there is no org or user to scope the query, so the job
            // ends with nothing loaded.
            ApplicationHome home = super.findApplicationHome();
            if (home == null) return;
            
            String orgId = home.getOrgId();
            String userId = home.getUserId();
            boolean isAdmin = BusinessUtility.isAdmin(userId);
            
            String stkId = null;
            String stkattr1 = null;
            String stkattr2 = null;
            String stkattr3 = null;
            String stkattr4 = null;
            String stkattr5 = null;
            String storeId = null;
            
            // If the same field name appears more than once, the last item wins. A value that is
            // not a String throws ClassCastException, which the outer catch logs.
            for (CriteriaItem item : super.getCriteriaItems()) {
                if (PROPERTY_STK_ID.equals(item.getFieldName())) {
                    stkId = (String) item.getValue();
                } else if (PROPERTY_STKATTR1.equals(item.getFieldName())) {
                    stkattr1 = (String) item.getValue();
                } else if (PROPERTY_STKATTR2.equals(item.getFieldName())) {
                    stkattr2 = (String) item.getValue();
                } else if (PROPERTY_STKATTR3.equals(item.getFieldName())) {
                    stkattr3 = (String) item.getValue();
                } else if (PROPERTY_STKATTR4.equals(item.getFieldName())) {
                    stkattr4 = (String) item.getValue();
                } else if (PROPERTY_STKATTR5.equals(item.getFieldName())) {
                    stkattr5 = (String) item.getValue();
                } else if (PROPERTY_STORE_ID.equals(item.getFieldName())) {
                    storeId = (String) item.getValue();
                }
            }

            // 檢查輸入資料
            if (stkId == null || stkId.length() == 0) return;
            // Matches stock master rows whose org is null, empty, the current org, or the master
            // org of the current org; the same org id is bound twice, once per placeholder.
            List<Object> records = LocalPersistence.getResultList(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? ))", new Object[]{stkId, orgId, orgId});
            if (records == null || records.isEmpty()) return;
            
            // Only the first matching row's key is used, and it is copied into every bean built
            // below.
            BigDecimal recKey = ((Stkmas) records.get(0)).getRecKey();
            // The list is emptied so the variable can be reused for the quantity query results.
            records.clear();
            
            List<StkqtyInfoBean> beans = new ArrayList<StkqtyInfoBean>();
            
            // query parameters, bound in the order their placeholders appear
            List<Object> params = new ArrayList<Object>();
            // Parameters must be added in the same order as their placeholders are appended; stkId
            // goes first because the base SELECT ends with STK_ID = ?.
            params.add(stkId);
            StringBuilder builder = new StringBuilder();
            builder.append("SELECT STORE_ID, STK_ID, SUM(STK_QTY) STK_QTY, SUM(ATP_QTY) ATP_QTY, SUM(ATD_QTY) ATD_QTY, SUM(RES_QTY) RES_QTY, SUM(RESDO_QTY) RESDO_QTY, SUM(LOCATE_QTY) LOCATE_QTY, SUM(PO_QTY) PO_QTY, SUM(PR_QTY) PR_QTY, SUM(WO_QTY) WO_QTY, SUM(TRN_QTY) TRN_QTY, SUM(BO_QTY) BO_QTY,SUM(TOTAL_IN_QTY) TOTAL_IN_QTY, SUM(TOTAL_SELL_QTY) TOTAL_SELL_QTY, SUM(TOTAL_OTHERIN_QTY) TOTAL_OTHERIN_QTY, SUM(TOTAL_OTHEROUT_QTY) TOTAL_OTHEROUT_QTY, SUM(IQC_QTY) IQC_QTY, SUM(SS_QTY) SS_QTY, SUM(PICK_QTY) PICK_QTY, SUM(GR_ALLOCATE_QTY) GR_ALLOCATE_QTY, SUM(PO_ALLOCATE_QTY) PO_ALLOCATE_QTY, SUM(SS_ALLOCATE_QTY) SS_ALLOCATE_QTY FROM INV_STORE_ATTR WHERE STK_ID = ? ");
            
            // A null, empty, "%" or "*" attribute adds no condition, so quantities are summed
            // across all values of that attribute. For example, stkattr1 "RED" appends STKATTR1 =
            // ? and params become [stkId, "RED"].
            if (stkattr1 != null && stkattr1.length() != 0 && !"%".equals(stkattr1) && !"*".equals(stkattr1)) {
                builder.append(" AND STKATTR1 = ?");
                params.add(stkattr1);
            }
            if (stkattr2 != null && stkattr2.length() != 0 && !"%".equals(stkattr2) && !"*".equals(stkattr2)) {
                builder.append(" AND STKATTR2 = ?");
                params.add(stkattr2);
            }
            if (stkattr3 != null && stkattr3.length() != 0 && !"%".equals(stkattr3) && !"*".equals(stkattr3)) {
                builder.append(" AND STKATTR3 = ?");
                params.add(stkattr3);
            }
            if (stkattr4 != null && stkattr4.length() != 0 && !"%".equals(stkattr4) && !"*".equals(stkattr4)) {
                builder.append(" AND STKATTR4 = ?");
                params.add(stkattr4);
            }
            if (stkattr5 != null && stkattr5.length() != 0 && !"%".equals(stkattr5) && !"*".equals(stkattr5)) {
                builder.append(" AND STKATTR5 = ?");
                params.add(stkattr5);
            }
            // Unlike the attribute filters, only "%" skips the store condition; "*" is bound as a
            // literal store id.
            if (storeId != null && storeId.length() != 0 && !storeId.equals("%")) {
                builder.append(" AND STORE_ID = ?");
                params.add(storeId);
            }
            
            // Admins see stores of the current org or stores flagged VIEW_BY_OTHERS. Other users
            // must also have the store linked to one of their locations or assigned to them
            // directly, which binds orgId, then userId twice.
            if(isAdmin){
                builder.append(" AND STORE_ID IN (SELECT STORE_ID FROM STOREMAS WHERE (ORG_ID = ?");
                params.add(orgId);
                builder.append(" OR VIEW_BY_OTHERS = 'Y'))");
            } else {
                builder.append(" AND (STORE_ID IN (SELECT STORE_ID FROM STOREMAS WHERE (ORG_ID = ?");
                params.add(orgId);
                builder.append(" OR VIEW_BY_OTHERS = 'Y')) AND (STORE_ID IN (SELECT STORE_ID FROM STOREMAS_LOC WHERE LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC WHERE USER_ID = ?");
                params.add(userId);
                builder.append(")) OR STORE_ID IN (SELECT STORE_ID FROM EP_USER_STORE WHERE USER_ID = ?");
                params.add(userId);
                builder.append(")))");
            }
            
            // Unless the STKMAS INVATTR app setting is "Y", rows whose listed quantity columns are
            // all null or zero are dropped before summing; this list also checks first/last in and
            // sell columns that are not selected.
            if (!"Y".equals(BusinessUtility.getAppSetting("STKMAS", home.getLocId(), home.getOrgId(), "INVATTR"))) {
                builder.append(" AND (NVL(STK_QTY, 0) != 0 OR NVL(ATP_QTY, 0) != 0 OR NVL(ATD_QTY, 0) != 0 OR NVL(FIRST_IN_QTY,0) != 0 OR NVL(LAST_IN_QTY,0) != 0 OR NVL(TOTAL_IN_QTY,0) != 0 OR NVL(FIRST_SELL_QTY,0) != 0 OR NVL(LAST_SELL_QTY,0) != 0 OR NVL(TOTAL_SELL_QTY,0) != 0 OR NVL(TOTAL_OTHERIN_QTY,0) != 0 OR NVL(TOTAL_OTHEROUT_QTY,0) != 0 OR NVL(PO_QTY,0) != 0 OR NVL(PR_QTY,0) != 0 OR NVL(WO_QTY,0) != 0 OR NVL(TRN_QTY,0) != 0 OR NVL(RES_QTY,0) != 0 OR NVL(RESDO_QTY,0) != 0 OR NVL(LOCATE_QTY,0) != 0 OR NVL(BO_QTY,0) != 0 OR NVL(IQC_QTY,0) != 0 OR NVL(SS_QTY,0) != 0 OR NVL(PICK_QTY,0) != 0 OR NVL(GR_ALLOCATE_QTY,0) != 0 OR NVL(PO_ALLOCATE_QTY,0) != 0 OR NVL(SS_ALLOCATE_QTY,0) != 0)");
            }
            // Grouping by store and stock yields one row per store, so each bean represents one
            // store's totals.
            builder.append(" GROUP BY STORE_ID, STK_ID ORDER BY STORE_ID ASC");
            String sql = builder.toString();
            // An empty or null result ends the job without calling fireBufferLoaded.
            records = EPBRemoteFunctionCall.pullEntities(sql, params.toArray(), InvStoreAttr.class);
            if (records == null || records.isEmpty()) {
                return;
            }
            
            for (Object record : records) {
                InvStoreAttr invStoreAttr = (InvStoreAttr) record;
                StkqtyInfoBean bean = new StkqtyInfoBean();

                // Every bean shares the stock master key found earlier rather than a per-row key.
                bean.setRecKey(recKey);
                bean.setOrgId(home.getOrgId());
                bean.setStkId(invStoreAttr.getStkId());
                bean.setStoreId(invStoreAttr.getStoreId());
                // The attributes stored are the criteria values as entered, possibly "%", "*" or
                // null, not values from the row, since each row sums across any attributes left
                // unfiltered.
                bean.setStkattr1(stkattr1);
                bean.setStkattr2(stkattr2);
                bean.setStkattr3(stkattr3);
                bean.setStkattr4(stkattr4);
                bean.setStkattr5(stkattr5);
                bean.setStkQty(invStoreAttr.getStkQty());
                bean.setAtdQty(invStoreAttr.getAtdQty());
                bean.setAtpQty(invStoreAttr.getAtpQty());
                bean.setResQty(invStoreAttr.getResQty());
                bean.setResdoQty(invStoreAttr.getResdoQty());
                bean.setLocateQty(invStoreAttr.getLocateQty());
                bean.setPoQty(invStoreAttr.getPoQty());
                bean.setPrQty(invStoreAttr.getPrQty());
                bean.setWoQty(invStoreAttr.getWoQty());
                bean.setTrnQty(invStoreAttr.getTrnQty());
                bean.setBoQty(invStoreAttr.getBoQty());
                bean.setTotalInQty(invStoreAttr.getTotalInQty());
                bean.setTotalSellQty(invStoreAttr.getTotalSellQty());
                bean.setTotalOtherinQty(invStoreAttr.getTotalOtherinQty());
                bean.setTotalOtheroutQty(invStoreAttr.getTotalOtheroutQty());
                
                bean.setIqcQty(invStoreAttr.getIqcQty());
                bean.setSsQty(invStoreAttr.getSsQty());
                bean.setPickQty(invStoreAttr.getPickQty());
                bean.setGrAllocateQty(invStoreAttr.getGrAllocateQty());
                bean.setPoAllocateQty(invStoreAttr.getPoAllocateQty());
                bean.setSsAllocateQty(invStoreAttr.getSsAllocateQty());
                
                beans.add(bean);
            }
            records.clear();
                
            // Delivers the beans, ordered by store id, to the coupled block.
            super.fireBufferLoaded(beans.toArray());
            
        } catch (Throwable ex) {
            // Any failure, including query errors, is logged and swallowed, so no buffer is
            // delivered for that run.
            LOG.error("error doing heavy job", ex);
        }
    }

    /**
     * Nothing is held between runs, so there is nothing to release.
     */
    @Override
    public void cleanup() {
    }
}
