/*
 * Holds one row of a query result as a plain serializable bean. Each field corresponds to the
 * column in its @Column annotation and is exposed by a getter and setter with no checks or
 * conversion. Its column names and types match TrnSinvFromGr exactly. Compared with
 * TrnSinvFromGrCostDist it holds TAX_RATE instead of LINE_TYPE.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

/**
 * Inherits equals and hashCode from Object. Two instances loaded for the same row are unequal, and
 * they occupy separate entries in a HashSet.
 */
public class TrnSinvFromMlsinv implements Serializable {
    /**
     * Held at 1L. Only adding fields keeps older serialized forms readable, while a changed field
     * type makes them fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    /**
     * BigInteger cannot overflow. longValue() silently keeps just the low 64 bits of a larger key,
     * whereas longValueExact() throws ArithmeticException.
     */
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    @Column(name = "STK_ID")
    private String stkId;
    @Column(name = "UOM")
    private String uom;
    /**
     * Stored alongside uom with no link between them. Updating one leaves the other untouched.
     */
    @Column(name = "UOM_ID")
    private String uomId;
    @Column(name = "CURR_ID")
    private String currId;
    @Column(name = "EMP_ID")
    private String empId;
    @Column(name = "DEPT_ID")
    private String deptId;
    @Column(name = "LOC_ID")
    private String locId;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "PROJ_ID")
    private String projId;
    @Column(name = "PURCAT1_ID")
    private String purcat1Id;
    @Column(name = "PURCAT2_ID")
    private String purcat2Id;
    @Column(name = "PURCAT3_ID")
    private String purcat3Id;
    @Column(name = "PURTYPE_ID")
    private String purtypeId;
    @Column(name = "REF_STK_ID")
    private String refStkId;
    @Column(name = "STORE_ID")
    private String storeId;
    @Column(name = "SUPP_ID")
    private String suppId;
    @Column(name = "TAX_ID")
    private String taxId;
    @Column(name = "TERM_ID")
    private String termId;
    @Column(name = "TRADE_ID")
    private String tradeId;
    @Column(name = "TRANSPORT_ID")
    private String transportId;
    @Column(name = "USER_ID")
    private String userId;
    /**
     * A boxed Character that is null when the column was NULL. Comparing it with == to a char
     * literal unboxes it and throws NullPointerException in that case.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    /**
     * BigDecimal equals compares scale too, so 6.0 and 6.00 differ there but compareTo returns 0.
     * Test quantities with compareTo.
     */
    @Column(name = "BAL_QTY")
    private BigDecimal balQty;
    @Column(name = "DOC_ID")
    private String docId;
    @Column(name = "NAME")
    private String name;
    @Column(name = "SUPP_REF")
    private String suppRef;
    @Column(name = "OUR_REF")
    private String ourRef;
    @Column(name = "REMARK")
    private String remark;
    /**
     * java.util.Date is mutable, and neither accessor copies it. Changing the object from
     * getDocDate() changes the bean's own date.
     */
    @Column(name = "DOC_DATE")
    private Date docDate;
    /**
     * A BigDecimal, so a value such as 4.5 is kept whole. intValue() yields 4, while
     * intValueExact() throws ArithmeticException.
     */
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;
    /**
     * No range or scale check is made, and this class never combines it with balQty. Multiplying
     * 20.00 by 0.10 yields 2.0000, because the scales add.
     */
    @Column(name = "TAX_RATE")
    private BigDecimal taxRate;
    /**
     * Null until set, so incrementing with getTransCount().add(BigInteger.ONE) before a value is
     * stored throws NullPointerException.
     */
    @Column(name = "TRANS_COUNT")
    private BigInteger transCount;

    /**
     * Public no-argument constructor that leaves all fields null. It is needed for reflective
     * creation and stays present even if other constructors are added.
     */
    public TrnSinvFromMlsinv() {
    }

    public BigInteger getRecKey() {
        return recKey;
    }

    public void setRecKey(BigInteger recKey) {
        this.recKey = recKey;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getUom() {
        return uom;
    }

    public void setUom(String uom) {
        this.uom = uom;
    }

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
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

    public String getProjId() {
        return projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
    }

    public String getPurcat1Id() {
        return purcat1Id;
    }

    public void setPurcat1Id(String purcat1Id) {
        this.purcat1Id = purcat1Id;
    }

    public String getPurcat2Id() {
        return purcat2Id;
    }

    public void setPurcat2Id(String purcat2Id) {
        this.purcat2Id = purcat2Id;
    }

    public String getPurcat3Id() {
        return purcat3Id;
    }

    public void setPurcat3Id(String purcat3Id) {
        this.purcat3Id = purcat3Id;
    }

    public String getPurtypeId() {
        return purtypeId;
    }

    public void setPurtypeId(String purtypeId) {
        this.purtypeId = purtypeId;
    }

    public String getRefStkId() {
        return refStkId;
    }

    public void setRefStkId(String refStkId) {
        this.refStkId = refStkId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getSuppId() {
        return suppId;
    }

    public void setSuppId(String suppId) {
        this.suppId = suppId;
    }

    public String getTaxId() {
        return taxId;
    }

    public void setTaxId(String taxId) {
        this.taxId = taxId;
    }

    public String getTermId() {
        return termId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public String getTradeId() {
        return tradeId;
    }

    public void setTradeId(String tradeId) {
        this.tradeId = tradeId;
    }

    public String getTransportId() {
        return transportId;
    }

    public void setTransportId(String transportId) {
        this.transportId = transportId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public BigDecimal getBalQty() {
        return balQty;
    }

    public void setBalQty(BigDecimal balQty) {
        this.balQty = balQty;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSuppRef() {
        return suppRef;
    }

    public void setSuppRef(String suppRef) {
        this.suppRef = suppRef;
    }

    public String getOurRef() {
        return ourRef;
    }

    public void setOurRef(String ourRef) {
        this.ourRef = ourRef;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Date getDocDate() {
        return docDate;
    }

    /**
     * Keeps the caller's Date object, so the caller's later changes to it are visible through
     * getDocDate().
     */
    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    /**
     * Stores the reference as given, including null. BigDecimal is immutable, so the caller cannot
     * alter the stored rate afterwards.
     */
    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    public BigInteger getTransCount() {
        return transCount;
    }

    /**
     * Accepts null and negative counts without any check.
     */
    public void setTransCount(BigInteger transCount) {
        this.transCount = transCount;
    }
}
