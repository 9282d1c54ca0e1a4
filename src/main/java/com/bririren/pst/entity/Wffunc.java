/*
 * Maps rows of WFFUNC to a JPA entity with a numeric recKey as primary key plus funcId and name
 * text columns, and registers Wffunc.findAll to load the whole table. equals and hashCode both use
 * recKey only, so they stay consistent with each other and with the persistence identity.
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
@Table(name = "WFFUNC")
@NamedQueries({
    @NamedQuery(name = "Wffunc.findAll", query = "SELECT w FROM Wffunc w")})
public class Wffunc implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "FUNC_ID")
    private String funcId;
    @Column(name = "NAME")
    private String name;

    // JPA needs this no-argument constructor to build instances when loading rows; all fields
    // start as null.
    public Wffunc() {
    }

    public Wffunc(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getFuncId() {
        return funcId;
    }

    public void setFuncId(String funcId) {
        this.funcId = funcId;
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
        if (!(object instanceof Wffunc)) {
            return false;
        }
        Wffunc other = (Wffunc) object;
        // BigDecimal.equals compares scale too, so a key of 7 and a key of 7.00 make two instances
        // unequal.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Wffunc[ recKey=" + recKey + " ]";
    }

}
