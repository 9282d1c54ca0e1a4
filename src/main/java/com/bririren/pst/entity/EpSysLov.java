/*
 * Maps each row of EP_SYS_LOV to one object holding a numeric key and two text columns, LOV_ID and
 * LOV_NAME. The JPA provider fills the fields from the columns, and the getters and setters pass
 * values through unchanged. Identity, hashing and the printed form depend only on the key, so two
 * objects read for the same row compare equal.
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
@Table(name = "EP_SYS_LOV")
@NamedQueries({
    // Loads every row of the table with no filter and no ORDER BY, so callers get rows in whatever
    // order the database returns them.
    @NamedQuery(name = "EpSysLov.findAll", query = "SELECT e FROM EpSysLov e")})
public class EpSysLov implements Serializable {
    private static final long serialVersionUID = 1L;
    // REC_KEY is the primary key; BigDecimal equality counts scale, so keys 5 and 5.0 count as two
    // different objects here.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "LOV_ID")
    private String lovId;
    @Column(name = "LOV_NAME")
    private String lovName;

    public EpSysLov() {
    }

    // Sets only the key; LOV_ID and LOV_NAME stay null until their setters run.
    public EpSysLov(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getLovId() {
        return lovId;
    }

    public void setLovId(String lovId) {
        this.lovId = lovId;
    }

    public String getLovName() {
        return lovName;
    }

    public void setLovName(String lovName) {
        this.lovName = lovName;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // A null key gives hash 0, otherwise the key's own hash, so objects that are equal always
        // share a hash.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof EpSysLov)) {
            return false;
        }
        EpSysLov other = (EpSysLov) object;
        // When both keys are null neither test is true, so two unsaved objects with no key compare
        // equal.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.EpSysLov[ recKey=" + recKey + " ]";
    }

}
