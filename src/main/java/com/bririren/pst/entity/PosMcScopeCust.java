/*
 * Maps one row of pos_mc_scope_cust to a JPA entity holding two BigInteger reference columns, a
 * BigDecimal primary key, a cust_id string and create and last-update audit columns. Each field is
 * a bare getter and setter pair with no validation, and identity comes only from recKey through
 * equals and hashCode. No named queries are declared here.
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
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "pos_mc_scope_cust")
public class PosMcScopeCust implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * mainRecKey and masRecKey are BigInteger while recKey is BigDecimal, so comparing them needs
     * a conversion such as new BigDecimal(masRecKey) or recKey.toBigInteger(); BigInteger.equals
     * against a BigDecimal is always false.
     */
    @Column(name = "main_rec_key")
    private BigInteger mainRecKey;
    @Column(name = "mas_rec_key")
    private BigInteger masRecKey;
    @Id
    @Basic(optional = false)
    @Column(name = "rec_key", nullable = false, precision = 20, scale = 0)
    private BigDecimal recKey;
    @Column(name = "time_stamp", length = 64)
    private String timeStamp;
    @Column(name = "cust_id", length = 16)
    private String custId;
    /**
     * TIMESTAMP keeps the time of day as well as the date; the setter stores the Date object it is
     * given, so changing that object later changes this entity's value.
     */
    @Column(name = "create_date")
    @Temporal(TemporalType.TIMESTAMP)
    private Date createDate;
    @Column(name = "create_user_id", length = 32)
    private String createUserId;
    @Column(name = "lastupdate")
    @Temporal(TemporalType.TIMESTAMP)
    private Date lastupdate;
    @Column(name = "lastupdate_user_id", length = 32)
    private String lastupdateUserId;

    public PosMcScopeCust() {
    }

    /**
     * Leaves every column except the key null.
     */
    public PosMcScopeCust(BigDecimal recKey) {
        this.recKey = recKey;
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

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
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
        int hash = 0;
        // Key-only hash to match equals; a null key contributes 0.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof PosMcScopeCust)) {
            return false;
        }
        PosMcScopeCust other = (PosMcScopeCust) object;
        // Same key rule as equals everywhere in these entities: instances are equal exactly when
        // both keys are null or the keys match by BigDecimal.equals, scale included.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // This format has no spaces inside the brackets, unlike the toString of the other entities
        // here.
        return "com.bririren.pst.entity.PosMcScopeCust[recKey=" + recKey + "]";
    }
    
}
