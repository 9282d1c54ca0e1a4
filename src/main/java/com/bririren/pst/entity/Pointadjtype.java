/*
 * Maps one row of the POINTADJTYPE table to a JPA entity keyed by REC_KEY, holding two text
 * columns behind plain getters and setters. equals, hashCode and toString use recKey only, and the
 * named query Pointadjtype.findAll loads all rows with no ordering.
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
@Table(name = "POINTADJTYPE")
@NamedQueries({
    @NamedQuery(name = "Pointadjtype.findAll", query = "SELECT p FROM Pointadjtype p")})
public class Pointadjtype implements Serializable {
    private static final long serialVersionUID = 1L;
    // REC_KEY is the one column marked non-null; ADJTYPE_ID and NAME may read back as null.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "ADJTYPE_ID")
    private String adjtypeId;
    @Column(name = "NAME")
    private String name;

    public Pointadjtype() {
    }

    public Pointadjtype(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getAdjtypeId() {
        return adjtypeId;
    }

    public void setAdjtypeId(String adjtypeId) {
        this.adjtypeId = adjtypeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    // A null key hashes to 0; otherwise the key's BigDecimal hash is used, which depends on scale
    // just as equals does.
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    // Two instances with keys 3 and 3.00 are unequal because BigDecimal.equals compares scale; a
    // null argument returns false.
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Pointadjtype)) {
            return false;
        }
        Pointadjtype other = (Pointadjtype) object;
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Pointadjtype[ recKey=" + recKey + " ]";
    }

}
