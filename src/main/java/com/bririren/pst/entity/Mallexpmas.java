/*
 * Maps one row of the MALLEXPMAS table to a JPA entity with a numeric key and two text columns.
 * Identity, hashing and the text form all rest on recKey alone, so two instances with the same key
 * are interchangeable in sets and maps whatever their other values.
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
@Table(name = "MALLEXPMAS")
@NamedQueries({
    // Loads every row with no WHERE or ORDER BY, so result order is whatever the database returns.
    @NamedQuery(name = "Mallexpmas.findAll", query = "SELECT m FROM Mallexpmas m")})
public class Mallexpmas implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "MALLEXP_ID")
    private String mallexpId;
    @Column(name = "NAME")
    private String name;

    public Mallexpmas() {
    }

    public Mallexpmas(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getMallexpId() {
        return mallexpId;
    }

    public void setMallexpId(String mallexpId) {
        this.mallexpId = mallexpId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // BigDecimal hashing counts scale, so keys 5 and 5.00 hash apart; a null key hashes to 0.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Mallexpmas)) {
            return false;
        }
        Mallexpmas other = (Mallexpmas) object;
        // Two instances whose recKey is null both pass this test and so compare equal.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Mallexpmas[ recKey=" + recKey + " ]";
    }

}
