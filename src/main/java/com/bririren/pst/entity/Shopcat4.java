/*
 * Maps each SHOPCAT4 row to one object with a BigDecimal primary key and three string columns:
 * CAT4_ID, NAME and ORG_ID. Equality, hashing and toString depend only on recKey, so objects
 * sharing a key stand for the same row whatever their other columns hold.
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
@Table(name = "SHOPCAT4")
@NamedQueries({
    // Returns rows for every ORG_ID value; with no ORDER BY the order is not fixed.
    @NamedQuery(name = "Shopcat4.findAll", query = "SELECT s FROM Shopcat4 s")})
public class Shopcat4 implements Serializable {
    private static final long serialVersionUID = 1L;
    // No generation strategy is declared, so the caller assigns the key before persisting.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "CAT4_ID")
    private String cat4Id;
    @Column(name = "NAME")
    private String name;
    @Column(name = "ORG_ID")
    private String orgId;

    public Shopcat4() {
    }

    // Only the key is set; CAT4_ID, NAME and ORG_ID begin as null.
    public Shopcat4(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getCat4Id() {
        return cat4Id;
    }

    public void setCat4Id(String cat4Id) {
        this.cat4Id = cat4Id;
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
        // A null key gives 0; since BigDecimal hashing counts scale, 4 and 4.0 hash differently.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Shopcat4)) {
            return false;
        }
        Shopcat4 other = (Shopcat4) object;
        // Two null keys are equal; 4 and 4.0 are not, as BigDecimal.equals compares scale.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Prints only the key; a null key appears as recKey=null.
        return "com.bririren.pst.entity.Shopcat4[ recKey=" + recKey + " ]";
    }

}
