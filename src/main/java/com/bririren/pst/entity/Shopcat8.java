/*
 * Maps each SHOPCAT8 row to one object with a BigDecimal primary key and three string columns:
 * CAT8_ID, NAME and ORG_ID. Equality, hashing and toString use only recKey, so objects with one
 * key stand for the same row whatever their other columns hold.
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
@Table(name = "SHOPCAT8")
@NamedQueries({
    // Loads every row across all ORG_ID values; with no ORDER BY the list order is not fixed.
    @NamedQuery(name = "Shopcat8.findAll", query = "SELECT s FROM Shopcat8 s")})
public class Shopcat8 implements Serializable {
    private static final long serialVersionUID = 1L;
    // Nothing generates this key, so it must be assigned before the entity is persisted.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "CAT8_ID")
    private String cat8Id;
    @Column(name = "NAME")
    private String name;
    @Column(name = "ORG_ID")
    private String orgId;

    public Shopcat8() {
    }

    // Only the key is set; CAT8_ID, NAME and ORG_ID begin as null.
    public Shopcat8(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getCat8Id() {
        return cat8Id;
    }

    public void setCat8Id(String cat8Id) {
        this.cat8Id = cat8Id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // A null key gives 0; since BigDecimal hashing counts scale, 8 and 8.0 hash differently.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Shopcat8)) {
            return false;
        }
        Shopcat8 other = (Shopcat8) object;
        // Two null keys compare equal; 8 and 8.0 do not, as BigDecimal.equals compares scale.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Prints only the key; a null key appears as recKey=null.
        return "com.bririren.pst.entity.Shopcat8[ recKey=" + recKey + " ]";
    }

}
