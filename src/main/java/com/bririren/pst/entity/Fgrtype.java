/*
 * Maps each FGRTYPE row to an object with a recKey, a fgrtypeId string and a description. Only
 * recKey feeds equals, hashCode and toString, so two rows sharing a fgrtypeId are still different
 * objects.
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
@Table(name = "FGRTYPE")
@NamedQueries({
    // Returns all rows with no ordering. The string "Fgrtype.findAll" must match exactly wherever
    // callers create the query.
    @NamedQuery(name = "Fgrtype.findAll", query = "SELECT f FROM Fgrtype f")})
public class Fgrtype implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    // Not declared unique or non-null in this mapping, so the mapping itself allows duplicate and
    // null values.
    @Column(name = "FGRTYPE_ID")
    private String fgrtypeId;
    @Column(name = "DESCRIPTION")
    private String description;

    public Fgrtype() {
    }

    // Sets only the key; fgrtypeId and description stay null.
    public Fgrtype(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getFgrtypeId() {
        return fgrtypeId;
    }

    public void setFgrtypeId(String fgrtypeId) {
        this.fgrtypeId = fgrtypeId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Fgrtype)) {
            return false;
        }
        Fgrtype other = (Fgrtype) object;
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Fgrtype[ recKey=" + recKey + " ]";
    }

}
