/*
 * Maps each SEGAMOUNT row to one object with a BigDecimal primary key and two string columns,
 * ASEG_ID and ASEG_NAME. Equality, hashing and toString look only at recKey, so two objects with
 * the same key stand for the same row whatever their other fields hold.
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
@Table(name = "SEGAMOUNT")
@NamedQueries({
    // Returns every row, and with no ORDER BY the order of the list is not fixed.
    @NamedQuery(name = "Segamount.findAll", query = "SELECT s FROM Segamount s")})
public class Segamount implements Serializable {
    private static final long serialVersionUID = 1L;
    // No generation strategy is declared, so the key must be assigned before the object is
    // persisted.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "ASEG_ID")
    private String asegId;
    @Column(name = "ASEG_NAME")
    private String asegName;

    public Segamount() {
    }

    public Segamount(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getAsegId() {
        return asegId;
    }

    public void setAsegId(String asegId) {
        this.asegId = asegId;
    }

    public String getAsegName() {
        return asegName;
    }

    public void setAsegName(String asegName) {
        this.asegName = asegName;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // A null key hashes to 0, and BigDecimal hashing counts scale, so keys 5 and 5.0 hash
        // differently.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Segamount)) {
            return false;
        }
        Segamount other = (Segamount) object;
        // Two null keys compare equal; otherwise BigDecimal.equals also compares scale, so 5 and
        // 5.0 are unequal.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Segamount[ recKey=" + recKey + " ]";
    }

}
