/*
 * Holds one record's column values as a mutable, serializable JavaBean, with a getter and setter
 * for every field. Alongside a record key and a separate line key, it carries document, customer,
 * stock and organisation values, a status flag, a balance quantity, a line number and customer and
 * internal reference text. The no-argument constructor leaves every field null, and each accessor
 * only stores or returns the reference, with no validation or conversion.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.util.Date;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;

public class TrnPalletFromSo implements Serializable {
    /**
     * Fixed so the serialization check does not fall back to a hash computed from the class's
     * members.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Compare keys with equals; two BigInteger objects with the same value are usually distinct
     * references.
     */
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    @Column(name = "LOC_ID")
    private String locId;
    /**
     * Character instead of char so an unset status is null; unboxing it into a char throws
     * NullPointerException.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    /**
     * BigDecimal equals includes scale, so a balance of 1.50 does not equal 1.5; compareTo treats
     * them as equal.
     */
    @Column(name = "BAL_QTY")
    private BigDecimal balQty;
    @Column(name = "DOC_ID")
    private String docId;
    @Column(name = "NAME")
    private String name;
    /**
     * CUST_REF and OUR_REF are two separate reference strings; setting one has no effect on the
     * other.
     */
    @Column(name = "CUST_REF")
    private String custRef;
    @Column(name = "OUR_REF")
    private String ourRef;
    @Column(name = "REMARK")
    private String remark;
    @Column(name = "STK_ID")
    private String stkId;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "VSL_ID")
    private String vslId;
    @Column(name = "MARKING")
    private String marking;
    @Column(name = "CUST_ID")
    private String custId;
    /**
     * Shared, not copied: the setter keeps the caller's Date and the getter returns that same
     * object.
     */
    @Column(name = "DOC_DATE")
    private Date docDate;
    /**
     * BigDecimal rather than an integer type, so the same scale rule applies: 2 and 2.0 differ
     * under equals.
     */
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;
    /**
     * A second BigInteger key held apart from recKey; nothing keeps the two in step.
     */
    @Column(name = "LINE_REC_KEY")
    private BigInteger lineRecKey;

    public TrnPalletFromSo() {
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

    public String getCustRef() {
        return custRef;
    }

    public void setCustRef(String custRef) {
        this.custRef = custRef;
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

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getVslId() {
        return vslId;
    }

    public void setVslId(String vslId) {
        this.vslId = vslId;
    }

    public String getMarking() {
        return marking;
    }

    public void setMarking(String marking) {
        this.marking = marking;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public Date getDocDate() {
        return docDate;
    }

    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }

    public BigInteger getLineRecKey() {
        return lineRecKey;
    }

    public void setLineRecKey(BigInteger lineRecKey) {
        this.lineRecKey = lineRecKey;
    }
}
