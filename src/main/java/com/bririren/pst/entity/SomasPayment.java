/*
 * Maps each row of the SOMAS_PAYMENT table to one mutable SomasPayment object through field-level
 * JPA annotations. The persistence provider reads and writes the private fields directly, and the
 * getters and setters only pass values through, with no checks or conversion. Identity rests on
 * REC_KEY alone: hashCode, equals and toString read recKey and ignore every other column. All
 * other fields map nullable columns and have no defaults, so each holds null until it is set or
 * loaded.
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
@Table(name = "SOMAS_PAYMENT")
@NamedQueries({
    // This is the only named query. It has no WHERE or ORDER BY, so it loads every row of the
    // table as managed entities, in whatever order the database returns them.
    @NamedQuery(name = "SomasPayment.findAll", query = "SELECT s FROM SomasPayment s")})
public class SomasPayment implements Serializable {
    // The version is fixed at 1 so serialized instances stay readable after compatible field
    // changes; otherwise Java serialization derives a version from the shape of the class.
    private static final long serialVersionUID = 1L;
    // REC_KEY is the primary key and must not be null. No generation strategy is declared, so the
    // caller assigns recKey before persisting, either through the one-argument constructor or
    // through setRecKey.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;
    @Column(name = "PAY_DAY")
    private Short payDay;
    @Column(name = "TERM_ID")
    private String termId;
    @Column(name = "SRC_CODE")
    private String srcCode;
    @Column(name = "PAY_ID")
    private String payId;
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "CURR_ID")
    private String currId;
    @Column(name = "PAY_METHOD")
    private String payMethod;
    // MAIN_REC_KEY, MAS_REC_KEY, AR_REC_KEY and SRC_REC_KEY are held as BigInteger while recKey is
    // BigDecimal. Comparing any of them with a recKey value therefore needs a conversion such as
    // new BigDecimal(mainRecKey) and a scale-independent compareTo.
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    @Column(name = "AR_REC_KEY")
    private BigInteger arRecKey;
    @Column(name = "CUST_ID")
    private String custId;
    @Column(name = "NAME")
    private String name;
    @Column(name = "CURR_RATE")
    private BigDecimal currRate;
    // HOMT_AMT and HOME_AMT (homeAmt, below) are separate columns and separate fields; setting one
    // never updates the other.
    @Column(name = "HOMT_AMT")
    private BigDecimal homtAmt;
    @Column(name = "REC_CURR_AMT")
    private BigDecimal recCurrAmt;
    @Column(name = "REC_HOME_AMT")
    private BigDecimal recHomeAmt;
    @Column(name = "SO_DOC_ID")
    private String soDocId;
    @Column(name = "SO_LOC_ID")
    private String soLocId;
    @Column(name = "SRC_LOC_ID")
    private String srcLocId;
    @Column(name = "SRC_DOC_ID")
    private String srcDocId;
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    @Column(name = "CURR_AMT")
    private BigDecimal currAmt;
    @Column(name = "TAX_INV_NO")
    private String taxInvNo;
    // TIMESTAMP keeps both the date and the time of day, so a payDate read back carries the stored
    // time as well as the date.
    @Column(name = "PAY_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date payDate;
    @Column(name = "REMARK")
    private String remark;
    @Column(name = "HOME_AMT")
    private BigDecimal homeAmt;
    // Nothing in this class fills lastupdate or lastupdateUserId; both stay null unless the caller
    // sets them before a write.
    @Column(name = "LASTUPDATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date lastupdate;
    @Column(name = "LASTUPDATE_USER_ID")
    private String lastupdateUserId;

    public SomasPayment() {
    }

    // Sets only the key and leaves every other column null, which is enough for creating a new row
    // to fill in or for an equality probe.
    public SomasPayment(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    // recKey feeds hashCode. Changing it while the object sits in a HashSet, or serves as a
    // HashMap key, leaves the object filed under its old hash, where lookups can no longer find
    // it.
    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }

    public Short getPayDay() {
        return payDay;
    }

    public void setPayDay(Short payDay) {
        this.payDay = payDay;
    }

    public String getTermId() {
        return termId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public String getSrcCode() {
        return srcCode;
    }

    public void setSrcCode(String srcCode) {
        this.srcCode = srcCode;
    }

    public String getPayId() {
        return payId;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public BigInteger getMainRecKey() {
        return mainRecKey;
    }

    public void setMainRecKey(BigInteger mainRecKey) {
        this.mainRecKey = mainRecKey;
    }

    public BigInteger getMasRecKey() {
        return masRecKey;
    }

    public void setMasRecKey(BigInteger masRecKey) {
        this.masRecKey = masRecKey;
    }

    public BigInteger getArRecKey() {
        return arRecKey;
    }

    public void setArRecKey(BigInteger arRecKey) {
        this.arRecKey = arRecKey;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BigDecimal getCurrRate() {
        return currRate;
    }

    public void setCurrRate(BigDecimal currRate) {
        this.currRate = currRate;
    }

    public BigDecimal getHomtAmt() {
        return homtAmt;
    }

    public void setHomtAmt(BigDecimal homtAmt) {
        this.homtAmt = homtAmt;
    }

    public BigDecimal getRecCurrAmt() {
        return recCurrAmt;
    }

    public void setRecCurrAmt(BigDecimal recCurrAmt) {
        this.recCurrAmt = recCurrAmt;
    }

    public BigDecimal getRecHomeAmt() {
        return recHomeAmt;
    }

    public void setRecHomeAmt(BigDecimal recHomeAmt) {
        this.recHomeAmt = recHomeAmt;
    }

    public String getSoDocId() {
        return soDocId;
    }

    public void setSoDocId(String soDocId) {
        this.soDocId = soDocId;
    }

    public String getSoLocId() {
        return soLocId;
    }

    public void setSoLocId(String soLocId) {
        this.soLocId = soLocId;
    }

    public String getSrcLocId() {
        return srcLocId;
    }

    public void setSrcLocId(String srcLocId) {
        this.srcLocId = srcLocId;
    }

    public String getSrcDocId() {
        return srcDocId;
    }

    public void setSrcDocId(String srcDocId) {
        this.srcDocId = srcDocId;
    }

    public BigInteger getSrcRecKey() {
        return srcRecKey;
    }

    public void setSrcRecKey(BigInteger srcRecKey) {
        this.srcRecKey = srcRecKey;
    }

    public BigDecimal getCurrAmt() {
        return currAmt;
    }

    public void setCurrAmt(BigDecimal currAmt) {
        this.currAmt = currAmt;
    }

    public String getTaxInvNo() {
        return taxInvNo;
    }

    public void setTaxInvNo(String taxInvNo) {
        this.taxInvNo = taxInvNo;
    }

    public Date getPayDate() {
        return payDate;
    }

    public void setPayDate(Date payDate) {
        this.payDate = payDate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public BigDecimal getHomeAmt() {
        return homeAmt;
    }

    public void setHomeAmt(BigDecimal homeAmt) {
        this.homeAmt = homeAmt;
    }

    public Date getLastupdate() {
        return lastupdate;
    }

    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
    }

    public String getLastupdateUserId() {
        return lastupdateUserId;
    }

    public void setLastupdateUserId(String lastupdateUserId) {
        this.lastupdateUserId = lastupdateUserId;
    }

    @Override
    public int hashCode() {
        // The hash is recKey's own hash, or 0 when the key is null, so every key-less instance
        // lands in the same bucket.
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // instanceof also rejects null, so equals(null) returns false without a separate check.
        if (!(object instanceof SomasPayment)) {
            return false;
        }
        SomasPayment other = (SomasPayment) object;
        // The objects differ when exactly one key is null or when BigDecimal.equals rejects the
        // pair. That check includes scale, so keys 7 and 7.0 count as different. Two objects with
        // null keys fall through and count as equal.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Shows only the key: recKey 42 prints com.bririren.pst.entity.SomasPayment[ recKey=42 ],
        // and a null key prints recKey=null.
        return "com.bririren.pst.entity.SomasPayment[ recKey=" + recKey + " ]";
    }

}
