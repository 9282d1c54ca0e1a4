/*
 * Carries one eleven-field record, each field bound by @Column to a result column and exposed by a
 * plain getter and setter; it holds no date field but has a BigInteger TRANS_COUNT value. Nothing
 * is validated or derived, and the accessors share no state, so any call order works and unset
 * fields stay null.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;

/**
 * Serializable through its field types alone; equals is Object's, so equal field values do not
 * make instances equal.
 */
public class TrnRncrFromDo implements Serializable {
    /**
     * Held at 1L so serialized data stays readable when fields change, with missing ones left
     * null.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Renaming the field keeps the REC_KEY binding; only the annotation string decides the column.
     */
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    @Column(name = "LOC_ID")
    private String locId;
    /**
     * Boxed, so null is possible; unboxing a null flag into a char throws NullPointerException.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    /**
     * BigDecimal equals also compares scale, so 6.0 and 6.00 are unequal; compareTo gives 0.
     */
    @Column(name = "BAL_QTY")
    private BigDecimal balQty;
    @Column(name = "DOC_ID")
    private String docId;
    @Column(name = "NAME")
    private String name;
    @Column(name = "CUST_REF")
    private String custRef;
    @Column(name = "OUR_REF")
    private String ourRef;
    @Column(name = "REMARK")
    private String remark;
    @Column(name = "STK_ID")
    private String stkId;
    /**
     * BigInteger, so the count has no overflow limit; nothing here keeps it non-negative.
     */
    @Column(name = "TRANS_COUNT")
    private BigInteger transCount;

    /**
     * The only constructor; all eleven fields begin null.
     */
    public TrnRncrFromDo() {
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

    public BigInteger getTransCount() {
        return transCount;
    }

    /**
     * Stores the value unchanged, null included; no range check is made.
     */
    public void setTransCount(BigInteger transCount) {
        this.transCount = transCount;
    }

}
