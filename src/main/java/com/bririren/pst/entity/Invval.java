/*
 * Maps rows of the INVVAL table to objects that hold a numeric record key and a stock id string.
 * Rows are read through the findAll named query. Equals and hashCode both use the key only, so the
 * stock id does not affect identity.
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
@Table(name = "INVVAL")
@NamedQueries({
    // Reads every row of the table, with no filter or ordering.
    @NamedQuery(name = "Invval.findAll", query = "SELECT i FROM Invval i")})
public class Invval implements Serializable {
    private static final long serialVersionUID = 1L;
    // No generator is declared, so the key must be given before persisting.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    // Not part of equality; several instances with the same stock id but different keys stay
    // distinct.
    @Column(name = "STK_ID")
    private String stkId;

    public Invval() {
    }

    public Invval(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // A null key yields 0; a scale-sensitive BigDecimal hash is used otherwise, consistent
        // with equals.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Invval)) {
            return false;
        }
        Invval other = (Invval) object;
        // With a null key on both sides the result is equal; keys 2 and 2.00 differ by scale and
        // are unequal.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Invval[ recKey=" + recKey + " ]";
    }

}
