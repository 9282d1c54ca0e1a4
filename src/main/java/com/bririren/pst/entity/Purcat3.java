/*
 * Represents a PURCAT3 row as a JPA entity carrying a PURCAT3_ID, a name and an org ID, with
 * REC_KEY as the primary key. The named query Purcat3.findAll returns every row unfiltered.
 * Because equals and hashCode compare only recKey, two instances with the same key act as one in
 * sets and maps.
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
@Table(name = "PURCAT3")
@NamedQueries({
    @NamedQuery(name = "Purcat3.findAll", query = "SELECT p FROM Purcat3 p")})
public class Purcat3 implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "PURCAT3_ID")
    private String purcat3Id;
    @Column(name = "NAME")
    private String name;
    @Column(name = "ORG_ID")
    private String orgId;

    public Purcat3() {
    }

    // Sets only the key; the ID, name and org ID stay null until they are set.
    public Purcat3(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getPurcat3Id() {
        return purcat3Id;
    }

    public void setPurcat3Id(String purcat3Id) {
        this.purcat3Id = purcat3Id;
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
        // Hashing only recKey keeps hashCode consistent with equals, which also looks at nothing
        // else.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Purcat3)) {
            return false;
        }
        Purcat3 other = (Purcat3) object;
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Prints just the class name and key, e.g. com.bririren.pst.entity.Purcat3[ recKey=7 ], or
        // recKey=null before a key is set.
        return "com.bririren.pst.entity.Purcat3[ recKey=" + recKey + " ]";
    }

}
