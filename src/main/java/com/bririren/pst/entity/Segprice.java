/*
 * Maps each SEGPRICE row to one object with a BigDecimal primary key and two string columns,
 * PSEG_ID and PSEG_NAME. Equality, hashing and toString rest on recKey alone, so objects with the
 * same key count as one row whatever else they hold.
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
@Table(name = "SEGPRICE")
@NamedQueries({
    // Selects all rows; with no ORDER BY the order of the list is not fixed.
    @NamedQuery(name = "Segprice.findAll", query = "SELECT s FROM Segprice s")})
public class Segprice implements Serializable {
    private static final long serialVersionUID = 1L;
    // Nothing generates this key, so it must be assigned before the entity is persisted.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "PSEG_ID")
    private String psegId;
    @Column(name = "PSEG_NAME")
    private String psegName;

    public Segprice() {
    }

    public Segprice(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getPsegId() {
        return psegId;
    }

    public void setPsegId(String psegId) {
        this.psegId = psegId;
    }

    public String getPsegName() {
        return psegName;
    }

    public void setPsegName(String psegName) {
        this.psegName = psegName;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // A null key gives 0; since BigDecimal hashing counts scale, 4 and 4.0 give different
        // hashes.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Segprice)) {
            return false;
        }
        Segprice other = (Segprice) object;
        // Both keys null means equal; otherwise BigDecimal.equals decides, and it treats 4 and 4.0
        // as different.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Segprice[ recKey=" + recKey + " ]";
    }

}
