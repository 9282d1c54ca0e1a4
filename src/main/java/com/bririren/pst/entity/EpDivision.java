/*
 * Holds one EP_DIVISION row: the REC_KEY decimal key plus the DIV_ID, NAME and DIV_NAME strings,
 * each nullable. JPA fills the fields directly from the annotated columns. equals, hashCode and
 * toString look at recKey only, so editing the strings never changes an object's identity in a
 * collection.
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

/**
 * Marks the class for JPA and binds it to EP_DIVISION; each mapped field below corresponds to one
 * column there.
 */
@Entity
@Table(name = "EP_DIVISION")
@NamedQueries({
    @NamedQuery(name = "EpDivision.findAll", query = "SELECT e FROM EpDivision e")})
public class EpDivision implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "DIV_ID")
    private String divId;
    @Column(name = "NAME")
    private String name;
    @Column(name = "DIV_NAME")
    private String divName;

    public EpDivision() {
    }

    public EpDivision(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getDivId() {
        return divId;
    }

    public void setDivId(String divId) {
        this.divId = divId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDivName() {
        return divName;
    }

    public void setDivName(String divName) {
        this.divName = divName;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof EpDivision)) {
            return false;
        }
        EpDivision other = (EpDivision) object;
        // Keys compare with BigDecimal.equals, so 10 and 10.0 differ, and two null keys count as a
        // match.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Returns, for example, com.bririren.pst.entity.EpDivision[ recKey=null ] for an object
        // built with the no-argument constructor.
        return "com.bririren.pst.entity.EpDivision[ recKey=" + recKey + " ]";
    }

}
