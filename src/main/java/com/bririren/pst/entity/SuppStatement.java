/*
 * Maps each row of the SUPP_STATEMENT table to a JPA entity with one field per column. Values are
 * read and written only through plain getters and setters, which copy them in and out without
 * checks or conversion. Identity rests entirely on REC_KEY: it is the @Id, and equals, hashCode
 * and toString read nothing else, so two objects with the same key but different column values
 * compare equal. The named query SuppStatement.findAll selects every row with no filter or
 * ordering. Every non-key field uses a wrapper or reference type, so each of those columns can
 * come back as null.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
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

@Entity
@Table(name = "SUPP_STATEMENT")
@NamedQueries({
    @NamedQuery(name = "SuppStatement.findAll", query = "SELECT s FROM SuppStatement s")})
public class SuppStatement implements Serializable {
    // Fixed at 1 so that serialized instances stay readable after compatible field changes;
    // changing it makes streams written earlier fail to deserialize with InvalidClassException.
    private static final long serialVersionUID = 1L;
    // No nullable, length, precision or scale attribute is declared on the non-key columns, so the
    // JPA defaults apply and each of them accepts NULL.
    @Column(name = "SITE_NUM")
    private Integer siteNum;
    // The primary key. @Basic(optional = false) marks it as required, yet nothing here generates
    // it and the no-argument constructor leaves it null, so a caller must assign it before
    // persisting. BigDecimal.equals also compares scale, so to equals and hashCode 5 and 5.00 are
    // different keys.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "SUPP_ID")
    private String suppId;
    @Column(name = "NAME")
    private String name;
    @Column(name = "CONT_ACC")
    private String contAcc;
    @Column(name = "EMP_ID")
    private String empId;
    // Character maps a one-character column and is null when the column is NULL; unboxing the
    // getter's result to char without a check then throws NullPointerException.
    @Column(name = "TYPE")
    private Character type;
    @Column(name = "DESCRIPTION")
    private String description;
    @Column(name = "ITEM_REF")
    private String itemRef;
    @Column(name = "CURR_ID")
    private String currId;
    // These BigDecimal amounts keep the exact value and scale read from the column. Use compareTo
    // rather than equals when 10.0 and 10.00 should count as the same amount.
    @Column(name = "CURR_RATE")
    private BigDecimal currRate;
    @Column(name = "CURR_DR")
    private BigDecimal currDr;
    @Column(name = "CURR_CR")
    private BigDecimal currCr;
    @Column(name = "DR")
    private BigDecimal dr;
    @Column(name = "CR")
    private BigDecimal cr;
    @Column(name = "CURR_BALANCE")
    private BigDecimal currBalance;
    @Column(name = "BALANCE")
    private BigDecimal balance;
    // TIMESTAMP keeps the time of day as well as the date. The getter hands out the stored Date
    // object itself, so a caller that mutates it changes this entity's state.
    @Column(name = "DUE_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date dueDate;
    @Column(name = "DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date docDate;
    @Column(name = "SUM_FLG")
    private Character sumFlg;
    @Column(name = "OPEN_FLG")
    private Character openFlg;
    // Short holds -32768 to 32767, or null when the column is NULL.
    @Column(name = "FYEAR")
    private Short fyear;
    @Column(name = "FPERIOD")
    private Short fperiod;
    @Column(name = "SEG")
    private String seg;
    @Column(name = "SEG_NAME")
    private String segName;
    @Column(name = "REF1")
    private String ref1;
    @Column(name = "REF2")
    private String ref2;
    @Column(name = "REF3")
    private String ref3;
    @Column(name = "REF4")
    private String ref4;
    @Column(name = "SRC_CODE")
    private String srcCode;
    @Column(name = "SRC_LOC_ID")
    private String srcLocId;
    @Column(name = "SRC_DOC_ID")
    private String srcDocId;
    // Unlike recKey, this reference is a BigInteger, so it can hold whole numbers only.
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    @Column(name = "PROJ_ID")
    private String projId;
    @Column(name = "DEPT_ID")
    private String deptId;
    @Column(name = "DEF_EMP_ID")
    private String defEmpId;
    @Column(name = "TAX_AMT")
    private BigDecimal taxAmt;
    @Column(name = "CURR_OPEN_AMT")
    private BigDecimal currOpenAmt;
    @Column(name = "OPEN_AMT")
    private BigDecimal openAmt;
    @Column(name = "VOU_TYPE")
    private String vouType;
    @Column(name = "VOU_DOC_ID")
    private String vouDocId;
    @Column(name = "VOU_SEQ_ID")
    private String vouSeqId;

    // Required by JPA so the provider can instantiate the entity when it loads rows; every field,
    // the key included, starts null.
    public SuppStatement() {
    }

    // Sets only the key; all other columns stay null until their setters are called.
    public SuppStatement(BigDecimal recKey) {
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

    // Changing the key of an object already held in a HashSet, or used as a HashMap key, changes
    // its hashCode and strands it in the wrong bucket. Set the key before adding the object there.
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public Character getType() {
        return type;
    }

    public void setType(Character type) {
        this.type = type;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getItemRef() {
        return itemRef;
    }

    public void setItemRef(String itemRef) {
        this.itemRef = itemRef;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public BigDecimal getCurrRate() {
        return currRate;
    }

    public void setCurrRate(BigDecimal currRate) {
        this.currRate = currRate;
    }

    public BigDecimal getCurrDr() {
        return currDr;
    }

    public void setCurrDr(BigDecimal currDr) {
        this.currDr = currDr;
    }

    public BigDecimal getCurrCr() {
        return currCr;
    }

    public void setCurrCr(BigDecimal currCr) {
        this.currCr = currCr;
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

    public BigDecimal getCurrBalance() {
        return currBalance;
    }

    public void setCurrBalance(BigDecimal currBalance) {
        this.currBalance = currBalance;
    }

    public BigDecimal getBalance() {
        return balance;
    }

    public void setBalance(BigDecimal balance) {
        this.balance = balance;
    }

    public Date getDueDate() {
        return dueDate;
    }

    public void setDueDate(Date dueDate) {
        this.dueDate = dueDate;
    }

    public Date getDocDate() {
        return docDate;
    }

    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public Character getSumFlg() {
        return sumFlg;
    }

    public void setSumFlg(Character sumFlg) {
        this.sumFlg = sumFlg;
    }

    public Character getOpenFlg() {
        return openFlg;
    }

    public void setOpenFlg(Character openFlg) {
        this.openFlg = openFlg;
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

    public String getSeg() {
        return seg;
    }

    public void setSeg(String seg) {
        this.seg = seg;
    }

    public String getSegName() {
        return segName;
    }

    public void setSegName(String segName) {
        this.segName = segName;
    }

    public String getRef1() {
        return ref1;
    }

    public void setRef1(String ref1) {
        this.ref1 = ref1;
    }

    public String getRef2() {
        return ref2;
    }

    public void setRef2(String ref2) {
        this.ref2 = ref2;
    }

    public String getRef3() {
        return ref3;
    }

    public void setRef3(String ref3) {
        this.ref3 = ref3;
    }

    public String getRef4() {
        return ref4;
    }

    public void setRef4(String ref4) {
        this.ref4 = ref4;
    }

    public String getSrcCode() {
        return srcCode;
    }

    public void setSrcCode(String srcCode) {
        this.srcCode = srcCode;
    }

    public String getSrcDocId() {
        return srcDocId;
    }

    public void setSrcDocId(String srcDocId) {
        this.srcDocId = srcDocId;
    }

    public String getProjId() {
        return projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getDefEmpId() {
        return defEmpId;
    }

    public void setDefEmpId(String defEmpId) {
        this.defEmpId = defEmpId;
    }

    public BigDecimal getTaxAmt() {
        return taxAmt;
    }

    public void setTaxAmt(BigDecimal taxAmt) {
        this.taxAmt = taxAmt;
    }

    public BigDecimal getCurrOpenAmt() {
        return currOpenAmt;
    }

    public void setCurrOpenAmt(BigDecimal currOpenAmt) {
        this.currOpenAmt = currOpenAmt;
    }

    public BigDecimal getOpenAmt() {
        return openAmt;
    }

    public void setOpenAmt(BigDecimal openAmt) {
        this.openAmt = openAmt;
    }

    public String getSrcLocId() {
        return srcLocId;
    }

    public void setSrcLocId(String srcLocId) {
        this.srcLocId = srcLocId;
    }

    public BigInteger getSrcRecKey() {
        return srcRecKey;
    }

    public void setSrcRecKey(BigInteger srcRecKey) {
        this.srcRecKey = srcRecKey;
    }

    public String getVouType() {
        return vouType;
    }

    public void setVouType(String vouType) {
        this.vouType = vouType;
    }

    public String getVouDocId() {
        return vouDocId;
    }

    public void setVouDocId(String vouDocId) {
        this.vouDocId = vouDocId;
    }

    public String getVouSeqId() {
        return vouSeqId;
    }

    public void setVouSeqId(String vouSeqId) {
        this.vouSeqId = vouSeqId;
    }

    
    // Derived from recKey alone, which keeps it consistent with equals. Starting at 0 and adding
    // means the result is just the key's hash, and a null key gives 0. For example, two instances
    // with key 42 hash the same however their other fields differ.
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    // Returns false for a null argument or any non-SuppStatement one, because instanceof admits
    // only this class and its subclasses. Otherwise the result is true when both keys are null or
    // the keys are equal by BigDecimal.equals. Trace: keys 7 and 7 give true, 7 and null give
    // false, and null and null give true.
    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof SuppStatement)) {
            return false;
        }
        SuppStatement other = (SuppStatement) object;
        // The left test catches this key being null while the other is not. The right test handles
        // a non-null key, where recKey.equals(null) returns false, so neither branch can throw
        // NullPointerException.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Prints only the key, e.g. "com.bririren.pst.entity.SuppStatement[ recKey=42 ]". A null key
        // prints as "null".
        return "com.bririren.pst.entity.SuppStatement[ recKey=" + recKey + " ]";
    }
    
}
