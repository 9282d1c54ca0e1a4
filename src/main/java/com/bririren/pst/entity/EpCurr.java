/*
 * Maps rows of EP_CURR, identified by the REC_KEY decimal, to mutable objects. Each object carries
 * the CURR_ID, NAME and ORG_ID strings and the ROUND_POINT and CURR_RATE decimals. Every non-key
 * column may be null, so callers reading roundPoint or currRate must check for null before doing
 * arithmetic. Identity for equals and hashCode rests on recKey only.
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
@Table(name = "EP_CURR")
@NamedQueries({
    @NamedQuery(name = "EpCurr.findAll", query = "SELECT e FROM EpCurr e")})
public class EpCurr implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "CURR_ID")
    private String currId;
    @Column(name = "NAME")
    private String name;
    @Column(name = "ROUND_POINT")
    private BigDecimal roundPoint;
    @Column(name = "ORG_ID")
    private String orgId;
    // Held as BigDecimal rather than double, so a value such as 0.1 is stored exactly instead of
    // as the nearest binary fraction.
    @Column(name = "CURR_RATE")
    private BigDecimal currRate;

    public EpCurr() {
    }

    public EpCurr(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BigDecimal getRoundPoint() {
        return roundPoint;
    }

    public void setRoundPoint(BigDecimal roundPoint) {
        this.roundPoint = roundPoint;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public BigDecimal getCurrRate() {
        return currRate;
    }

    public void setCurrRate(BigDecimal currRate) {
        this.currRate = currRate;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof EpCurr)) {
            return false;
        }
        EpCurr other = (EpCurr) object;
        // BigDecimal.equals also compares scale, so keys 1 and 1.00 make two EpCurr objects
        // unequal even though the numbers match.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Only the key appears, so two objects with different rates but the same key print alike.
        return "com.bririren.pst.entity.EpCurr[ recKey=" + recKey + " ]";
    }

}
