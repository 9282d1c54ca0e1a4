/*
 * Maps the CLAIMMAS table as a JPA entity whose REC_KEY is the identifier and whose CLAIM_ID, NAME
 * and REMARK columns are plain Strings; identity rests on recKey alone.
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
@Table(name = "CLAIMMAS")
@NamedQueries({
    // Reads the whole table with no filter and no ordering.
    @NamedQuery(name = "Claimmas.findAll", query = "SELECT c FROM Claimmas c")})
public class Claimmas implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "CLAIM_ID")
    private String claimId;
    @Column(name = "NAME")
    private String name;
    @Column(name = "REMARK")
    private String remark;

    public Claimmas() {
    }

    // Sets only the key; claimId, name and remark stay null until their setters run, which is
    // still enough for equals and hash lookups.
    public Claimmas(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getClaimId() {
        return claimId;
    }

    public void setClaimId(String claimId) {
        this.claimId = claimId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // A null recKey gives 0. A key changed while the object sits in a hash-based collection
        // leaves the object stranded under its old hash.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Claimmas)) {
            return false;
        }
        Claimmas other = (Claimmas) object;
        // The objects are unequal when exactly one key is null or when BigDecimal.equals fails,
        // and that check also compares scale. Two null keys count as equal.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Claimmas[ recKey=" + recKey + " ]";
    }

}
