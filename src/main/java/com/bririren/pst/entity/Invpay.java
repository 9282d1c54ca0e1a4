/*
 * Maps each row of the INVPAY table to a mutable, serializable JPA entity whose columns are read
 * and written one-to-one through plain getters and setters, with no logic tying one field to
 * another. Identity rests on recKey alone: hashCode, equals and toString read no other field, so
 * two objects with the same key count as one element in a set or map whatever their other values.
 * The named query Invpay.findAll selects every row with no filter and no ORDER BY, so result order
 * is up to the database.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

@Entity
@Table(name = "INVPAY")
@NamedQueries({
    @NamedQuery(name = "Invpay.findAll", query = "SELECT i FROM Invpay i")})
public class Invpay implements Serializable {
    private static final long serialVersionUID = 1L;
    // Primary key with no generation annotation in this class, so the caller must assign recKey
    // before persisting; BigDecimal keeps scale, so new BigDecimal("7") and new BigDecimal("7.0")
    // are different keys to equals.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "PM_ID")
    private String pmId;
    @Column(name = "PAY_CURR_ID")
    private String payCurrId;
    // mainRecKey and masRecKey are BigInteger while recKey is BigDecimal, so calling equals
    // between one of them and a recKey returns false even for the same number; convert with new
    // BigDecimal(value) before comparing.
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    // payAmt, payCurrRate and payCurrAmt are separate columns; no method here derives one from
    // another, so setting one leaves the others as they were.
    @Column(name = "PAY_AMT")
    private BigDecimal payAmt;
    @Column(name = "NAME")
    private String name;
    @Column(name = "PAY_CURR_RATE")
    private BigDecimal payCurrRate;
    @Column(name = "PAY_CURR_AMT")
    private BigDecimal payCurrAmt;
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;

    public Invpay() {
    }

    public Invpay(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getPmId() {
        return pmId;
    }

    public void setPmId(String pmId) {
        this.pmId = pmId;
    }

    public String getPayCurrId() {
        return payCurrId;
    }

    public void setPayCurrId(String payCurrId) {
        this.payCurrId = payCurrId;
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

    public BigDecimal getPayAmt() {
        return payAmt;
    }

    public void setPayAmt(BigDecimal payAmt) {
        this.payAmt = payAmt;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BigDecimal getPayCurrRate() {
        return payCurrRate;
    }

    public void setPayCurrRate(BigDecimal payCurrRate) {
        this.payCurrRate = payCurrRate;
    }

    public BigDecimal getPayCurrAmt() {
        return payCurrAmt;
    }

    public void setPayCurrAmt(BigDecimal payCurrAmt) {
        this.payCurrAmt = payCurrAmt;
    }

    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }

    // Yields recKey.hashCode(), or 0 for a null key, which puts every unkeyed instance in one
    // bucket; changing recKey while the object sits in a HashSet leaves it filed under its old
    // hash.
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // instanceof also rejects null and accepts subclasses; when both keys are null neither
        // test below fires and the result is true, so two new unkeyed objects compare equal.
        if (!(object instanceof Invpay)) {
            return false;
        }
        Invpay other = (Invpay) object;
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // The fully qualified class name is a literal, so a package move or rename leaves this
        // text unchanged.
        return "com.bririren.pst.entity.Invpay[ recKey=" + recKey + " ]";
    }

}
