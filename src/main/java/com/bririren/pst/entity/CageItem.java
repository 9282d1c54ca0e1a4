/*
 * Maps CAGE_ITEM rows to a JPA entity keyed by REC_KEY. It carries two one-character columns,
 * rptType and empType, a set of id strings (empId, segId, contAccId, termId, currId,
 * customercatId, customergroupId, custId, contAcc, orgId), thirteen numbered BigDecimal columns
 * AGE0 to AGE12, OVER_AGE, OPEN_AMT and an Integer siteNum. No value is derived from another; each
 * field is read and written only through its own accessor pair. CageItem.findAll loads the table,
 * and equals, hashCode and toString use only recKey.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

@Entity
@Table(name = "CAGE_ITEM")
@NamedQueries({
    // Returns all rows without filter or order, so callers wanting a subset such as one rptType
    // must write their own query.
    @NamedQuery(name = "CageItem.findAll", query = "SELECT c FROM CageItem c")})
public class CageItem implements Serializable {
    private static final long serialVersionUID = 1L;
    // recKey is caller-assigned, never generated, and declared non-null.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    // Boxed Character: a null column stays null, and comparing it with == against a char literal
    // unboxes it and throws NullPointerException.
    @Column(name = "RPT_TYPE")
    private Character rptType;
    @Column(name = "EMP_ID")
    private String empId;
    @Column(name = "SEG_ID")
    private String segId;
    @Column(name = "CONT_ACC_ID")
    private String contAccId;
    @Column(name = "TERM_ID")
    private String termId;
    @Column(name = "CURR_ID")
    private String currId;
    @Column(name = "CUSTOMERCAT_ID")
    private String customercatId;
    @Column(name = "CUSTOMERGROUP_ID")
    private String customergroupId;
    // Like rptType, a boxed single character that may be null.
    @Column(name = "EMP_TYPE")
    private Character empType;
    @Column(name = "CUST_ID")
    private String custId;
    @Column(name = "CONT_ACC")
    private String contAcc;
    // AGE0 to AGE12 are independent nullable BigDecimal columns; no field here holds their sum,
    // and BigDecimal.add throws on a null argument, so summing code must handle nulls.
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
    // Declared between AGE11 and AGE12, but JPA maps by column name, so field order does not
    // affect reads or writes; nothing in this class relates OPEN_AMT to the AGE values.
    @Column(name = "OPEN_AMT")
    private BigDecimal openAmt;
    @Column(name = "AGE12")
    private BigDecimal age12;
    @Column(name = "OVER_AGE")
    private BigDecimal overAge;
    // Boxed Integer, so a null column stays null, and unboxing it throws NullPointerException.
    @Column(name = "SITE_NUM")
    private Integer siteNum;
    @Column(name = "ORG_ID")
    private String orgId;

    public CageItem() {
    }

    // Initialises the key only; the character, id and amount fields all stay null.
    public CageItem(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public Character getRptType() {
        return rptType;
    }

    public void setRptType(Character rptType) {
        this.rptType = rptType;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getSegId() {
        return segId;
    }

    public void setSegId(String segId) {
        this.segId = segId;
    }

    public String getContAccId() {
        return contAccId;
    }

    public void setContAccId(String contAccId) {
        this.contAccId = contAccId;
    }

    public String getTermId() {
        return termId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public String getCustomercatId() {
        return customercatId;
    }

    public void setCustomercatId(String customercatId) {
        this.customercatId = customercatId;
    }

    public String getCustomergroupId() {
        return customergroupId;
    }

    public void setCustomergroupId(String customergroupId) {
        this.customergroupId = customergroupId;
    }

    public Character getEmpType() {
        return empType;
    }

    public void setEmpType(Character empType) {
        this.empType = empType;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getContAcc() {
        return contAcc;
    }

    public void setContAcc(String contAcc) {
        this.contAcc = contAcc;
    }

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

    public BigDecimal getOpenAmt() {
        return openAmt;
    }

    public void setOpenAmt(BigDecimal openAmt) {
        this.openAmt = openAmt;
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

    public Integer getSiteNum() {
        return siteNum;
    }

    public void setSiteNum(Integer siteNum) {
        this.siteNum = siteNum;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    // Depends only on recKey, 0 when it is null; BigDecimal.hashCode varies with scale, in step
    // with equals.
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    // Returns false for null or a non-CageItem argument, true when both keys are null, and
    // otherwise uses BigDecimal.equals, so keys 2 and 2.00 are treated as different.
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof CageItem)) {
            return false;
        }
        CageItem other = (CageItem) object;
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    // Only the key appears, so rows that differ only in amounts print the same.
    @Override
    public String toString() {
        return "com.bririren.pst.entity.CageItem[ recKey=" + recKey + " ]";
    }

}
