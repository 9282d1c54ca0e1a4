/*
 * Maps CUSTOMERCAT rows to objects keyed by REC_KEY, each with a nullable category id, name and
 * org id. The provider builds instances through the empty constructor and fills the fields from
 * their annotated columns. The category id is plain text, and Customer holds a matching
 * customercatId, but no relationship links the two, so queries must join them explicitly. Equals,
 * hashCode and toString depend only on recKey.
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
@Table(name = "CUSTOMERCAT")
@NamedQueries({
    // Reads every category row across every org, without filtering or sorting.
    @NamedQuery(name = "Customercat.findAll", query = "SELECT c FROM Customercat c")})
public class Customercat implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "CUSTOMERCAT_ID")
    private String customercatId;
    @Column(name = "NAME")
    private String name;
    // Plain text with no filter applied by the entity, so limiting categories to one org takes a
    // query condition on this column.
    @Column(name = "ORG_ID")
    private String orgId;

    public Customercat() {
    }

    public Customercat(BigDecimal recKey) {
        // Only the key is stored; the category id, name and org start as null.
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getCustomercatId() {
        return customercatId;
    }

    public void setCustomercatId(String customercatId) {
        this.customercatId = customercatId;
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
        // The hash is 0 when the key is null and otherwise comes from BigDecimal.hashCode, which
        // gives 4 and 4.0 different hashes.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Customercat)) {
            return false;
        }
        Customercat other = (Customercat) object;
        // Returns false only on a key mismatch, so two keyless categories are equal and a set
        // would keep just one of them.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Customercat[ recKey=" + recKey + " ]";
    }

}
