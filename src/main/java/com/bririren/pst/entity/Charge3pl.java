/*
 * Maps one row of the CHARGE3PL table onto a JPA entity with an application-assigned REC_KEY, a
 * CHARGE_ID string and a NAME string; identity, hashing and toString use the key only.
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
@Table(name = "CHARGE3PL")
@NamedQueries({
    // Loads every row with no filter or ordering.
    @NamedQuery(name = "Charge3pl.findAll", query = "SELECT c FROM Charge3pl c")})
public class Charge3pl implements Serializable {
    private static final long serialVersionUID = 1L;
    // With no generator declared, callers set recKey before persisting, and the column refuses
    // null.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    // CHARGE_ID is an ordinary column, not the identifier, so duplicates are not prevented here.
    @Column(name = "CHARGE_ID")
    private String chargeId;
    @Column(name = "NAME")
    private String name;

    public Charge3pl() {
    }

    public Charge3pl(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getChargeId() {
        return chargeId;
    }

    public void setChargeId(String chargeId) {
        this.chargeId = chargeId;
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
        // A null key hashes to 0, and the value shifts once setRecKey assigns a key.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Charge3pl)) {
            return false;
        }
        Charge3pl other = (Charge3pl) object;
        // BigDecimal.equals compares scale too, so 3 and 3.00 are different keys; two null keys
        // are treated as equal.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Charge3pl[ recKey=" + recKey + " ]";
    }

}
