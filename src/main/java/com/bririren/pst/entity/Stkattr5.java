/*
 * Maps a row of STKATTR5 to a JPA entity keyed by REC_KEY, with three nullable text columns:
 * STKATTR5_ID, NAME and ORG_ID. Stkattr5.findAll returns the whole table without filter or order.
 * Identity, equality and hashing depend on recKey alone, so instances with the same key are
 * treated as one record by sets and maps.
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
@Table(name = "STKATTR5")
@NamedQueries({
    @NamedQuery(name = "Stkattr5.findAll", query = "SELECT s FROM Stkattr5 s")})
public class Stkattr5 implements Serializable {
    private static final long serialVersionUID = 1L;
    // No generator is declared for the key. Assign it, through the one-argument constructor or
    // setRecKey, before persisting.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "STKATTR5_ID")
    private String stkattr5Id;
    @Column(name = "NAME")
    private String name;
    @Column(name = "ORG_ID")
    private String orgId;

    public Stkattr5() {
    }

    public Stkattr5(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getStkattr5Id() {
        return stkattr5Id;
    }

    public void setStkattr5Id(String stkattr5Id) {
        this.stkattr5Id = stkattr5Id;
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
        // Gives the key's hash, or 0 when the key is null. Scale matters, so 12 and 12.0 hash
        // differently.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Stkattr5)) {
            return false;
        }
        Stkattr5 other = (Stkattr5) object;
        // Two null keys compare equal. Non-null keys must agree in value and scale, so 12 and 12.0
        // are unequal.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Stkattr5[ recKey=" + recKey + " ]";
    }

}
