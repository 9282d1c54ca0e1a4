/*
 * Represents one CREWMAS row as a JPA entity keyed by REC_KEY, with crew id, description and an
 * organisation id kept as plain strings. Only recKey decides equals, hashCode and toString, and
 * the named query Crewmas.findAll returns all rows without filtering.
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
@Table(name = "CREWMAS")
@NamedQueries({
    @NamedQuery(name = "Crewmas.findAll", query = "SELECT c FROM Crewmas c")})
public class Crewmas implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "CREW_ID")
    private String crewId;
    @Column(name = "DESCRIPTION")
    private String description;
    // A bare string column, not a relationship, so the provider does not check that the
    // organisation exists.
    @Column(name = "ORG_ID")
    private String orgId;

    public Crewmas() {
    }

    // Sets only the key, which has no generator and must be assigned before persisting; the other
    // fields stay null.
    public Crewmas(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    // Changing the key changes hashCode, so do not call this while the instance is held in a
    // hash-based collection.
    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getCrewId() {
        return crewId;
    }

    public void setCrewId(String crewId) {
        this.crewId = crewId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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
        if (!(object instanceof Crewmas)) {
            return false;
        }
        Crewmas other = (Crewmas) object;
        // Two instances with null keys compare equal, and BigDecimal keys of different scale, such
        // as 3 and 3.0, do not.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Crewmas[ recKey=" + recKey + " ]";
    }

}
