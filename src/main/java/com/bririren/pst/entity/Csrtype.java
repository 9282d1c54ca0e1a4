/*
 * Maps CSRTYPE rows to objects keyed by REC_KEY, with a nullable id and a nullable name. The
 * provider needs the public empty constructor, and it sets the fields named in the column
 * annotations. Identity comes from recKey alone, so equal keys mean equal objects whatever the
 * other fields hold.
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
@Table(name = "CSRTYPE")
@NamedQueries({
    // Every row is returned with no WHERE or ORDER BY clause.
    @NamedQuery(name = "Csrtype.findAll", query = "SELECT c FROM Csrtype c")})
public class Csrtype implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "CSRTYPE_ID")
    private String csrtypeId;
    @Column(name = "NAME")
    private String name;

    public Csrtype() {
    }

    public Csrtype(BigDecimal recKey) {
        // The key is stored as given; a null here leaves an instance that equals any other keyless
        // Csrtype.
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getCsrtypeId() {
        return csrtypeId;
    }

    public void setCsrtypeId(String csrtypeId) {
        this.csrtypeId = csrtypeId;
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
        // This matches equals by using only recKey; with a scale-sensitive BigDecimal, 7 and 7.0
        // hash apart just as they compare unequal.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Csrtype)) {
            return false;
        }
        Csrtype other = (Csrtype) object;
        // The first half catches a null key against a set one, and the second half compares set
        // keys with BigDecimal.equals.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Csrtype[ recKey=" + recKey + " ]";
    }

}
