/*
 * Maps a row of STKATTR1 to a JPA entity keyed by REC_KEY, with three nullable text columns:
 * STKATTR1_ID, NAME and ORG_ID. Stkattr1.findAll reads the whole table with no filter or ordering.
 * Equality and hashing rest on recKey alone, so the text columns can change on an instance without
 * moving it within a hash-based collection.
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
@Table(name = "STKATTR1")
@NamedQueries({
    @NamedQuery(name = "Stkattr1.findAll", query = "SELECT s FROM Stkattr1 s")})
public class Stkattr1 implements Serializable {
    private static final long serialVersionUID = 1L;
    // No generator is declared for the key, so it must be set, for example through the
    // one-argument constructor, before persisting.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "STKATTR1_ID")
    private String stkattr1Id;
    @Column(name = "NAME")
    private String name;
    @Column(name = "ORG_ID")
    private String orgId;

    public Stkattr1() {
    }

    public Stkattr1(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getStkattr1Id() {
        return stkattr1Id;
    }

    public void setStkattr1Id(String stkattr1Id) {
        this.stkattr1Id = stkattr1Id;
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
        // Yields the key's BigDecimal hash, or 0 for a null key. Because scale counts, 3 and 3.00
        // hash differently.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Stkattr1)) {
            return false;
        }
        Stkattr1 other = (Stkattr1) object;
        // Two instances with null keys compare equal here, while keys that differ only in scale,
        // such as 3 and 3.0, do not.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Stkattr1[ recKey=" + recKey + " ]";
    }

}
