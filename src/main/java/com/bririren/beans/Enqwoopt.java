/*
 * Serializable JavaBean whose fields are each linked to a column by @Column and handled only
 * through getters and setters that store and return values as given. Besides String identifiers,
 * it keeps boxed Character codes, BigDecimal quantities, a java.util.Date and two BigInteger keys,
 * recKey and lineRecKey. All fields start null, and no member derives, validates or relates one
 * field to another.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

/**
 * No equals or hashCode is declared, so instances compare by identity even when every field
 * matches.
 */
public class Enqwoopt implements Serializable {
    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    @Column(name = "LOC_ID")
    private String locId;
    @Column(name = "STORE_ID")
    private String storeId;
    @Column(name = "USER_ID")
    private String userId;
    @Column(name = "DEPT_ID")
    private String deptId;
    @Column(name = "UOM_ID")
    private String uomId;
    @Column(name = "ROUTE_ID")
    private String routeId;
    @Column(name = "PLAN_STK_ID")
    private String planStkId;
    @Column(name = "PROJ_ID")
    private String projId;
    /**
     * A stored flag, not a computed one. Setting finishQty above planQty leaves it unchanged, and
     * setting it changes neither quantity. With planQty 10 and finishQty 12, it still holds
     * whatever was last set, or null.
     */
    @Column(name = "FINISHQTYGREATERTHANPLANQTY")
    private Character finishqtygreaterthanplanqty;
    /**
     * statusFlg, subStatus, woType and optType are independent boxed Characters. Each is null when
     * unset, and unboxing a null into char throws NullPointerException.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "SUB_STATUS")
    private Character subStatus;
    @Column(name = "WO_TYPE")
    private Character woType;
    @Column(name = "OPT_TYPE")
    private Character optType;
    @Column(name = "SUPP_ID")
    private String suppId;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "OPT_ID")
    private String optId;
    @Column(name = "CURR_ID")
    private String currId;
    @Column(name = "WPO_SUPP_ID")
    private String wpoSuppId;
    /**
     * To test finishQty against planQty, use finishQty.compareTo(planQty). For 12.0 against 10 it
     * returns 1, and for 10.0 against 10.00 it returns 0 where equals gives false. The call throws
     * NullPointerException if either quantity is unset.
     */
    @Column(name = "PLAN_QTY")
    private BigDecimal planQty;
    @Column(name = "FINISH_QTY")
    private BigDecimal finishQty;
    @Column(name = "BAD_QTY")
    private BigDecimal badQty;
    /**
     * java.util.Date is mutable and held by reference, so the getter returns the bean's own object
     * rather than a copy.
     */
    @Column(name = "DOC_DATE")
    private Date docDate;
    @Column(name = "DOC_ID")
    private String docId;
    /**
     * optNo is a String, so any comparison of two values is textual: "10".compareTo("9") is
     * negative, so "10" sorts before "9".
     */
    @Column(name = "OPT_NO")
    private String optNo;
    /**
     * A second BigInteger key, independent of recKey. Compare it with equals or compareTo, not ==.
     */
    @Column(name = "LINE_REC_KEY")
    private BigInteger lineRecKey;

    /**
     * Leaves all fields null, including the flag and the quantities.
     */
    public Enqwoopt() {
    }

    public BigInteger getRecKey() {
        return recKey;
    }

    public void setRecKey(BigInteger recKey) {
        this.recKey = recKey;
    }

    public String getLocId() {
        return locId;
    }

    public void setLocId(String locId) {
        this.locId = locId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
    }

    public String getRouteId() {
        return routeId;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public String getPlanStkId() {
        return planStkId;
    }

    public void setPlanStkId(String planStkId) {
        this.planStkId = planStkId;
    }

    public String getProjId() {
        return projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
    }

    public Character getFinishqtygreaterthanplanqty() {
        return finishqtygreaterthanplanqty;
    }

    public void setFinishqtygreaterthanplanqty(Character finishqtygreaterthanplanqty) {
        this.finishqtygreaterthanplanqty = finishqtygreaterthanplanqty;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public Character getSubStatus() {
        return subStatus;
    }

    public void setSubStatus(Character subStatus) {
        this.subStatus = subStatus;
    }

    public Character getWoType() {
        return woType;
    }

    public void setWoType(Character woType) {
        this.woType = woType;
    }

    public Character getOptType() {
        return optType;
    }

    public void setOptType(Character optType) {
        this.optType = optType;
    }

    public String getSuppId() {
        return suppId;
    }

    public void setSuppId(String suppId) {
        this.suppId = suppId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getOptId() {
        return optId;
    }

    public void setOptId(String optId) {
        this.optId = optId;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public String getWpoSuppId() {
        return wpoSuppId;
    }

    public void setWpoSuppId(String wpoSuppId) {
        this.wpoSuppId = wpoSuppId;
    }

    public BigDecimal getPlanQty() {
        return planQty;
    }

    public void setPlanQty(BigDecimal planQty) {
        this.planQty = planQty;
    }

    public BigDecimal getFinishQty() {
        return finishQty;
    }

    public void setFinishQty(BigDecimal finishQty) {
        this.finishQty = finishQty;
    }

    public BigDecimal getBadQty() {
        return badQty;
    }

    public void setBadQty(BigDecimal badQty) {
        this.badQty = badQty;
    }

    public Date getDocDate() {
        return docDate;
    }

    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public String getOptNo() {
        return optNo;
    }

    public void setOptNo(String optNo) {
        this.optNo = optNo;
    }

    public BigInteger getLineRecKey() {
        return lineRecKey;
    }

    /**
     * Stores the argument as given, null included. Nothing checks it against recKey or any other
     * record.
     */
    public void setLineRecKey(BigInteger lineRecKey) {
        this.lineRecKey = lineRecKey;
    }

}
