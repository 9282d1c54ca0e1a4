/*
 * Maps the LCFMAS table to a JPA entity with a key, an lcfId string and a name, all read and
 * written only through getters and setters. Equality and hashing use recKey alone.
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
@Table(name = "LCFMAS")
@NamedQueries({
    @NamedQuery(name = "Lcfmas.findAll", query = "SELECT l FROM Lcfmas l")})
public class Lcfmas implements Serializable {
    private static final long serialVersionUID = 1L;
    // No generation strategy is declared, so callers supply the key; a BigDecimal 7.0 is a
    // different key from 7 in equals and hashCode.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "LCF_ID")
    private String lcfId;
    @Column(name = "NAME")
    private String name;

    public Lcfmas() {
    }

    public Lcfmas(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getLcfId() {
        return lcfId;
    }

    public void setLcfId(String lcfId) {
        this.lcfId = lcfId;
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
        if (!(object instanceof Lcfmas)) {
            return false;
        }
        Lcfmas other = (Lcfmas) object;
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Lcfmas[ recKey=" + recKey + " ]";
    }

}
