/*
 * Maps each SALESCAT2 row to an entity holding a BigDecimal key, a SALESCAT2_ID string, a NAME and
 * an ORG_ID, with recKey alone deciding identity.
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
@Table(name = "SALESCAT2")
@NamedQueries({
    // Returns rows for every ORG_ID in no fixed order. Filtering on ORG_ID or sorting by NAME
    // needs a separate query.
    @NamedQuery(name = "Salescat2.findAll", query = "SELECT s FROM Salescat2 s")})
public class Salescat2 implements Serializable {
    private static final long serialVersionUID = 1L;
    // Callers must set recKey before persisting, since no generation strategy is declared and the
    // column is not nullable.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "SALESCAT2_ID")
    private String salescat2Id;
    @Column(name = "NAME")
    private String name;
    @Column(name = "ORG_ID")
    private String orgId;

    public Salescat2() {
    }

    // Sets only the key. The id, name and ORG_ID stay null until their setters run.
    public Salescat2(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getSalescat2Id() {
        return salescat2Id;
    }

    public void setSalescat2Id(String salescat2Id) {
        this.salescat2Id = salescat2Id;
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
        if (!(object instanceof Salescat2)) {
            return false;
        }
        Salescat2 other = (Salescat2) object;
        // Passes for two null keys and for keys equal under BigDecimal.equals, so 8 and 8.00 do
        // not match.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Salescat2[ recKey=" + recKey + " ]";
    }

}
