/*
 * Holds seven nullable column values, each named by a @Column annotation, with getters and setters
 * that store and return them unchanged. Nothing is computed, and no setter touches another field.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigInteger;

import javax.persistence.Column;

public class TrnSalesFromStkmas implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * REC_KEY is a BigInteger, so a key may exceed the range of long without overflowing.
     */
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    /**
     * Like STATUS_FLG this is a boxed Character, so both single-character columns can be null;
     * check for null before unboxing, since unboxing a null throws NullPointerException.
     */
    @Column(name = "LINE_TYPE")
    private Character lineType;
    @Column(name = "NAME")
    private String name;
    @Column(name = "REMARK")
    private String remark;
    @Column(name = "STK_ID")
    private String stkId;
    @Column(name = "ORG_ID")
    private String orgId;

    /**
     * Starts with all seven fields null.
     */
    public TrnSalesFromStkmas() {
    }

    public BigInteger getRecKey() {
        return recKey;
    }

    public void setRecKey(BigInteger recKey) {
        this.recKey = recKey;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public Character getLineType() {
        return lineType;
    }

    public void setLineType(Character lineType) {
        this.lineType = lineType;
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

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }
}
