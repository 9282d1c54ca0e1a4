/*
 * Maps each SHOPCAT7 row to one object with a BigDecimal primary key and three string columns:
 * CAT7_ID, NAME and ORG_ID. Equality, hashing and toString depend on recKey alone, so two objects
 * sharing a key are treated as one row even if their other columns differ.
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
@Table(name = "SHOPCAT7")
@NamedQueries({
    // Returns rows for every ORG_ID value; with no ORDER BY the order is not fixed.
    @NamedQuery(name = "Shopcat7.findAll", query = "SELECT s FROM Shopcat7 s")})
public class Shopcat7 implements Serializable {
    private static final long serialVersionUID = 1L;
    // No generation strategy is declared, so the key must be set before persisting.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "CAT7_ID")
    private String cat7Id;
    @Column(name = "NAME")
    private String name;
    @Column(name = "ORG_ID")
    private String orgId;

    public Shopcat7() {
    }

    // Sets only the key; CAT7_ID, NAME and ORG_ID stay null until their setters run.
    public Shopcat7(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getCat7Id() {
        return cat7Id;
    }

    public void setCat7Id(String cat7Id) {
        this.cat7Id = cat7Id;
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
        // A null key hashes to 0; keys 7 and 7.0 hash apart since scale is part of the hash.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Shopcat7)) {
            return false;
        }
        Shopcat7 other = (Shopcat7) object;
        // Two null keys are equal; otherwise value and scale must match, so 7 and 7.0 are unequal.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Shows only the key, so a key of 7 prints as com.bririren.pst.entity.Shopcat7[ recKey=7
        // ].
        return "com.bririren.pst.entity.Shopcat7[ recKey=" + recKey + " ]";
    }

}
