/*
 * Maps one row of the SAMAS_PAYMENT table to a JPA entity whose identity is the REC_KEY column.
 * Every other column is a nullable wrapper field with a plain getter and setter, so a NULL column
 * comes back as null rather than a default such as 0. Equality, hashing and the text form depend
 * only on recKey, so two instances with the same key compare equal whatever their other fields
 * hold. The findAll named query loads every row.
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
@Table(name = "SAMAS_PAYMENT")
@NamedQueries({
    // The JPQL names the entity by its default name, the unqualified class name, so renaming the
    // class means updating this string too. There is no WHERE or ORDER BY, so every row comes back
    // in whatever order the database returns.
    @NamedQuery(name = "SamasPayment.findAll", query = "SELECT s FROM SamasPayment s")})
public class SamasPayment implements Serializable {
    private static final long serialVersionUID = 1L;
    // Putting @Id on a field makes the provider use field access, so it reads and writes these
    // fields directly and does not call the setters below when loading or saving.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "RECEIPT_REC_KEY")
    private BigInteger receiptRecKey;
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;
    @Column(name = "HOME_AMT")
    private BigDecimal homeAmt;
    @Column(name = "PM_ID")
    private String pmId;
    @Column(name = "PAY_USER_ID")
    private String payUserId;
    @Column(name = "PAY_STATUS")
    private Character payStatus;
    @Column(name = "CURR_ID")
    private String currId;
    // TIMESTAMP keeps both the date and the time of day of PAY_DATE.
    @Column(name = "PAY_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date payDate;
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    @Column(name = "ACC_REC_KEY")
    private BigInteger accRecKey;
    @Column(name = "SITE_NUM")
    private Integer siteNum;
    @Column(name = "CURR_RATE")
    private BigDecimal currRate;
    @Column(name = "CURR_AMT")
    private BigDecimal currAmt;

    // The provider creates the entity through this no-argument constructor before filling its
    // fields, so it has to stay.
    public SamasPayment() {
    }

    public SamasPayment(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigInteger getReceiptRecKey() {
        return receiptRecKey;
    }

    public void setReceiptRecKey(BigInteger receiptRecKey) {
        this.receiptRecKey = receiptRecKey;
    }

    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }

    public BigDecimal getHomeAmt() {
        return homeAmt;
    }

    public void setHomeAmt(BigDecimal homeAmt) {
        this.homeAmt = homeAmt;
    }

    public String getPmId() {
        return pmId;
    }

    public void setPmId(String pmId) {
        this.pmId = pmId;
    }

    public String getPayUserId() {
        return payUserId;
    }

    public void setPayUserId(String payUserId) {
        this.payUserId = payUserId;
    }

    public Character getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(Character payStatus) {
        this.payStatus = payStatus;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public Date getPayDate() {
        return payDate;
    }

    public void setPayDate(Date payDate) {
        this.payDate = payDate;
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

    public BigInteger getAccRecKey() {
        return accRecKey;
    }

    public void setAccRecKey(BigInteger accRecKey) {
        this.accRecKey = accRecKey;
    }

    public Integer getSiteNum() {
        return siteNum;
    }

    public void setSiteNum(Integer siteNum) {
        this.siteNum = siteNum;
    }

    public BigDecimal getCurrRate() {
        return currRate;
    }

    public void setCurrRate(BigDecimal currRate) {
        this.currRate = currRate;
    }

    public BigDecimal getCurrAmt() {
        return currAmt;
    }

    public void setCurrAmt(BigDecimal currAmt) {
        this.currAmt = currAmt;
    }

    // Only recKey feeds the hash, and a null key gives 0. For example, new BigDecimal("5") hashes
    // to 31*5+0 = 155, while "5.0" (unscaled 50, scale 1) hashes to 31*50+1 = 1551.
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof SamasPayment)) {
            return false;
        }
        SamasPayment other = (SamasPayment) object;
        // BigDecimal.equals compares scale as well as value, so keys 5 and 5.0 are unequal here.
        // Two instances that both have a null key count as equal, and a null argument was already
        // rejected by the instanceof test.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.SamasPayment[ recKey=" + recKey + " ]";
    }

}
