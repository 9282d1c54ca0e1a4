/*
 * Serializable JavaBean whose fields are each named to a column through @Column. They are set and
 * read only through matching getters and setters that copy nothing and check nothing. The fields
 * mix String identifiers, boxed Character codes, BigDecimal quantities, a BigInteger key and a
 * java.util.Date, all null until set. Several names look related (stkId, stkMatId and stkIdMat;
 * locId and srcLocId), but each is an independent field, and setting one never changes another. No
 * equals or hashCode is declared, so equality is identity.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

public class Enqwomat implements Serializable {
    /**
     * Fixed at 1L, so serialized forms stay readable across compatible field changes. Fields
     * absent from the stream come back null.
     */
    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    @Column(name = "USER_ID")
    private String userId;
    @Column(name = "EMP_ID")
    private String empId;
    @Column(name = "STORE_ID")
    private String storeId;
    @Column(name = "DEPT_ID")
    private String deptId;
    @Column(name = "PROJ_ID")
    private String projId;
    /**
     * stkId, stkMatId and stkIdMat map to three different columns: STK_ID, STK_MAT_ID and
     * STK_ID_MAT. Check the column name in the annotation before choosing a getter, because the
     * Java names differ only in word order.
     */
    @Column(name = "STK_ID")
    private String stkId;
    @Column(name = "ROUTE_ID")
    private String routeId;
    @Column(name = "SRC_APP_CODE")
    private String srcAppCode;
    @Column(name = "SRC_CUST_ID")
    private String srcCustId;
    @Column(name = "LOC_ID")
    private String locId;
    @Column(name = "ORG_ID")
    private String orgId;
    /**
     * The stkattr fields are separate scalar columns, not an array, and nothing here requires them
     * to be filled in order.
     */
    @Column(name = "STKATTR1")
    private String stkattr1;
    @Column(name = "STKATTR2")
    private String stkattr2;
    @Column(name = "STKATTR3")
    private String stkattr3;
    @Column(name = "STKATTR4")
    private String stkattr4;
    @Column(name = "STKATTR5")
    private String stkattr5;
    @Column(name = "OPT_ID")
    private String optId;
    @Column(name = "STK_MAT_ID")
    private String stkMatId;
    /**
     * The six Character fields from statusFlg through qtycompare are boxed. Each is null when
     * unset, unboxing a null into char throws NullPointerException, and nothing restricts which
     * characters are stored.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "WO_TYPE")
    private Character woType;
    @Column(name = "LINE_TYPE")
    private Character lineType;
    @Column(name = "CHK_FLG")
    private Character chkFlg;
    @Column(name = "BULK_FLG")
    private Character bulkFlg;
    @Column(name = "QTYCOMPARE")
    private Character qtycompare;
    @Column(name = "SUPP_ID")
    private String suppId;
    /**
     * Independent of locId: either may be null or equal to the other, and no setter copies one
     * into the other.
     */
    @Column(name = "SRC_LOC_ID")
    private String srcLocId;
    @Column(name = "STK_ID_MAT")
    private String stkIdMat;
    /**
     * BigDecimal equals also compares scale: 5.0 and 5.00 are unequal by equals, while compareTo
     * returns 0. Use compareTo when comparing planQty, finishQty and badQty.
     */
    @Column(name = "PLAN_QTY")
    private BigDecimal planQty;
    @Column(name = "FINISH_QTY")
    private BigDecimal finishQty;
    @Column(name = "BAD_QTY")
    private BigDecimal badQty;
    @Column(name = "DOC_ID")
    private String docId;
    /**
     * java.util.Date is mutable and kept by reference, so the object returned by getDocDate is the
     * one the bean holds.
     */
    @Column(name = "DOC_DATE")
    private Date docDate;

    /**
     * Leaves every field null. Quantities and flags are not zeroed or defaulted.
     */
    public Enqwomat() {
    }

    public BigInteger getRecKey() {
        return recKey;
    }

    public void setRecKey(BigInteger recKey) {
        this.recKey = recKey;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getProjId() {
        return projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getRouteId() {
        return routeId;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public String getSrcAppCode() {
        return srcAppCode;
    }

    public void setSrcAppCode(String srcAppCode) {
        this.srcAppCode = srcAppCode;
    }

    public String getSrcCustId() {
        return srcCustId;
    }

    public void setSrcCustId(String srcCustId) {
        this.srcCustId = srcCustId;
    }

    public String getLocId() {
        return locId;
    }

    public void setLocId(String locId) {
        this.locId = locId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getStkattr1() {
        return stkattr1;
    }

    public void setStkattr1(String stkattr1) {
        this.stkattr1 = stkattr1;
    }

    public String getStkattr2() {
        return stkattr2;
    }

    public void setStkattr2(String stkattr2) {
        this.stkattr2 = stkattr2;
    }

    public String getStkattr3() {
        return stkattr3;
    }

    public void setStkattr3(String stkattr3) {
        this.stkattr3 = stkattr3;
    }

    public String getStkattr4() {
        return stkattr4;
    }

    public void setStkattr4(String stkattr4) {
        this.stkattr4 = stkattr4;
    }

    public String getStkattr5() {
        return stkattr5;
    }

    public void setStkattr5(String stkattr5) {
        this.stkattr5 = stkattr5;
    }

    public String getOptId() {
        return optId;
    }

    public void setOptId(String optId) {
        this.optId = optId;
    }

    public String getStkMatId() {
        return stkMatId;
    }

    public void setStkMatId(String stkMatId) {
        this.stkMatId = stkMatId;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public Character getWoType() {
        return woType;
    }

    public void setWoType(Character woType) {
        this.woType = woType;
    }

    public Character getLineType() {
        return lineType;
    }

    public void setLineType(Character lineType) {
        this.lineType = lineType;
    }

    public Character getChkFlg() {
        return chkFlg;
    }

    public void setChkFlg(Character chkFlg) {
        this.chkFlg = chkFlg;
    }

    public Character getBulkFlg() {
        return bulkFlg;
    }

    public void setBulkFlg(Character bulkFlg) {
        this.bulkFlg = bulkFlg;
    }

    public Character getQtycompare() {
        return qtycompare;
    }

    public void setQtycompare(Character qtycompare) {
        this.qtycompare = qtycompare;
    }

    public String getSuppId() {
        return suppId;
    }

    public void setSuppId(String suppId) {
        this.suppId = suppId;
    }

    public String getSrcLocId() {
        return srcLocId;
    }

    public void setSrcLocId(String srcLocId) {
        this.srcLocId = srcLocId;
    }

    public String getStkIdMat() {
        return stkIdMat;
    }

    public void setStkIdMat(String stkIdMat) {
        this.stkIdMat = stkIdMat;
    }

    public BigDecimal getPlanQty() {
        return planQty;
    }

    /**
     * Accepts null, zero or negative values without a check, and nothing relates the value to
     * finishQty or badQty.
     */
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

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public Date getDocDate() {
        return docDate;
    }

    /**
     * Keeps the passed Date object itself. Calling setTime on it afterwards changes this bean's
     * docDate.
     */
    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

}
