/*
 * Holds one record combining the source-document keys srcDocDate, srcCode, srcDocId and srcLineNo
 * with storeId, orgId, locId, projId and deptId, then stkId, suppId, currId and taxId, two
 * quantities and the fiscal fyear and fperiod, each tagged with @Column naming its column. It only
 * holds data and is filled through the setters after the no-argument constructor. No method
 * computes, checks or links any value, so consistency between fields depends entirely on what
 * callers set.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

public class Prcost implements Serializable {
    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    /**
     * Mutable java.util.Date passed by reference in both directions, so any change a caller makes
     * to it shows up here.
     */
    @Column(name = "SRC_DOC_DATE")
    private Date srcDocDate;
    @Column(name = "SRC_CODE")
    private String srcCode;
    @Column(name = "SRC_DOC_ID")
    private String srcDocId;
    /**
     * BigDecimal equality includes scale, so 2 and 2.00 differ under equals while compareTo
     * returns 0; compare line numbers with compareTo.
     */
    @Column(name = "SRC_LINE_NO")
    private BigDecimal srcLineNo;
    @Column(name = "STORE_ID")
    private String storeId;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "LOC_ID")
    private String locId;
    @Column(name = "PROJ_ID")
    private String projId;
    @Column(name = "DEPT_ID")
    private String deptId;
    /**
     * type and consignmentFlg are boxed Characters, so each is null until set, and unboxing null
     * to char throws NullPointerException.
     */
    @Column(name = "TYPE")
    private Character type;
    @Column(name = "CONSIGNMENT_FLG")
    private Character consignmentFlg;
    @Column(name = "STK_ID")
    private String stkId;
    @Column(name = "SUPP_ID")
    private String suppId;
    @Column(name = "CURR_ID")
    private String currId;
    @Column(name = "TAX_ID")
    private String taxId;
    /**
     * refTaxId, refSrcCode and refCurrId are fields separate from taxId, srcCode and currId; the
     * bean neither copies one into the other nor compares them.
     */
    @Column(name = "REF_TAX_ID")
    private String refTaxId;
    @Column(name = "REF_SRC_CODE")
    private String refSrcCode;
    @Column(name = "REF_CURR_ID")
    private String refCurrId;
    /**
     * grQty and sinvQty are held independently, with nothing relating them: grQty 10 and sinvQty 4
     * simply stay 10 and 4, and no difference of 6 is kept anywhere in the bean.
     */
    @Column(name = "GR_QTY")
    private BigDecimal grQty;
    @Column(name = "SINV_QTY")
    private BigDecimal sinvQty;
    /**
     * Unlike the quantities, stkValue is a String, so arithmetic on it needs parsing first. new
     * BigDecimal throws NumberFormatException on non-numeric text and NullPointerException on
     * null.
     */
    @Column(name = "STK_VALUE")
    private String stkValue;
    /**
     * Short covers -32768 to 32767, so any four-digit year fits. It is null when unset, and
     * unboxing null to short throws NullPointerException; the same applies to fperiod.
     */
    @Column(name = "FYEAR")
    private Short fyear;
    @Column(name = "FPERIOD")
    private Short fperiod;

    public Prcost() {
    }

    public BigInteger getRecKey() {
        return recKey;
    }

    public void setRecKey(BigInteger recKey) {
        this.recKey = recKey;
    }

    public Date getSrcDocDate() {
        return srcDocDate;
    }

    public void setSrcDocDate(Date srcDocDate) {
        this.srcDocDate = srcDocDate;
    }

    public String getSrcCode() {
        return srcCode;
    }

    public void setSrcCode(String srcCode) {
        this.srcCode = srcCode;
    }

    public String getSrcDocId() {
        return srcDocId;
    }

    public void setSrcDocId(String srcDocId) {
        this.srcDocId = srcDocId;
    }

    public BigDecimal getSrcLineNo() {
        return srcLineNo;
    }

    public void setSrcLineNo(BigDecimal srcLineNo) {
        this.srcLineNo = srcLineNo;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getLocId() {
        return locId;
    }

    public void setLocId(String locId) {
        this.locId = locId;
    }

    public String getProjId() {
        return projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public Character getType() {
        return type;
    }

    public void setType(Character type) {
        this.type = type;
    }

    public Character getConsignmentFlg() {
        return consignmentFlg;
    }

    public void setConsignmentFlg(Character consignmentFlg) {
        this.consignmentFlg = consignmentFlg;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getSuppId() {
        return suppId;
    }

    public void setSuppId(String suppId) {
        this.suppId = suppId;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public String getTaxId() {
        return taxId;
    }

    public void setTaxId(String taxId) {
        this.taxId = taxId;
    }

    public String getRefTaxId() {
        return refTaxId;
    }

    public void setRefTaxId(String refTaxId) {
        this.refTaxId = refTaxId;
    }

    public String getRefSrcCode() {
        return refSrcCode;
    }

    public void setRefSrcCode(String refSrcCode) {
        this.refSrcCode = refSrcCode;
    }

    public String getRefCurrId() {
        return refCurrId;
    }

    public void setRefCurrId(String refCurrId) {
        this.refCurrId = refCurrId;
    }

    public BigDecimal getGrQty() {
        return grQty;
    }

    public void setGrQty(BigDecimal grQty) {
        this.grQty = grQty;
    }

    public BigDecimal getSinvQty() {
        return sinvQty;
    }

    public void setSinvQty(BigDecimal sinvQty) {
        this.sinvQty = sinvQty;
    }

    public String getStkValue() {
        return stkValue;
    }

    public void setStkValue(String stkValue) {
        this.stkValue = stkValue;
    }

    public Short getFyear() {
        return fyear;
    }

    public void setFyear(Short fyear) {
        this.fyear = fyear;
    }

    public Short getFperiod() {
        return fperiod;
    }

    public void setFperiod(Short fperiod) {
        this.fperiod = fperiod;
    }

}
