/*
 * Maps a row of STKATTR3 to a JPA entity keyed by REC_KEY, holding the nullable text columns
 * STKATTR3_ID, NAME and ORG_ID. Stkattr3.findAll returns the full table with no filter or
 * ordering. Identity comes from recKey alone, so two objects carrying the same key count as the
 * same record in sets and maps, whatever their other fields hold.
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
@Table(name = "STKATTR3")
@NamedQueries({
    @NamedQuery(name = "Stkattr3.findAll", query = "SELECT s FROM Stkattr3 s")})
public class Stkattr3 implements Serializable {
    private static final long serialVersionUID = 1L;
    // No generator is declared for the key. Set it through the one-argument constructor or
    // setRecKey before persisting.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "STKATTR3_ID")
    private String stkattr3Id;
    @Column(name = "NAME")
    private String name;
    @Column(name = "ORG_ID")
    private String orgId;

    public Stkattr3() {
    }

    public Stkattr3(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getStkattr3Id() {
        return stkattr3Id;
    }

    public void setStkattr3Id(String stkattr3Id) {
        this.stkattr3Id = stkattr3Id;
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
        // Produces the key's hash, or 0 when the key is null. BigDecimal's hash includes scale, so
        // 9 and 9.0 differ.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Stkattr3)) {
            return false;
        }
        Stkattr3 other = (Stkattr3) object;
        // Two null keys are equal. Non-null keys must match in both value and scale, so 9 and 9.0
        // are unequal.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Stkattr3[ recKey=" + recKey + " ]";
    }

}
