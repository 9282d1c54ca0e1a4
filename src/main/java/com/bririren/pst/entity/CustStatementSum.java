/*
 * Holds one row of customer statement summary data: balances, debit and credit totals, aged
 * amounts and descriptive codes, each field annotated with its column name and exposed through a
 * getter and setter. The class carries no @Entity or @Table annotation and declares no named
 * queries, so these annotations alone do not make it a JPA entity. Nothing here computes or checks
 * values. Because equals, hashCode and toString are not overridden, instances compare by object
 * identity, and printing one shows only the class name and identity hash.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Id;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

public class CustStatementSum implements Serializable {
    /**
     * A fixed stream identifier means adding or removing fields does not by itself make older
     * serialized instances unreadable.
     */
    private static final long serialVersionUID = 1L;
    @Column(name = "SITE_NUM")
    private Integer siteNum;
    /**
     * Single-character codes use the Character wrapper so an empty column maps to null rather than
     * a default character.
     */
    @Column(name = "RPT_TYPE")
    private Character rptType;
    @Column(name = "CHILD_FLG")
    private Character childFlg;
    @Column(name = "CONT_ACC")
    private String contAcc;
    @Column(name = "EMP_ID")
    private String empId;
    @Column(name = "MANAGER")
    private String manager;
    /**
     * TIMESTAMP keeps the time of day, so values from the same calendar day can still compare as
     * unequal.
     */
    @Column(name = "DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date docDate;
    /**
     * Marked as the identifier, but equals and hashCode come from Object, so two instances with
     * the same recKey remain distinct in sets and as map keys.
     */
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "CUST_ID")
    private String custId;
    @Column(name = "CURR_ID")
    private String currId;
    /**
     * No relation among openBal, dr, cr and closeBal is enforced here; closeBal holds whatever was
     * set and is never recomputed from the other three.
     */
    @Column(name = "OPEN_BAL")
    private BigDecimal openBal;
    @Column(name = "DR")
    private BigDecimal dr;
    @Column(name = "CR")
    private BigDecimal cr;
    @Column(name = "CLOSE_BAL")
    private BigDecimal closeBal;
    /**
     * Thirteen bucket columns, age0 through age12, plus overAge, each separately nullable. The
     * class neither sums them nor checks them against closeBal or collectionAmt.
     */
    @Column(name = "AGE0")
    private BigDecimal age0;
    @Column(name = "AGE1")
    private BigDecimal age1;
    @Column(name = "AGE2")
    private BigDecimal age2;
    @Column(name = "AGE3")
    private BigDecimal age3;
    @Column(name = "AGE4")
    private BigDecimal age4;
    @Column(name = "AGE5")
    private BigDecimal age5;
    @Column(name = "AGE6")
    private BigDecimal age6;
    @Column(name = "AGE7")
    private BigDecimal age7;
    @Column(name = "AGE8")
    private BigDecimal age8;
    @Column(name = "AGE9")
    private BigDecimal age9;
    @Column(name = "AGE10")
    private BigDecimal age10;
    @Column(name = "AGE11")
    private BigDecimal age11;
    @Column(name = "AGE12")
    private BigDecimal age12;
    @Column(name = "OVER_AGE")
    private BigDecimal overAge;
    @Column(name = "COLLECTION_AMT")
    private BigDecimal collectionAmt;
    /**
     * Stored independently of the age buckets; setting it does not change or reinterpret any
     * bucket value.
     */
    @Column(name = "AGE_TYPE")
    private Character ageType;
    @Column(name = "CUSTOMERGROUP_ID")
    private String customergroupId;
    @Column(name = "CUSTOMERCAT_ID")
    private String customercatId;
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "NAME")
    private String name;
    @Column(name = "OUTSTANDING_FLG")
    private Character outstandingFlg;

    /**
     * No-argument constructor, needed by any framework that creates an instance first and then
     * fills it through setters or fields.
     */
    public CustStatementSum() {
    }

    /**
     * Sets only the key; every other field starts null.
     */
    public CustStatementSum(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public Integer getSiteNum() {
        return siteNum;
    }

    public void setSiteNum(Integer siteNum) {
        this.siteNum = siteNum;
    }

    public Character getRptType() {
        return rptType;
    }

    public void setRptType(Character rptType) {
        this.rptType = rptType;
    }

    public String getContAcc() {
        return contAcc;
    }

    public void setContAcc(String contAcc) {
        this.contAcc = contAcc;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getManager() {
        return manager;
    }

    public void setManager(String manager) {
        this.manager = manager;
    }

    /**
     * Returns the stored mutable Date object itself, and the setter keeps the caller's reference,
     * so changes made through either one are seen here.
     */
    public Date getDocDate() {
        return docDate;
    }

    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public BigDecimal getOpenBal() {
        return openBal;
    }

    public void setOpenBal(BigDecimal openBal) {
        this.openBal = openBal;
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

    public BigDecimal getCloseBal() {
        return closeBal;
    }

    public void setCloseBal(BigDecimal closeBal) {
        this.closeBal = closeBal;
    }

    /**
     * BigDecimal is immutable, so callers cannot alter a bucket through the returned object; only
     * the setter replaces it.
     */
    public BigDecimal getAge0() {
        return age0;
    }

    public void setAge0(BigDecimal age0) {
        this.age0 = age0;
    }

    public BigDecimal getAge1() {
        return age1;
    }

    public void setAge1(BigDecimal age1) {
        this.age1 = age1;
    }

    public BigDecimal getAge2() {
        return age2;
    }

    public void setAge2(BigDecimal age2) {
        this.age2 = age2;
    }

    public BigDecimal getAge3() {
        return age3;
    }

    public void setAge3(BigDecimal age3) {
        this.age3 = age3;
    }

    public BigDecimal getAge4() {
        return age4;
    }

    public void setAge4(BigDecimal age4) {
        this.age4 = age4;
    }

    public BigDecimal getAge5() {
        return age5;
    }

    public void setAge5(BigDecimal age5) {
        this.age5 = age5;
    }

    public BigDecimal getAge6() {
        return age6;
    }

    public void setAge6(BigDecimal age6) {
        this.age6 = age6;
    }

    public BigDecimal getAge7() {
        return age7;
    }

    public void setAge7(BigDecimal age7) {
        this.age7 = age7;
    }

    public BigDecimal getAge8() {
        return age8;
    }

    public void setAge8(BigDecimal age8) {
        this.age8 = age8;
    }

    public BigDecimal getAge9() {
        return age9;
    }

    public void setAge9(BigDecimal age9) {
        this.age9 = age9;
    }

    public BigDecimal getAge10() {
        return age10;
    }

    public void setAge10(BigDecimal age10) {
        this.age10 = age10;
    }

    public BigDecimal getAge11() {
        return age11;
    }

    public void setAge11(BigDecimal age11) {
        this.age11 = age11;
    }

    public BigDecimal getAge12() {
        return age12;
    }

    public void setAge12(BigDecimal age12) {
        this.age12 = age12;
    }

    public BigDecimal getOverAge() {
        return overAge;
    }

    public void setOverAge(BigDecimal overAge) {
        this.overAge = overAge;
    }

    public BigDecimal getCollectionAmt() {
        return collectionAmt;
    }

    public void setCollectionAmt(BigDecimal collectionAmt) {
        this.collectionAmt = collectionAmt;
    }

    public Character getAgeType() {
        return ageType;
    }

    public void setAgeType(Character ageType) {
        this.ageType = ageType;
    }

    public String getCustomergroupId() {
        return customergroupId;
    }

    public void setCustomergroupId(String customergroupId) {
        this.customergroupId = customergroupId;
    }

    public String getCustomercatId() {
        return customercatId;
    }

    public void setCustomercatId(String customercatId) {
        this.customercatId = customercatId;
    }

    public Character getChildFlg() {
        return childFlg;
    }

    public void setChildFlg(Character childFlg) {
        this.childFlg = childFlg;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


    /**
     * Like the other flags, this may return null when the flag was never set or the column was
     * empty.
     */
    public Character getOutstandingFlg() {
        return outstandingFlg;
    }

    public void setOutstandingFlg(Character outstandingFlg) {
        this.outstandingFlg = outstandingFlg;
    }
    
}
