/*
 * Maps each EPBSMS row to an object holding recKey, smsId and message. A persistence provider
 * builds instances through the no-argument constructor and fills the fields, while application
 * code uses the accessors. Identity is decided by recKey alone: equals, hashCode and toString read
 * no other field.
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
@Table(name = "EPBSMS")
@NamedQueries({
    // The query is looked up by this exact name string, so renaming it breaks callers that create
    // it by name. It loads every row with no filter or ordering.
    @NamedQuery(name = "Epbsms.findAll", query = "SELECT e FROM Epbsms e")})
public class Epbsms implements Serializable {
    private static final long serialVersionUID = 1L;
    // No generator is declared, so recKey must be set, through the constructor or setter, before
    // the entity is persisted.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "SMS_ID")
    private String smsId;
    @Column(name = "MESSAGE")
    private String message;

    public Epbsms() {
    }

    public Epbsms(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getSmsId() {
        return smsId;
    }

    public void setSmsId(String smsId) {
        this.smsId = smsId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Epbsms)) {
            return false;
        }
        Epbsms other = (Epbsms) object;
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Epbsms[ recKey=" + recKey + " ]";
    }

}
