/*
 * Maps the IN3PLMAS table to a JPA entity that holds only its REC_KEY primary key, with equality
 * and hashing on that key.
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
@Table(name = "IN3PLMAS")
@NamedQueries({
    // In3plmas.findAll selects every row, unfiltered.
    @NamedQuery(name = "In3plmas.findAll", query = "SELECT i FROM In3plmas i")})
public class In3plmas implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;

    public In3plmas() {
    }

    public In3plmas(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Zero when the key is null. Scale counts, so 2 and 2.0 hash differently.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof In3plmas)) {
            return false;
        }
        In3plmas other = (In3plmas) object;
        // Null keys on both sides compare equal.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.In3plmas[ recKey=" + recKey + " ]";
    }

}
