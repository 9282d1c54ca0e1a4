/*
 * Holds one row's REC_KEY, STK_ID, NAME, UOM_ID, DUE_DATE, NET_QTY, ORG_ID and SITE_NUM values in
 * a Serializable bean. Its getters and setters pass values through unchanged, so unset fields are
 * null.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

public class MrpmasOversupply implements Serializable {
    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    @Column(name = "STK_ID")
    private String stkId;
    @Column(name = "NAME")
    private String name;
    @Column(name = "UOM_ID")
    private String uomId;
    /**
     * dueDate is a mutable Date shared by reference with callers of its getter and setter.
     */
    @Column(name = "DUE_DATE")
    private Date dueDate;
    /**
     * BigDecimal equals also compares scale, so 5.0 and 5.00 are unequal by equals while compareTo
     * returns 0. The bean keeps whatever scale it is given.
     */
    @Column(name = "NET_QTY")
    private BigDecimal netQty;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "SITE_NUM")
    private Integer siteNum;

    public MrpmasOversupply() {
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
    }

    public Date getDueDate() {
        return dueDate;
    }

    public void setDueDate(Date dueDate) {
        this.dueDate = dueDate;
    }

    public BigDecimal getNetQty() {
        return netQty;
    }

    public void setNetQty(BigDecimal netQty) {
        this.netQty = netQty;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public Integer getSiteNum() {
        return siteNum;
    }

    /**
     * Accepts null, after which unboxing getSiteNum() throws NullPointerException.
     */
    public void setSiteNum(Integer siteNum) {
        this.siteNum = siteNum;
    }
}
