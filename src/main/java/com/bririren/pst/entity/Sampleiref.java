/*
 * Maps each row of SAMPLEIREF to an object holding a required REC_KEY identity and a nullable
 * MAS_REC_KEY. MAS_REC_KEY is kept as a plain number, not a relationship. equals, hashCode and
 * toString read recKey alone, and the one named query loads every row in no set order.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigInteger;
import java.math.BigDecimal;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

@Entity
@Table(name = "SAMPLEIREF")
@NamedQueries({
    @NamedQuery(name = "Sampleiref.findAll", query = "SELECT s FROM Sampleiref s")})
public class Sampleiref implements Serializable {
    private static final long serialVersionUID = 1L;
    // No generator is declared, so the caller must set this before persist. BigDecimal equality
    // counts scale, so 5 and 5.00 are different keys here.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;

    public Sampleiref() {
    }

    public Sampleiref(BigDecimal recKey) {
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
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Sampleiref)) {
            return false;
        }
        Sampleiref other = (Sampleiref) object;
        // Two null keys compare equal, so unsaved instances collide in a Set.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Sampleiref[ recKey=" + recKey + " ]";
    }

    public BigInteger getMasRecKey() {
        return masRecKey;
    }

    public void setMasRecKey(BigInteger masRecKey) {
        this.masRecKey = masRecKey;
    }
}
