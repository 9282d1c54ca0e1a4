/*
 * Maps each row of the INVREFMAS table to a mutable, serializable JPA entity holding a
 * one-character type and a text ref besides its key. hashCode, equals and toString read recKey
 * only, and the named query Invrefmas.findAll returns all rows unfiltered.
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
@Table(name = "INVREFMAS")
@NamedQueries({
    @NamedQuery(name = "Invrefmas.findAll", query = "SELECT i FROM Invrefmas i")})
public class Invrefmas implements Serializable {
    private static final long serialVersionUID = 1L;
    // Caller-assigned key, required before persisting since nothing here generates it.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    // A NULL column comes back as a null Character, so unboxing without a null check throws
    // NullPointerException.
    @Column(name = "TYPE")
    private Character type;
    @Column(name = "REF")
    private String ref;

    public Invrefmas() {
    }

    public Invrefmas(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public Character getType() {
        return type;
    }

    public void setType(Character type) {
        this.type = type;
    }

    public String getRef() {
        return ref;
    }

    public void setRef(String ref) {
        this.ref = ref;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // Rejects null and other types; two objects whose keys are both null are reported equal by
        // the check that follows.
        if (!(object instanceof Invrefmas)) {
            return false;
        }
        Invrefmas other = (Invrefmas) object;
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Invrefmas[ recKey=" + recKey + " ]";
    }

}
