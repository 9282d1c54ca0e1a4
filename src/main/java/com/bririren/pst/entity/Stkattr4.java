/*
 * Maps a row of STKATTR4 to a JPA entity keyed by REC_KEY, with the nullable text columns
 * STKATTR4_ID, NAME and ORG_ID. Stkattr4.findAll returns every row without filtering or ordering.
 * equals and hashCode read only recKey, so changes to the text fields never affect where an
 * instance sits in a hash-based collection.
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
@Table(name = "STKATTR4")
@NamedQueries({
    @NamedQuery(name = "Stkattr4.findAll", query = "SELECT s FROM Stkattr4 s")})
public class Stkattr4 implements Serializable {
    private static final long serialVersionUID = 1L;
    // The key has no generator. Give it a value, through the constructor or setRecKey, before
    // persisting.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "STKATTR4_ID")
    private String stkattr4Id;
    @Column(name = "NAME")
    private String name;
    @Column(name = "ORG_ID")
    private String orgId;

    public Stkattr4() {
    }

    public Stkattr4(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getStkattr4Id() {
        return stkattr4Id;
    }

    public void setStkattr4Id(String stkattr4Id) {
        this.stkattr4Id = stkattr4Id;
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
        // Returns the key's hash, or 0 when there is no key. 10 and 10.0 hash differently because
        // scale counts.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Stkattr4)) {
            return false;
        }
        Stkattr4 other = (Stkattr4) object;
        // A null key matches only a null key. Otherwise BigDecimal.equals decides, scale included.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Stkattr4[ recKey=" + recKey + " ]";
    }

}
