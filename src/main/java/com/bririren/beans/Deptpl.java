/*
 * Holds one row keyed by REC_KEY with ORG_ID, ACC_ID, DEPT_ID, a FYEAR and FPERIOD pair, SITE_NUM
 * and SORT_NUM. Its plain getters and setters store whatever they are given.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;

public class Deptpl implements Serializable {
    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "ACC_ID")
    private String accId;
    @Column(name = "DEPT_ID")
    private String deptId;
    /**
     * FYEAR and FPERIOD are boxed Shorts, so each holds -32768 to 32767 or null. Unboxing an unset
     * one, as in short y = getFyear(), throws NullPointerException.
     */
    @Column(name = "FYEAR")
    private Short fyear;
    @Column(name = "FPERIOD")
    private Short fperiod;
    @Column(name = "SITE_NUM")
    private Integer siteNum;
    /**
     * SORT_NUM is a BigDecimal, whose equals also compares scale, so 1.0 and 1.00 are unequal.
     * Order or match values with compareTo, which treats those two as equal.
     */
    @Column(name = "SORT_NUM")
    private BigDecimal sortNum;

    public Deptpl() {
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

    public String getAccId() {
        return accId;
    }

    public void setAccId(String accId) {
        this.accId = accId;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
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

    public Integer getSiteNum() {
        return siteNum;
    }

    public void setSiteNum(Integer siteNum) {
        this.siteNum = siteNum;
    }

    public BigDecimal getSortNum() {
        return sortNum;
    }

    public void setSortNum(BigDecimal sortNum) {
        this.sortNum = sortNum;
    }

}
