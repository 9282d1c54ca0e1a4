/*
 * Maps each CRMOPPCLOSE row, an id and a name, to a JPA entity keyed by REC_KEY. The provider
 * builds and fills instances, and equality and hashing rest on recKey alone, so rows sharing an
 * oppcloseId but differing in key stay distinct.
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
@Table(name = "CRMOPPCLOSE")
@NamedQueries({
    // Returns all rows with no filter or ORDER BY.
    @NamedQuery(name = "Crmoppclose.findAll", query = "SELECT c FROM Crmoppclose c")})
public class Crmoppclose implements Serializable {
    private static final long serialVersionUID = 1L;
    // BigDecimal.equals compares scale, so 12 and 12.0 are treated as separate keys.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "OPPCLOSE_ID")
    private String oppcloseId;
    @Column(name = "NAME")
    private String name;

    public Crmoppclose() {
    }

    // Only the key is set, and oppcloseId and name remain null.
    public Crmoppclose(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getOppcloseId() {
        return oppcloseId;
    }

    public void setOppcloseId(String oppcloseId) {
        this.oppcloseId = oppcloseId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // The result is recKey.hashCode(), or 0 when no key is set.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Crmoppclose)) {
            return false;
        }
        Crmoppclose other = (Crmoppclose) object;
        // A null key equals only another null key, so keyless instances are all equal to one
        // another.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Crmoppclose[ recKey=" + recKey + " ]";
    }

}
