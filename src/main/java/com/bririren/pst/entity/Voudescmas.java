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
 * Maps VOUDESCMAS. recKey is its only required field; name and vouType may be null.
 */
@Entity
@Table(name = "VOUDESCMAS")
@NamedQueries({
    @NamedQuery(name = "Voudescmas.findAll", query = "SELECT v FROM Voudescmas v")})
public class Voudescmas implements Serializable {
    private static final long serialVersionUID = 1L;
    // There is no @GeneratedValue, so the caller picks a unique REC_KEY. Persisting a duplicate
    // fails at the provider or the database.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "NAME")
    private String name;
    @Column(name = "VOU_TYPE")
    private String vouType;

    public Voudescmas() {
    }

    public Voudescmas(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVouType() {
        return vouType;
    }

    public void setVouType(String vouType) {
        this.vouType = vouType;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Only the key feeds the hash, matching equals. Keep the two in step if either ever uses
        // more fields.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Voudescmas)) {
            return false;
        }
        Voudescmas other = (Voudescmas) object;
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Voudescmas[ recKey=" + recKey + " ]";
    }

}
