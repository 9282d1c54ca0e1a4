/*
 * Maps each CSRRATE row to one object, with REC_KEY as the identifier and two nullable text
 * columns for an id and a name. The provider fills the fields directly through the field-level
 * annotations. Equality and hashing look only at recKey, so two instances loaded from the same row
 * compare equal even if one has unsaved edits.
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
@Table(name = "CSRRATE")
@NamedQueries({
    // Loads the whole table unfiltered, and the rows come back in no fixed order.
    @NamedQuery(name = "Csrrate.findAll", query = "SELECT c FROM Csrrate c")})
public class Csrrate implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "CSRRATE_ID")
    private String csrrateId;
    @Column(name = "NAME")
    private String name;

    public Csrrate() {
    }

    // Only the key is set here, and csrrateId and name stay null until their setters run.
    public Csrrate(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getCsrrateId() {
        return csrrateId;
    }

    public void setCsrrateId(String csrrateId) {
        this.csrrateId = csrrateId;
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
        // A null key hashes to 0, and a set key uses BigDecimal's scale-sensitive hash, so 2 and
        // 2.00 land in different buckets.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Csrrate)) {
            return false;
        }
        Csrrate other = (Csrrate) object;
        // Two instances with no key count as equal, which matters when several new unsaved objects
        // are put in one HashSet.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Csrrate[ recKey=" + recKey + " ]";
    }

}
