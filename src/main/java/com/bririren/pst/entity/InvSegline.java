/*
 * Maps rows of the INV_SEGLINE table to a JPA entity with a REC_KEY primary key and an integer
 * INTERVAL column. Equality and hashing use the key only.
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
@Table(name = "INV_SEGLINE")
@NamedQueries({
    // Selects every row, unfiltered.
    @NamedQuery(name = "InvSegline.findAll", query = "SELECT i FROM InvSegline i")})
public class InvSegline implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "INTERVAL")
    private Integer interval;

    public InvSegline() {
    }

    public InvSegline(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public Integer getInterval() {
        return interval;
    }

    public void setInterval(Integer interval) {
        this.interval = interval;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof InvSegline)) {
            return false;
        }
        InvSegline other = (InvSegline) object;
        // Two null keys compare equal, while 8 and 8.0 differ because BigDecimal.equals checks
        // scale.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.InvSegline[ recKey=" + recKey + " ]";
    }

}
