/*
 * Maps each row of INVATTRREFMAS to one object holding a REF string and a one-character TYPE under
 * the numeric REC_KEY. The provider fills the fields directly, Invattrrefmas.findAll returns every
 * row unordered, and identity rests only on recKey.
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
@Table(name = "INVATTRREFMAS")
@NamedQueries({
    @NamedQuery(name = "Invattrrefmas.findAll", query = "SELECT i FROM Invattrrefmas i")})
public class Invattrrefmas implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "REF")
    private String ref;
    // TYPE maps to a nullable Character. Unboxing a null type to char throws NullPointerException,
    // so check for null first.
    @Column(name = "TYPE")
    private Character type;

    public Invattrrefmas() {
    }

    public Invattrrefmas(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getRef() {
        return ref;
    }

    public void setRef(String ref) {
        this.ref = ref;
    }

    public Character getType() {
        return type;
    }

    public void setType(Character type) {
        this.type = type;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Invattrrefmas)) {
            return false;
        }
        Invattrrefmas other = (Invattrrefmas) object;
        // Two objects without keys are equal. Otherwise BigDecimal.equals decides, and it treats 2
        // and 2.0 as unequal.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Invattrrefmas[ recKey=" + recKey + " ]";
    }

}
