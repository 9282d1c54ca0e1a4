/*
 * Holds one record's column values as a mutable, serializable JavaBean with the same fields,
 * column names and Java types as TrnGrFromPo. The no-argument constructor leaves every field null,
 * and callers then work entirely through the setter and getter pairs, each of which stores or
 * returns the reference unchanged. No validation, defaulting or conversion takes place, so a null
 * or out-of-range value passes straight through.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

public class TrnGrFromSp implements Serializable {
    /**
     * Declared so the serialization check does not depend on a hash derived from the class's
     * shape; every field type here is itself Serializable, so no field needs to be transient.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Compare with equals, not ==, because two BigInteger objects holding 42 are usually different
     * references.
     */
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    @Column(name = "DOC_ID")
    private String docId;
    @Column(name = "DOC_DATE")
    private Date docDate;
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;
    @Column(name = "LOC_ID")
    private String locId;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "SUPP_ID")
    private String suppId;
    @Column(name = "CURR_ID")
    private String currId;
    /**
     * Character rather than char lets the status stay null; unboxing a null into char throws
     * NullPointerException.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "STK_ID")
    private String stkId;
    @Column(name = "NAME")
    private String name;
    @Column(name = "UOM")
    private String uom;
    /**
     * Scale matters to BigDecimal equals: 2.0 and 2.00 are unequal by equals yet compare as 0 by
     * compareTo.
     */
    @Column(name = "BAL_QTY")
    private BigDecimal balQty;
    @Column(name = "REMARK")
    private String remark;

    public TrnGrFromSp() {
    }

    public BigInteger getRecKey() {
        return recKey;
    }

    public void setRecKey(BigInteger recKey) {
        this.recKey = recKey;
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
     * Keeps the caller's Date reference as is, so later changes made through that reference show
     * up here.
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

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUom() {
        return uom;
    }

    public void setUom(String uom) {
        this.uom = uom;
    }

    public BigDecimal getBalQty() {
        return balQty;
    }

    public void setBalQty(BigDecimal balQty) {
        this.balQty = balQty;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
