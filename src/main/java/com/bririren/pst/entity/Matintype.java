/*
 * Maps one row of the MATINTYPE table to a JPA entity pairing a type code with a description under
 * a numeric key; only recKey decides equality, hashing and the text form.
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
@Table(name = "MATINTYPE")
@NamedQueries({
    // Returns all type rows with no ordering, so any display order has to be applied elsewhere.
    @NamedQuery(name = "Matintype.findAll", query = "SELECT m FROM Matintype m")})
public class Matintype implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    // No unique constraint is declared on this column, and since equality uses recKey, two rows
    // with the same code but different keys are unequal.
    @Column(name = "MATINTYPE_ID")
    private String matintypeId;
    @Column(name = "DESCRIPTION")
    private String description;

    public Matintype() {
    }

    public Matintype(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getMatintypeId() {
        return matintypeId;
    }

    public void setMatintypeId(String matintypeId) {
        this.matintypeId = matintypeId;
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
        // A null key hashes to 0; keys 2 and 2.0 hash differently because BigDecimal includes
        // scale.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Matintype)) {
            return false;
        }
        Matintype other = (Matintype) object;
        // Two instances with null keys compare equal.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Matintype[ recKey=" + recKey + " ]";
    }

}
