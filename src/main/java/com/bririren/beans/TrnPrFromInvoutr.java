/*
 * Holds one record's column values as a small, mutable, serializable JavaBean of only a BigInteger
 * key, a Character status and String fields. The no-argument constructor leaves them all null, and
 * the getter and setter pairs pass references through unchanged.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigInteger;

import javax.persistence.Column;

public class TrnPrFromInvoutr implements Serializable {
    /**
     * Declared so deserialization compatibility does not rest on a hash computed from the class's
     * fields.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Use equals, not ==, to compare BigInteger keys, since == compares object identity.
     */
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    @Column(name = "LOC_ID")
    private String locId;
    /**
     * Null until set; unboxing a null Character into a char throws NullPointerException.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "DOC_ID")
    private String docId;
    @Column(name = "NAME")
    private String name;
    @Column(name = "REMARK")
    private String remark;
    @Column(name = "STK_ID")
    private String stkId;

    public TrnPrFromInvoutr() {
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

}
