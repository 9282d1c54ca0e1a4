/*
 * Stores one record as a serializable bean: fourteen private fields, each mapped by a
 * javax.persistence @Column name and reached through a getter and setter pair. Every accessor only
 * reads or assigns its field, with no checks, so null and any other value pass through unchanged.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

public class TrnPrFromSo implements Serializable {
    /**
     * Held at 1L so Java serialization still accepts older streams after fields are added or
     * dropped; new fields then read back as null.
     */
    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "LOC_ID")
    private String locId;
    @Column(name = "SUPP_ID")
    private String suppId;
    /**
     * Character is boxed, so null is allowed; code that unboxes it to char throws
     * NullPointerException on null.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "DOC_ID")
    private String docId;
    @Column(name = "DOC_DATE")
    private Date docDate;
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;
    @Column(name = "NAME")
    private String name;
    @Column(name = "SUPP_REF")
    private String suppRef;
    @Column(name = "REMARK")
    private String remark;
    @Column(name = "STK_ID")
    private String stkId;
    @Column(name = "UOM_ID")
    private String uomId;
    /**
     * BigDecimal holds the quantity with exact decimal digits; equals also compares scale, so 2
     * and 2.0 count as different values.
     */
    @Column(name = "BAL_QTY")
    private BigDecimal balQty;

    /**
     * Public no-argument constructor so reflection-based code can create an empty instance and
     * populate it by setters.
     */
    public TrnPrFromSo() {
    }

    public BigInteger getRecKey() {
        return recKey;
    }

    public void setRecKey(BigInteger recKey) {
        this.recKey = recKey;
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

    public String getSuppId() {
        return suppId;
    }

    public void setSuppId(String suppId) {
        this.suppId = suppId;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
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
     * Assigns the caller's Date object directly, so later changes to that Date, or to the one
     * getDocDate returns, show up in this bean.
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
    }

    public BigDecimal getBalQty() {
        return balQty;
    }

    public void setBalQty(BigDecimal balQty) {
        this.balQty = balQty;
    }
}
