/*
 * Maps each SALESCAT1 row to an entity holding a key, a SALESCAT1_ID string, a NAME and an ORG_ID,
 * with identity given by recKey alone.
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
@Table(name = "SALESCAT1")
@NamedQueries({
    // Returns all rows regardless of ORG_ID, with no ORDER BY. Filtering by ORG_ID needs a
    // separate query.
    @NamedQuery(name = "Salescat1.findAll", query = "SELECT s FROM Salescat1 s")})
public class Salescat1 implements Serializable {
    private static final long serialVersionUID = 1L;
    // No generator is declared, so the caller must set recKey before persist, for example through
    // the one-argument constructor.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    // No unique constraint is declared on this column, so as far as this mapping is concerned two
    // rows may share a salescat1Id.
    @Column(name = "SALESCAT1_ID")
    private String salescat1Id;
    @Column(name = "NAME")
    private String name;
    @Column(name = "ORG_ID")
    private String orgId;

    public Salescat1() {
    }

    public Salescat1(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getSalescat1Id() {
        return salescat1Id;
    }

    public void setSalescat1Id(String salescat1Id) {
        this.salescat1Id = salescat1Id;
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
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Salescat1)) {
            return false;
        }
        Salescat1 other = (Salescat1) object;
        // Two instances with null keys are equal here. Keys that differ only in scale, such as 4
        // and 4.0, are not.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Salescat1[ recKey=" + recKey + " ]";
    }

}
