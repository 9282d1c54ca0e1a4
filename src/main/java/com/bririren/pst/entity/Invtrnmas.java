/*
 * Maps rows of the INVTRNMAS table to objects that carry only their numeric record key. Rows are
 * read through the findAll named query, and equals and hashCode both compare that key alone. This
 * makes an instance mainly a handle for a row's identity.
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
@Table(name = "INVTRNMAS")
@NamedQueries({
    // Loads every row of the table, without filtering or ordering.
    @NamedQuery(name = "Invtrnmas.findAll", query = "SELECT i FROM Invtrnmas i")})
public class Invtrnmas implements Serializable {
    private static final long serialVersionUID = 1L;
    // No key generator is declared, and the column is not nullable, so callers must set the key
    // before persisting.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;

    public Invtrnmas() {
    }

    public Invtrnmas(BigDecimal recKey) {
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
        // A null key gives hash 0; otherwise the key's own hash is used, and that hash depends on
        // scale.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Invtrnmas)) {
            return false;
        }
        Invtrnmas other = (Invtrnmas) object;
        // Both keys null counts as equal; because of scale, keys 7 and 7.00 count as different.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Invtrnmas[ recKey=" + recKey + " ]";
    }

}
