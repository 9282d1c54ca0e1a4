/*
 * Maps each SEGHRS row to one object with a BigDecimal primary key and two string columns, HSEG_ID
 * and HSEG_NAME. Equality, hashing and toString use recKey alone, so objects with one key are
 * treated as one row even when other fields differ.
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
@Table(name = "SEGHRS")
@NamedQueries({
    // Fetches every row; no ORDER BY is given, so list order is not fixed.
    @NamedQuery(name = "Seghrs.findAll", query = "SELECT s FROM Seghrs s")})
public class Seghrs implements Serializable {
    private static final long serialVersionUID = 1L;
    // No generation strategy is declared, so the key must be set before persisting.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "HSEG_ID")
    private String hsegId;
    @Column(name = "HSEG_NAME")
    private String hsegName;

    public Seghrs() {
    }

    public Seghrs(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getHsegId() {
        return hsegId;
    }

    public void setHsegId(String hsegId) {
        this.hsegId = hsegId;
    }

    public String getHsegName() {
        return hsegName;
    }

    public void setHsegName(String hsegName) {
        this.hsegName = hsegName;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // A null key yields 0; keys 3 and 3.0 hash apart because BigDecimal hashing includes
        // scale.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Seghrs)) {
            return false;
        }
        Seghrs other = (Seghrs) object;
        // Two null keys are equal; otherwise value and scale must both match, so 3 and 3.0 are
        // unequal.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Seghrs[ recKey=" + recKey + " ]";
    }

}
