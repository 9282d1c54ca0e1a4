/*
 * Serializable bean of seven @Column-annotated fields, a BigInteger REC_KEY plus six String
 * identifiers. Each goes through a getter and setter that store and return the value as given.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigInteger;

import javax.persistence.Column;

public class Cashforecast implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * The only non-String field; BigInteger keeps keys of any length exact, where a long would
     * overflow past 9223372036854775807.
     */
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    @Column(name = "CURR_ID")
    private String currId;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "USER_ID")
    private String userId;
    /**
     * String codes are stored as supplied, with no trimming or case folding, so " A" and "A"
     * remain different values.
     */
    @Column(name = "SRC_CODE")
    private String srcCode;
    @Column(name = "TAX_ID")
    private String taxId;
    @Column(name = "ACC_ID")
    private String accId;

    /**
     * No defaults are assigned, so every getter returns null until its setter runs.
     */
    public Cashforecast() {
    }

    public BigInteger getRecKey() {
        return recKey;
    }

    public void setRecKey(BigInteger recKey) {
        this.recKey = recKey;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSrcCode() {
        return srcCode;
    }

    public void setSrcCode(String srcCode) {
        this.srcCode = srcCode;
    }

    public String getTaxId() {
        return taxId;
    }

    public void setTaxId(String taxId) {
        this.taxId = taxId;
    }

    public String getAccId() {
        return accId;
    }

    public void setAccId(String accId) {
        this.accId = accId;
    }

}
