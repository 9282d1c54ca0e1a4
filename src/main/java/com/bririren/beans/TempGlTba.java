/*
 * Holds one record as a plain serializable bean: string identifiers for user, organization,
 * grouping, three category levels, account, department, division and currency, four
 * single-character flags, a site number, a BigInteger key, and year and period values. Each
 * private field has a getter and setter that store and return it unchanged, with no checks, and
 * all fields are null after construction. Year and period are Strings here while TempGlTb holds
 * them as Short, so moving values between the two needs a conversion such as
 * Short.valueOf(getFperiod()), which throws NumberFormatException for text that is not a number.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigInteger;

import javax.persistence.Column;

public class TempGlTba implements Serializable {
    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    @Column(name = "USER_ID")
    private String userId;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "GLACCGROUP_ID")
    private String glaccgroupId;
    @Column(name = "CAT1_ID")
    private String cat1Id;
    @Column(name = "CAT2_ID")
    private String cat2Id;
    @Column(name = "CAT3_ID")
    private String cat3Id;
    /**
     * The four flag fields are boxed Character, so each may be null. Compare them with equals,
     * because == on boxed values compares references and is only reliable within the range cached
     * by Character.valueOf.
     */
    @Column(name = "ACC_TYPE")
    private Character accType;
    @Column(name = "RPT_TYPE")
    private Character rptType;
    @Column(name = "INCL_MTHCLOSE")
    private Character inclMthclose;
    @Column(name = "DRCR_FLG")
    private Character drcrFlg;
    @Column(name = "ACC_ID")
    private String accId;
    @Column(name = "DEPT_ID")
    private String deptId;
    @Column(name = "DIV_ID")
    private String divId;
    @Column(name = "CURR_ID")
    private String currId;
    @Column(name = "SITE_NUM")
    private Integer siteNum;
    /**
     * Stored as text with no numeric check, so "03" and "3" are different values here, and string
     * ordering puts "10" before "9".
     */
    @Column(name = "FYEAR")
    private String fyear;
    @Column(name = "FPERIOD")
    private String fperiod;

    public TempGlTba() {
    }

    public BigInteger getRecKey() {
        return recKey;
    }

    public void setRecKey(BigInteger recKey) {
        this.recKey = recKey;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getGlaccgroupId() {
        return glaccgroupId;
    }

    public void setGlaccgroupId(String glaccgroupId) {
        this.glaccgroupId = glaccgroupId;
    }

    public String getCat1Id() {
        return cat1Id;
    }

    public void setCat1Id(String cat1Id) {
        this.cat1Id = cat1Id;
    }

    public String getCat2Id() {
        return cat2Id;
    }

    public void setCat2Id(String cat2Id) {
        this.cat2Id = cat2Id;
    }

    public String getCat3Id() {
        return cat3Id;
    }

    public void setCat3Id(String cat3Id) {
        this.cat3Id = cat3Id;
    }

    public Character getAccType() {
        return accType;
    }

    public void setAccType(Character accType) {
        this.accType = accType;
    }

    public Character getRptType() {
        return rptType;
    }

    public void setRptType(Character rptType) {
        this.rptType = rptType;
    }

    public Character getInclMthclose() {
        return inclMthclose;
    }

    public void setInclMthclose(Character inclMthclose) {
        this.inclMthclose = inclMthclose;
    }

    public Character getDrcrFlg() {
        return drcrFlg;
    }

    public void setDrcrFlg(Character drcrFlg) {
        this.drcrFlg = drcrFlg;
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

    public String getDivId() {
        return divId;
    }

    public void setDivId(String divId) {
        this.divId = divId;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public Integer getSiteNum() {
        return siteNum;
    }

    public void setSiteNum(Integer siteNum) {
        this.siteNum = siteNum;
    }

    public String getFyear() {
        return fyear;
    }

    /**
     * Stores exactly what is passed, including null or an empty string.
     */
    public void setFyear(String fyear) {
        this.fyear = fyear;
    }

    public String getFperiod() {
        return fperiod;
    }

    public void setFperiod(String fperiod) {
        this.fperiod = fperiod;
    }

}
