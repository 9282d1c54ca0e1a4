/*
 * Maps each SHIFTMAS row to one object with a BigDecimal primary key plus SHIFT_ID and DESCRIPTION
 * strings. Equality, hashing and toString use only recKey, so two objects with the same key stand
 * for the same row even if the shift id or description differ.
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
@Table(name = "SHIFTMAS")
@NamedQueries({
    // Returns every row; with no ORDER BY the order is not fixed.
    @NamedQuery(name = "Shiftmas.findAll", query = "SELECT s FROM Shiftmas s")})
public class Shiftmas implements Serializable {
    private static final long serialVersionUID = 1L;
    // No generated value is declared, so the key has to be set before persisting.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "SHIFT_ID")
    private String shiftId;
    @Column(name = "DESCRIPTION")
    private String description;

    public Shiftmas() {
    }

    // Sets only the key; SHIFT_ID and DESCRIPTION stay null until their setters run.
    public Shiftmas(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getShiftId() {
        return shiftId;
    }

    public void setShiftId(String shiftId) {
        this.shiftId = shiftId;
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
        // A null key hashes to 0; keys 8 and 8.0 hash differently because scale counts.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Shiftmas)) {
            return false;
        }
        Shiftmas other = (Shiftmas) object;
        // Two null keys compare equal; 8 and 8.0 do not, as BigDecimal.equals compares scale too.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Shiftmas[ recKey=" + recKey + " ]";
    }

}
