/*
 * Holds a record key, a site number, tax, account, organization and currency identifiers, and a
 * single-character tax type. Each sits behind a getter and setter that store and return it
 * unchanged, and every field is null after construction.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigInteger;

import javax.persistence.Column;

public class TempTaxsum implements Serializable {
    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    /**
     * Boxed Integer, so a missing site number is null rather than 0.
     */
    @Column(name = "SITE_NUM")
    private Integer siteNum;
    @Column(name = "TAX_ID")
    private String taxId;
    @Column(name = "ACC_ID")
    private String accId;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "CURR_ID")
    private String currId;
    /**
     * Boxed Character, so compare tax types with equals rather than ==; unboxing a null value into
     * a char throws NullPointerException.
     */
    @Column(name = "TAX_TYPE")
    private Character taxType;

    public TempTaxsum() {
    }

    public BigInteger getRecKey() {
        return recKey;
    }

    public void setRecKey(BigInteger recKey) {
        this.recKey = recKey;
    }

    public Integer getSiteNum() {
        return siteNum;
    }

    public void setSiteNum(Integer siteNum) {
        this.siteNum = siteNum;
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

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public Character getTaxType() {
        return taxType;
    }

    public void setTaxType(Character taxType) {
        this.taxType = taxType;
    }

}
