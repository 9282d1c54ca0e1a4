/*
 * Maps each row of the PURTYPE table to a JPA entity that holds a record key, an identifier
 * string, a name, a numeric sort value and an organisation string. The @Id annotation sits on a
 * field, so the provider reads and writes the fields directly. Callers go through the getter and
 * setter pairs, none of which validate or convert what they store. Identity rests on recKey alone:
 * equals, hashCode and toString each read only that field, so two instances with the same key are
 * equal whatever their other columns hold.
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
@Table(name = "PURTYPE")
@NamedQueries({
    // Named query names share one namespace across the persistence unit, so this name must stay
    // unique; the query has no ORDER BY, so SORT_NUM does not order the results and rows come back
    // in no guaranteed order.
    @NamedQuery(name = "Purtype.findAll", query = "SELECT p FROM Purtype p")})
public class Purtype implements Serializable {
    private static final long serialVersionUID = 1L;
    // No generator is declared, so the key must be set before persist. Being a BigDecimal, it
    // compares by value and scale, so keys 7 and 7.0 count as different.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "PURTYPE_ID")
    private String purtypeId;
    @Column(name = "NAME")
    private String name;
    @Column(name = "SORT_NUM")
    private BigDecimal sortNum;
    @Column(name = "ORG_ID")
    private String orgId;

    // JPA needs this no-argument constructor to build instances when it loads rows; every field
    // starts as null.
    public Purtype() {
    }

    public Purtype(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getPurtypeId() {
        return purtypeId;
    }

    public void setPurtypeId(String purtypeId) {
        this.purtypeId = purtypeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BigDecimal getSortNum() {
        return sortNum;
    }

    public void setSortNum(BigDecimal sortNum) {
        this.sortNum = sortNum;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Purtype)) {
            return false;
        }
        Purtype other = (Purtype) object;
        // Two instances whose keys are both null pass this test and are equal; otherwise the keys
        // must match under BigDecimal.equals.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Purtype[ recKey=" + recKey + " ]";
    }

}
