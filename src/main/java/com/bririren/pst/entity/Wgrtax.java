/*
 * Maps each WGRTAX row to a JPA entity with three columns: REC_KEY as the required identifier,
 * TAX_SIGN as a nullable character and MAS_REC_KEY as a plain number with no relationship
 * annotation. Getters and setters hold no logic. recKey alone decides equals, hashCode and
 * toString.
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
@Table(name = "WGRTAX")
@NamedQueries({
    @NamedQuery(name = "Wgrtax.findAll", query = "SELECT w FROM Wgrtax w")})
public class Wgrtax implements Serializable {
    private static final long serialVersionUID = 1L;
    // Nothing generates this key, so it must be assigned before the entity is persisted, for
    // example through the one-argument constructor.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    // Unboxing a null taxSign to char throws NullPointerException, so check for null first.
    @Column(name = "TAX_SIGN")
    private Character taxSign;
    @Column(name = "MAS_REC_KEY")
    private BigDecimal masRecKey;

    public Wgrtax() {
    }

    public Wgrtax(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public Character getTaxSign() {
        return taxSign;
    }

    public void setTaxSign(Character taxSign) {
        this.taxSign = taxSign;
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
        if (!(object instanceof Wgrtax)) {
            return false;
        }
        Wgrtax other = (Wgrtax) object;
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Wgrtax[ recKey=" + recKey + " ]";
    }

}
