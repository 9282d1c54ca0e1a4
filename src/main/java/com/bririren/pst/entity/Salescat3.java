/*
 * Maps each SALESCAT3 row to an entity with a key, a SALESCAT3_ID string, a NAME and an ORG_ID.
 * Fields are stored as given, and equality looks at recKey only.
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
@Table(name = "SALESCAT3")
@NamedQueries({
    // Selects all rows, unordered and not filtered by ORG_ID.
    @NamedQuery(name = "Salescat3.findAll", query = "SELECT s FROM Salescat3 s")})
public class Salescat3 implements Serializable {
    private static final long serialVersionUID = 1L;
    // No generator is declared, so the key must be assigned before persist, for instance through
    // the one-argument constructor.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "SALESCAT3_ID")
    private String salescat3Id;
    @Column(name = "NAME")
    private String name;
    @Column(name = "ORG_ID")
    private String orgId;

    public Salescat3() {
    }

    public Salescat3(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getSalescat3Id() {
        return salescat3Id;
    }

    public void setSalescat3Id(String salescat3Id) {
        this.salescat3Id = salescat3Id;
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
        // Gives recKey.hashCode(), or 0 for a null key, so it agrees with equals, which also
        // compares only recKey.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Salescat3)) {
            return false;
        }
        Salescat3 other = (Salescat3) object;
        // BigDecimal.equals includes scale, so keys 6 and 6.0 count as different entities, while
        // two null keys count as the same.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Salescat3[ recKey=" + recKey + " ]";
    }

}
