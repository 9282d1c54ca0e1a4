/*
 * Maps each row of the SUPPLIER3PL table to a JPA entity that holds a decimal key and three string
 * columns. The persistence provider fills the fields directly, because the mapping annotations sit
 * on the fields, and callers read or change them through plain accessors. Identity for equals,
 * hashCode and toString rests on recKey alone, so two instances with the same key count as the
 * same row whatever their other fields hold.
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
@Table(name = "SUPPLIER3PL")
@NamedQueries({
    // The JPQL names the entity, not the table, so renaming the class without updating this string
    // breaks the query; it applies no filter and no ordering.
    @NamedQuery(name = "Supplier3pl.findAll", query = "SELECT s FROM Supplier3pl s")})
public class Supplier3pl implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "SUPP3PL_ID")
    private String supp3plId;
    @Column(name = "NAME")
    private String name;
    @Column(name = "WHOWNER_ID")
    private String whownerId;

    public Supplier3pl() {
    }

    public Supplier3pl(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getSupp3plId() {
        return supp3plId;
    }

    public void setSupp3plId(String supp3plId) {
        this.supp3plId = supp3plId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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
        // BigDecimal.hashCode depends on scale, so keys 5 and 5.0 hash differently; equals matches
        // this, because BigDecimal.equals also treats them as unequal.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Supplier3pl)) {
            return false;
        }
        Supplier3pl other = (Supplier3pl) object;
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Supplier3pl[ recKey=" + recKey + " ]";
    }

}
