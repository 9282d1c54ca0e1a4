/*
 * Holds one record as a plain serializable bean: string identifiers, single-character flags,
 * BigDecimal amounts, Short year and period values, a BigInteger key and a Date. Every field is
 * private and reached only through a getter and setter pair that returns or stores the value
 * unchanged, with no validation, defaulting or cross-field checks. Each @Column annotation names
 * the column a field corresponds to, but the class itself reads and writes nothing. Fields start
 * null, so callers set only the ones they need and may call the setters in any order.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

public class TempGlTb implements Serializable {
    /**
     * Java serialization compares this value when reading an object back. Keeping it at 1L after
     * adding a field lets older serialized forms still load, with the new field left null;
     * changing it makes them fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    /**
     * BigInteger has no fixed width, so keys beyond the long range fit here without overflow; null
     * means no key has been set.
     */
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    /**
     * Character is the boxed type, so null is distinct from every char; unboxing a null flag into
     * a char, as in char t = getTransType(), throws NullPointerException.
     */
    @Column(name = "TRANS_TYPE")
    private Character transType;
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
    @Column(name = "ACC_ID")
    private String accId;
    @Column(name = "ACC_TYPE")
    private Character accType;
    @Column(name = "DRCR_FLG")
    private Character drcrFlg;
    @Column(name = "RPT_TYPE")
    private Character rptType;
    @Column(name = "INCL_MTHCLOSE")
    private Character inclMthclose;
    /**
     * The opening and closing columns are held as String while the debit and credit columns beside
     * them are BigDecimal, so a caller that totals them must parse first, for example new
     * BigDecimal("10.50").add(getIncomeStatmentDr()).
     */
    @Column(name = "INCOME_STATMENT_OPEN")
    private String incomeStatmentOpen;
    @Column(name = "INCOME_STATMENT_DR")
    private BigDecimal incomeStatmentDr;
    @Column(name = "INCOME_STATMENT_CR")
    private BigDecimal incomeStatmentCr;
    @Column(name = "INCOME_STATMENT_CLOSE")
    private String incomeStatmentClose;
    /**
     * BigDecimal equality includes scale, so amounts of 1.0 and 1.00 are not equal by equals,
     * though compareTo returns 0 for them; compare dr and cr with compareTo.
     */
    @Column(name = "DR")
    private BigDecimal dr;
    @Column(name = "CR")
    private BigDecimal cr;
    @Column(name = "DEPT_ID")
    private String deptId;
    @Column(name = "PROJ_ID")
    private String projId;
    @Column(name = "EMP_ID")
    private String empId;
    @Column(name = "COST_ID")
    private String costId;
    @Column(name = "BUDGET_FLG")
    private Character budgetFlg;
    @Column(name = "SITE_NUM")
    private Integer siteNum;
    /**
     * The setter takes Short, so an int expression needs a cast, as in setFperiod((short) 3), and
     * values are bounded by the Short range of -32768 to 32767.
     */
    @Column(name = "FYEAR")
    private Short fyear;
    @Column(name = "FPERIOD")
    private Short fperiod;
    /**
     * The to-year and to-period are stored independently of fyear and fperiod, and the class never
     * checks that this pair lies after them.
     */
    @Column(name = "TO_FYEAR")
    private Short toFyear;
    @Column(name = "TO_FPERIOD")
    private Short toFperiod;
    @Column(name = "ASAT_DATE")
    private Date asatDate;

    /**
     * A public no-argument constructor lets code that builds beans by reflection, such as
     * getDeclaredConstructor().newInstance(), create an instance; every field is then null.
     */
    public TempGlTb() {
    }

    public BigInteger getRecKey() {
        return recKey;
    }

    public void setRecKey(BigInteger recKey) {
        this.recKey = recKey;
    }

    public Character getTransType() {
        return transType;
    }

    public void setTransType(Character transType) {
        this.transType = transType;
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

    public String getAccId() {
        return accId;
    }

    public void setAccId(String accId) {
        this.accId = accId;
    }

    public Character getAccType() {
        return accType;
    }

    public void setAccType(Character accType) {
        this.accType = accType;
    }

    public Character getDrcrFlg() {
        return drcrFlg;
    }

    public void setDrcrFlg(Character drcrFlg) {
        this.drcrFlg = drcrFlg;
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

    public String getIncomeStatmentOpen() {
        return incomeStatmentOpen;
    }

    public void setIncomeStatmentOpen(String incomeStatmentOpen) {
        this.incomeStatmentOpen = incomeStatmentOpen;
    }

    public BigDecimal getIncomeStatmentDr() {
        return incomeStatmentDr;
    }

    public void setIncomeStatmentDr(BigDecimal incomeStatmentDr) {
        this.incomeStatmentDr = incomeStatmentDr;
    }

    public BigDecimal getIncomeStatmentCr() {
        return incomeStatmentCr;
    }

    public void setIncomeStatmentCr(BigDecimal incomeStatmentCr) {
        this.incomeStatmentCr = incomeStatmentCr;
    }

    public String getIncomeStatmentClose() {
        return incomeStatmentClose;
    }

    public void setIncomeStatmentClose(String incomeStatmentClose) {
        this.incomeStatmentClose = incomeStatmentClose;
    }

    public BigDecimal getDr() {
        return dr;
    }

    public void setDr(BigDecimal dr) {
        this.dr = dr;
    }

    public BigDecimal getCr() {
        return cr;
    }

    public void setCr(BigDecimal cr) {
        this.cr = cr;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getProjId() {
        return projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getCostId() {
        return costId;
    }

    public void setCostId(String costId) {
        this.costId = costId;
    }

    public Character getBudgetFlg() {
        return budgetFlg;
    }

    public void setBudgetFlg(Character budgetFlg) {
        this.budgetFlg = budgetFlg;
    }

    public Integer getSiteNum() {
        return siteNum;
    }

    public void setSiteNum(Integer siteNum) {
        this.siteNum = siteNum;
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

    public Short getToFyear() {
        return toFyear;
    }

    public void setToFyear(Short toFyear) {
        this.toFyear = toFyear;
    }

    public Short getToFperiod() {
        return toFperiod;
    }

    public void setToFperiod(Short toFperiod) {
        this.toFperiod = toFperiod;
    }

    /**
     * Returns the stored Date object itself rather than a copy, so a caller that changes it with
     * setTime also changes this bean's value; the setter likewise keeps the reference it is given.
     */
    public Date getAsatDate() {
        return asatDate;
    }

    public void setAsatDate(Date asatDate) {
        this.asatDate = asatDate;
    }

}
