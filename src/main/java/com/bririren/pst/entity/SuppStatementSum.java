/*
 * Maps each row of SUPP_STATEMENT_SUM to a JPA entity with one field per column. Values are read
 * and written only through getters and setters that store exactly what they are given. Identity
 * depends only on REC_KEY: equals, hashCode and toString ignore every other field, so objects with
 * the same key compare equal whatever their amounts or flags. SuppStatementSum.findAll loads all
 * rows, unfiltered and unordered. Equality and hashing follow the same key-only pattern as
 * SuppStatement, but they compare only within this type.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * The JPQL names the entity SuppStatementSum rather than the table, so the query must change along
 * with any class rename. The query name must be unique in the persistence unit.
 */
@Entity
@Table(name = "SUPP_STATEMENT_SUM")
@NamedQueries({
    @NamedQuery(name = "SuppStatementSum.findAll", query = "SELECT s FROM SuppStatementSum s")})
public class SuppStatementSum implements Serializable {
    // Keep this at 1 unless older serialized instances should stop deserializing.
    private static final long serialVersionUID = 1L;
    @Column(name = "SITE_NUM")
    private Integer siteNum;
    // Required by the mapping but not generated here, so a caller must assign it before
    // persisting; the no-argument constructor leaves it null.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "SUPP_ID")
    private String suppId;
    @Column(name = "CURR_ID")
    private String currId;
    // OPEN_BAL, DR, CR and CLOSE_BAL are stored independently. Nothing in this class computes one
    // of them from the others or checks that they agree.
    @Column(name = "OPEN_BAL")
    private BigDecimal openBal;
    @Column(name = "DR")
    private BigDecimal dr;
    @Column(name = "CR")
    private BigDecimal cr;
    @Column(name = "CLOSE_BAL")
    private BigDecimal closeBal;
    
    // Twelve numbered AGE columns plus OVER_AGE, each an independent, nullable BigDecimal with its
    // own accessor pair. No code here sums them or relates them to each other or to the balances.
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
    // Each Character flag holds one character or null; unboxing a null flag to char throws
    // NullPointerException.
    @Column(name = "RPT_TYPE")
    private Character rptType;
    @Column(name = "CONT_ACC")
    private String contAcc;
    @Column(name = "EMP_ID")
    private String empId;
    // TIMESTAMP keeps the time of day. The getter returns the same mutable Date instance, not a
    // copy.
    @Column(name = "DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date docDate;
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "NAME")
    private String name;
    @Column(name = "OUTSTANDING_FLG")
    private Character outstandingFlg;

    public SuppStatementSum() {
    }

    // Sets only the key; every other field stays null.
    public SuppStatementSum(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public Integer getSiteNum() {
        return siteNum;
    }

    public void setSiteNum(Integer siteNum) {
        this.siteNum = siteNum;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    // Do not change the key while the object sits in a hashed collection, since its hashCode would
    // change with it.
    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getSuppId() {
        return suppId;
    }

    public void setSuppId(String suppId) {
        this.suppId = suppId;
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

    public Date getDocDate() {
        return docDate;
    }

    public void setDocDate(Date docDate) {
        this.docDate = docDate;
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

    public Character getOutstandingFlg() {
        return outstandingFlg;
    }

    public void setOutstandingFlg(Character outstandingFlg) {
        this.outstandingFlg = outstandingFlg;
    }

    // Uses only recKey, so it agrees with equals, and a null key hashes to 0. Because BigDecimal's
    // hash depends on scale, keys 3 and 3.0 hash differently.
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    // instanceof rejects null and every other type, SuppStatement included, even when the key
    // values match. Two objects whose keys are both null count as equal.
    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof SuppStatementSum)) {
            return false;
        }
        SuppStatementSum other = (SuppStatementSum) object;
        // Trace: keys 9 and 9 pass both tests and give true; keys null and 9 trip the left test;
        // keys 9 and null trip the right test, since 9.equals(null) is false.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Prints only the key, e.g. "com.bririren.pst.entity.SuppStatementSum[ recKey=7 ]".
        return "com.bririren.pst.entity.SuppStatementSum[ recKey=" + recKey + " ]";
    }
    
}
