/*
 * Maps each OOPTMAS row to an object holding an OPT_ID value and a description, keyed by recKey.
 * Equality, hashing and the string form use the key alone, so the other two fields never affect
 * identity.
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
@Table(name = "OOPTMAS")
@NamedQueries({
    // Reads every row with no condition under the name "Ooptmas.findAll".
    @NamedQuery(name = "Ooptmas.findAll", query = "SELECT o FROM Ooptmas o")})
public class Ooptmas implements Serializable {
    private static final long serialVersionUID = 1L;
    // Primary key, declared non-null, so it must hold a value before the entity is saved.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "OPT_ID")
    private String optId;
    @Column(name = "DESCRIPTION")
    private String description;

    public Ooptmas() {
    }

    public Ooptmas(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getOptId() {
        return optId;
    }

    public void setOptId(String optId) {
        this.optId = optId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Same input as equals, so equal objects share a hash; a null key yields 0.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Ooptmas)) {
            return false;
        }
        Ooptmas other = (Ooptmas) object;
        // Compares keys with BigDecimal.equals, so 3 and 3.0 are different keys; two null keys
        // count as equal.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Ooptmas[ recKey=" + recKey + " ]";
    }

}
