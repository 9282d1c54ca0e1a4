/*
 * Maps MATOUTTYPE rows to an entity pairing a required BigDecimal key with an optional
 * MATOUTTYPE_ID string and DESCRIPTION. No lookup by MATOUTTYPE_ID is declared; the only named
 * query, Matouttype.findAll, loads every row unordered.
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
@Table(name = "MATOUTTYPE")
@NamedQueries({
    @NamedQuery(name = "Matouttype.findAll", query = "SELECT m FROM Matouttype m")})
public class Matouttype implements Serializable {
    private static final long serialVersionUID = 1L;
    // The key, not MATOUTTYPE_ID, is the identity: nothing in this mapping stops two rows from
    // sharing a MATOUTTYPE_ID, and equals would still treat them as different.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "MATOUTTYPE_ID")
    private String matouttypeId;
    @Column(name = "DESCRIPTION")
    private String description;

    public Matouttype() {
    }

    public Matouttype(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getMatouttypeId() {
        return matouttypeId;
    }

    public void setMatouttypeId(String matouttypeId) {
        this.matouttypeId = matouttypeId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public int hashCode() {
        // Returns the key's hash, or 0 for a null key, matching equals, under which two null-key
        // instances count as equal.
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Matouttype)) {
            return false;
        }
        Matouttype other = (Matouttype) object;
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Matouttype[ recKey=" + recKey + " ]";
    }

}
