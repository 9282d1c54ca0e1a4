/*
 * Maps BULLETINTYPE rows to a JPA entity with REC_KEY as id plus bulletintypeId and name.
 * Bulletintype.findAll loads all rows, and equals, hashCode and toString use only recKey.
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
@Table(name = "BULLETINTYPE")
@NamedQueries({
    // No filter or ordering, so every row is returned in no set order.
    @NamedQuery(name = "Bulletintype.findAll", query = "SELECT b FROM Bulletintype b")})
public class Bulletintype implements Serializable {
    private static final long serialVersionUID = 1L;
    // recKey is assigned by the caller, not generated, and must be non-null before persist.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "BULLETINTYPE_ID")
    private String bulletintypeId;
    @Column(name = "NAME")
    private String name;

    public Bulletintype() {
    }

    // Sets the key alone; bulletintypeId and name stay null.
    public Bulletintype(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getBulletintypeId() {
        return bulletintypeId;
    }

    public void setBulletintypeId(String bulletintypeId) {
        this.bulletintypeId = bulletintypeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    // 0 for a null key, else the key's BigDecimal hash, which varies with scale.
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    // False for null or other types; true when both keys are null; else BigDecimal.equals, so 1
    // and 1.0 are different keys.
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Bulletintype)) {
            return false;
        }
        Bulletintype other = (Bulletintype) object;
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    // Prints only the key, so instances differing only in name look the same.
    @Override
    public String toString() {
        return "com.bririren.pst.entity.Bulletintype[ recKey=" + recKey + " ]";
    }

}
