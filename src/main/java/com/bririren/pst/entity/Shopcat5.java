/*
 * Maps each SHOPCAT5 row to one object with a BigDecimal primary key and three string columns:
 * CAT5_ID, NAME and ORG_ID. Equality, hashing and toString use recKey alone, so two objects with
 * one key are treated as one row even when their other columns differ.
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
@Table(name = "SHOPCAT5")
@NamedQueries({
    // Loads every row across all ORG_ID values; with no ORDER BY the list order is not fixed.
    @NamedQuery(name = "Shopcat5.findAll", query = "SELECT s FROM Shopcat5 s")})
public class Shopcat5 implements Serializable {
    private static final long serialVersionUID = 1L;
    // Nothing generates this key, so it has to be set before persisting.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "CAT5_ID")
    private String cat5Id;
    @Column(name = "NAME")
    private String name;
    @Column(name = "ORG_ID")
    private String orgId;

    public Shopcat5() {
    }

    // Sets only the key; CAT5_ID, NAME and ORG_ID stay null until set.
    public Shopcat5(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getCat5Id() {
        return cat5Id;
    }

    public void setCat5Id(String cat5Id) {
        this.cat5Id = cat5Id;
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
        // A null key hashes to 0; keys 5 and 5.0 hash apart because BigDecimal hashing includes
        // scale.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Shopcat5)) {
            return false;
        }
        Shopcat5 other = (Shopcat5) object;
        // Two null keys compare equal; otherwise value and scale must match, so 5 and 5.0 are
        // unequal.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Shows only the key, so a key of 5 prints as com.bririren.pst.entity.Shopcat5[ recKey=5
        // ].
        return "com.bririren.pst.entity.Shopcat5[ recKey=" + recKey + " ]";
    }

}
