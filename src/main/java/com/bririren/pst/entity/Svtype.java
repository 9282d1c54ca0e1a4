/*
 * Maps SVTYPE rows to a JPA entity with a decimal key, a type identifier, a name, validDay and an
 * organisation identifier. Values pass through the accessors unchanged, and recKey alone decides
 * equality and hashing.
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
@Table(name = "SVTYPE")
@NamedQueries({
    @NamedQuery(name = "Svtype.findAll", query = "SELECT s FROM Svtype s")})
public class Svtype implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    // svtypeId is separate from recKey, and this mapping places no uniqueness or non-null rule on
    // it.
    @Column(name = "SVTYPE_ID")
    private String svtypeId;
    @Column(name = "NAME")
    private String name;
    // validDay is mapped as a String, not a number, so any numeric use needs parsing first.
    // Integer.parseInt on "30" gives 30, while a null or non-numeric value makes parseInt throw
    // NumberFormatException.
    @Column(name = "VALID_DAY")
    private String validDay;
    @Column(name = "ORG_ID")
    private String orgId;

    public Svtype() {
    }

    public Svtype(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getSvtypeId() {
        return svtypeId;
    }

    public void setSvtypeId(String svtypeId) {
        this.svtypeId = svtypeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValidDay() {
        return validDay;
    }

    public void setValidDay(String validDay) {
        this.validDay = validDay;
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
        if (!(object instanceof Svtype)) {
            return false;
        }
        Svtype other = (Svtype) object;
        // If this.recKey is 1 and other.recKey is 1.0, BigDecimal.equals returns false because the
        // scales differ, so the two instances are unequal.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Svtype[ recKey=" + recKey + " ]";
    }

}
