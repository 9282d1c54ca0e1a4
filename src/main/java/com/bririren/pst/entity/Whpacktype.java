/*
 * Maps each WHPACKTYPE row to one entity with the REC_KEY primary key plus WHPACKTYPE_ID and NAME
 * strings. Field access lets the provider bypass the accessors. Equality and hashing depend solely
 * on recKey, so an instance whose key changes while it sits in a HashSet can no longer be found
 * there.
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
@Table(name = "WHPACKTYPE")
@NamedQueries({
    // Lists every row without filter or ordering.
    @NamedQuery(name = "Whpacktype.findAll", query = "SELECT w FROM Whpacktype w")})
public class Whpacktype implements Serializable {
    private static final long serialVersionUID = 1L;
    // Must be set by the caller before persist, since nothing here generates it and the column is
    // not nullable.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "WHPACKTYPE_ID")
    private String whpacktypeId;
    @Column(name = "NAME")
    private String name;

    public Whpacktype() {
    }

    public Whpacktype(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getWhpacktypeId() {
        return whpacktypeId;
    }

    public void setWhpacktypeId(String whpacktypeId) {
        this.whpacktypeId = whpacktypeId;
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
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // Instances with null keys compare equal to each other. BigDecimal.equals compares scale,
        // so keys 8 and 8.00 are unequal. hashCode follows equals and yields 0 for a null key.
        if (!(object instanceof Whpacktype)) {
            return false;
        }
        Whpacktype other = (Whpacktype) object;
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Whpacktype[ recKey=" + recKey + " ]";
    }

}
