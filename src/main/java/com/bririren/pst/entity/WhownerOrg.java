/*
 * Maps each WHOWNER_ORG row to one entity holding only the REC_KEY primary key and a WHOWNER_ID
 * string, through field annotations. equals, hashCode and toString depend on recKey alone, so rows
 * that share a WHOWNER_ID but have different keys are separate objects.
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
@Table(name = "WHOWNER_ORG")
@NamedQueries({
    // Returns all rows, in no set order.
    @NamedQuery(name = "WhownerOrg.findAll", query = "SELECT w FROM WhownerOrg w")})
public class WhownerOrg implements Serializable {
    private static final long serialVersionUID = 1L;
    // Required and not generated; the caller sets it before persisting.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "WHOWNER_ID")
    private String whownerId;

    public WhownerOrg() {
    }

    public WhownerOrg(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getWhownerId() {
        return whownerId;
    }

    public void setWhownerId(String whownerId) {
        this.whownerId = whownerId;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // Two null keys are equal here. Scale counts in BigDecimal.equals, so 2 and 2.00 are
        // unequal. hashCode uses the same BigDecimal value and returns 0 for a null key.
        if (!(object instanceof WhownerOrg)) {
            return false;
        }
        WhownerOrg other = (WhownerOrg) object;
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.WhownerOrg[ recKey=" + recKey + " ]";
    }

}
