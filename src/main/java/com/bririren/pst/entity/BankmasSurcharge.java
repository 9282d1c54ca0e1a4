/*
 * Maps one row of the BANKMAS_SURCHARGE table to a JPA entity with a key, a surcharge ID, a name,
 * a remark, a bank ID and a start and end timestamp. Fields are filled directly by the provider
 * after the no-argument constructor runs. Equality, hashing and toString use recKey only, and
 * findAll returns all rows in unspecified order.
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

@Entity
@Table(name = "BANKMAS_SURCHARGE")
@NamedQueries({
    @NamedQuery(name = "BankmasSurcharge.findAll", query = "SELECT b FROM BankmasSurcharge b")})
public class BankmasSurcharge implements Serializable {
    private static final long serialVersionUID = 1L;
    // No @GeneratedValue, so the caller supplies recKey; it is declared non-null.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "SURCHARGE_ID")
    private String surchargeId;
    @Column(name = "NAME")
    private String name;
    @Column(name = "REMARK")
    private String remark;
    @Column(name = "BANK_ID")
    private String bankId;
    // TIMESTAMP keeps both date and time of day. The setters accept any pair of values, including
    // nulls, and nothing in this class compares startDate with endDate.
    @Column(name = "START_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date startDate;
    @Column(name = "END_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date endDate;

    // JPA creates instances through this constructor; all fields, both dates included, start null.
    public BankmasSurcharge() {
    }

    public BankmasSurcharge(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    // Changing the key changes hashCode, which strands the instance if it is already in a
    // hash-based collection.
    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getSurchargeId() {
        return surchargeId;
    }

    public void setSurchargeId(String surchargeId) {
        this.surchargeId = surchargeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    // Returns the stored Date object, so changes made to it alter this entity's start date.
    public Date getStartDate() {
        return startDate;
    }

    // Keeps the caller's Date reference rather than a copy of it, so later changes by the caller
    // are visible here.
    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    // Returns the stored Date object itself; mutating it changes endDate.
    public Date getEndDate() {
        return endDate;
    }

    // Stores the given reference as is.
    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // A null key gives 0; otherwise the result follows BigDecimal.hashCode, which includes
        // scale.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof BankmasSurcharge)) {
            return false;
        }
        BankmasSurcharge other = (BankmasSurcharge) object;
        // Two null keys are equal; a key of 8 does not equal one of 8.0 under BigDecimal.equals.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.BankmasSurcharge[ recKey=" + recKey + " ]";
    }

}
