/*
 * Maps each EXPDISTMAS row to an object carrying refId, description and itemRef beside its numeric
 * recKey. Only recKey takes part in equals, hashCode and toString, so the other three columns can
 * change without altering identity.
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
@Table(name = "EXPDISTMAS")
@NamedQueries({
    @NamedQuery(name = "Expdistmas.findAll", query = "SELECT e FROM Expdistmas e")})
public class Expdistmas implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "REF_ID")
    private String refId;
    @Column(name = "DESCRIPTION")
    private String description;
    // itemRef is a plain string column with no relationship mapping, so the provider performs no
    // join or existence check on it.
    @Column(name = "ITEM_REF")
    private String itemRef;

    public Expdistmas() {
    }

    public Expdistmas(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getRefId() {
        return refId;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getItemRef() {
        return itemRef;
    }

    public void setItemRef(String itemRef) {
        this.itemRef = itemRef;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Expdistmas)) {
            return false;
        }
        Expdistmas other = (Expdistmas) object;
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Prints only the class name and key, for example "com.bririren.pst.entity.Expdistmas[
        // recKey=7 ]", so logs show no column values.
        return "com.bririren.pst.entity.Expdistmas[ recKey=" + recKey + " ]";
    }

}
