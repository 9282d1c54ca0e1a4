/*
 * Maps EPBMAS rows to objects with a numeric key, an EPB_ID and a NAME. The provider fills the
 * fields from the columns, and equality, hash and printed form depend only on REC_KEY.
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
@Table(name = "EPBMAS")
@NamedQueries({
    // Loads every row with no filter or order.
    @NamedQuery(name = "Epbmas.findAll", query = "SELECT e FROM Epbmas e")})
public class Epbmas implements Serializable {
    private static final long serialVersionUID = 1L;
    // The primary key; BigDecimal equality counts scale, so 8 and 8.0 count as different keys.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "EPB_ID")
    private String epbId;
    @Column(name = "NAME")
    private String name;

    public Epbmas() {
    }

    // Sets the key only; EPB_ID and NAME stay null.
    public Epbmas(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getEpbId() {
        return epbId;
    }

    public void setEpbId(String epbId) {
        this.epbId = epbId;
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
        // Editing EPB_ID or NAME leaves the hash unchanged, since only the key feeds it.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Epbmas)) {
            return false;
        }
        Epbmas other = (Epbmas) object;
        // Two objects that both lack a key compare equal here.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Shows the key alone.
        return "com.bririren.pst.entity.Epbmas[ recKey=" + recKey + " ]";
    }

}
