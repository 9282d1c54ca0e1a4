/*
 * Maps each WGRRREF row to a JPA entity with the identifier REC_KEY and a single MAS_REC_KEY
 * value. That value is held as a bare BigDecimal rather than a mapped relationship. equals,
 * hashCode and toString all depend on recKey only.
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
@Table(name = "WGRRREF")
@NamedQueries({
    // findAll returns every row, in no guaranteed order.
    @NamedQuery(name = "Wgrrref.findAll", query = "SELECT w FROM Wgrrref w")})
public class Wgrrref implements Serializable {
    private static final long serialVersionUID = 1L;
    // This key is required and never generated here, so assign it before persist.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "MAS_REC_KEY")
    private BigDecimal masRecKey;

    public Wgrrref() {
    }

    public Wgrrref(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getMasRecKey() {
        return masRecKey;
    }

    public void setMasRecKey(BigDecimal masRecKey) {
        this.masRecKey = masRecKey;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Wgrrref)) {
            return false;
        }
        Wgrrref other = (Wgrrref) object;
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Wgrrref[ recKey=" + recKey + " ]";
    }

}
