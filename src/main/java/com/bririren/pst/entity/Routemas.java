/*
 * Maps each ROUTEMAS row to a JPA entity holding ROUTE_ID, DESCRIPTION and ORG_ID strings under
 * the numeric REC_KEY primary key. Equality, hashing and toString all depend on that key alone, so
 * the other fields can change without altering identity.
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
@Table(name = "ROUTEMAS")
@NamedQueries({
    // The JPQL has no ORDER BY, so findAll returns every row in whatever order the database
    // yields.
    @NamedQuery(name = "Routemas.findAll", query = "SELECT r FROM Routemas r")})
public class Routemas implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "ROUTE_ID")
    private String routeId;
    @Column(name = "DESCRIPTION")
    private String description;
    @Column(name = "ORG_ID")
    private String orgId;

    // JPA needs this no-argument constructor to build instances when it loads rows.
    public Routemas() {
    }

    public Routemas(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getRouteId() {
        return routeId;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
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
        // A null key gives hash 0, so all unsaved instances land in one bucket.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Routemas)) {
            return false;
        }
        Routemas other = (Routemas) object;
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Routemas[ recKey=" + recKey + " ]";
    }

}
