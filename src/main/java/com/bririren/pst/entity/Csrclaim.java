/*
 * Maps each CSRCLAIM row to one JPA entity with csrclaimId and name, keyed by recKey. The
 * accessors only store and return, and recKey alone defines equals, hashCode and toString.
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
@Table(name = "CSRCLAIM")
@NamedQueries({
    // Fetches every row without a guaranteed order.
    @NamedQuery(name = "Csrclaim.findAll", query = "SELECT c FROM Csrclaim c")})
public class Csrclaim implements Serializable {
    private static final long serialVersionUID = 1L;
    // The caller assigns this key, since no generator is declared; the one-argument constructor
    // sets it at creation.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "CSRCLAIM_ID")
    private String csrclaimId;
    @Column(name = "NAME")
    private String name;

    public Csrclaim() {
    }

    public Csrclaim(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getCsrclaimId() {
        return csrclaimId;
    }

    public void setCsrclaimId(String csrclaimId) {
        this.csrclaimId = csrclaimId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    // Uses only recKey, so it agrees with equals; a null key gives 0.
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    // Passes only when the other object is a Csrclaim and the recKey values are equal, scale
    // included, so 2 and 2.00 fail while two null keys pass.
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Csrclaim)) {
            return false;
        }
        Csrclaim other = (Csrclaim) object;
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    // Prints recKey=null when the key is unset.
    @Override
    public String toString() {
        return "com.bririren.pst.entity.Csrclaim[ recKey=" + recKey + " ]";
    }

}
