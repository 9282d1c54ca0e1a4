/*
 * Maps a row of STKATTR2 to a JPA entity keyed by REC_KEY, carrying the nullable text columns
 * STKATTR2_ID, NAME and ORG_ID. Stkattr2.findAll returns every row, unfiltered and unordered. Only
 * recKey decides equality and hash, so two instances with the same key are interchangeable in sets
 * and maps even if their names differ.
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
@Table(name = "STKATTR2")
@NamedQueries({
    @NamedQuery(name = "Stkattr2.findAll", query = "SELECT s FROM Stkattr2 s")})
public class Stkattr2 implements Serializable {
    private static final long serialVersionUID = 1L;
    // The key has no generator here. Assign it, through the one-argument constructor or setRecKey,
    // before persisting.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "STKATTR2_ID")
    private String stkattr2Id;
    @Column(name = "NAME")
    private String name;
    @Column(name = "ORG_ID")
    private String orgId;

    public Stkattr2() {
    }

    public Stkattr2(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getStkattr2Id() {
        return stkattr2Id;
    }

    public void setStkattr2Id(String stkattr2Id) {
        this.stkattr2Id = stkattr2Id;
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
        // Returns the key's hash, or 0 when the key is null. Keys 8 and 8.00 hash differently
        // because BigDecimal counts scale.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Stkattr2)) {
            return false;
        }
        Stkattr2 other = (Stkattr2) object;
        // A null key matches only another null key. Otherwise BigDecimal.equals decides, so 8 and
        // 8.0 are unequal.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Stkattr2[ recKey=" + recKey + " ]";
    }

}
