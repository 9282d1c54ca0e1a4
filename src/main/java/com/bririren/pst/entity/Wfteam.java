/*
 * Maps rows of WFTEAM to a JPA entity keyed by a numeric recKey, holding teamId, name and two user
 * id columns as strings, and declares Wfteam.findAll for the whole table. Identity comes from
 * recKey only, so equals and hashCode agree and ignore the other fields.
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
@Table(name = "WFTEAM")
@NamedQueries({
    @NamedQuery(name = "Wfteam.findAll", query = "SELECT w FROM Wfteam w")})
public class Wfteam implements Serializable {
    private static final long serialVersionUID = 1L;
    // recKey is the primary key; the column is non-null and nothing here generates a value, so it
    // must be set before persisting.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "TEAM_ID")
    private String teamId;
    @Column(name = "NAME")
    private String name;
    // termUserId and teamUserId map to the separate columns TERM_USER_ID and TEAM_USER_ID; their
    // names differ by a single letter, so check which one a change touches.
    @Column(name = "TERM_USER_ID")
    private String termUserId;
    @Column(name = "TEAM_USER_ID")
    private String teamUserId;

    public Wfteam() {
    }

    public Wfteam(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTermUserId() {
        return termUserId;
    }

    public void setTermUserId(String termUserId) {
        this.termUserId = termUserId;
    }

    public String getTeamUserId() {
        return teamUserId;
    }

    public void setTeamUserId(String teamUserId) {
        this.teamUserId = teamUserId;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // Subclass instances pass this check too, since instanceof accepts them.
        if (!(object instanceof Wfteam)) {
            return false;
        }
        Wfteam other = (Wfteam) object;
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Wfteam[ recKey=" + recKey + " ]";
    }

}
