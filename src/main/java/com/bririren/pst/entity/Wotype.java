/*
 * Maps each row of table WOTYPE to one object with a numeric REC_KEY identity plus an id string
 * and a description. The provider creates instances through the no-argument constructor; equals
 * and hashCode depend only on recKey.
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
@Table(name = "WOTYPE")
@NamedQueries({
    // Fetches every row with no ordering.
    @NamedQuery(name = "Wotype.findAll", query = "SELECT w FROM Wotype w")})
public class Wotype implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "WOTYPE_ID")
    private String wotypeId;
    @Column(name = "DESCRIPTION")
    private String description;

    public Wotype() {
    }

    public Wotype(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getWotypeId() {
        return wotypeId;
    }

    public void setWotypeId(String wotypeId) {
        this.wotypeId = wotypeId;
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
        // Gives recKey's hash, or 0 for an unkeyed object.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Wotype)) {
            return false;
        }
        Wotype other = (Wotype) object;
        // Both-null keys compare equal; keys of equal value but different scale do not.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Wotype[ recKey=" + recKey + " ]";
    }

}
