/*
 * Maps each GLACCGROUP row to an object holding its REC_KEY, a glaccgroupId string, a name and a
 * single-character accType. The accessors store values unchanged, and recKey alone decides
 * equality, hashing and the text form.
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
@Table(name = "GLACCGROUP")
@NamedQueries({
    @NamedQuery(name = "Glaccgroup.findAll", query = "SELECT g FROM Glaccgroup g")})
public class Glaccgroup implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "GLACCGROUP_ID")
    private String glaccgroupId;
    @Column(name = "NAME")
    private String name;
    // The Character wrapper lets an empty column read as null. No set of allowed codes is enforced
    // here.
    @Column(name = "ACC_TYPE")
    private Character accType;

    public Glaccgroup() {
    }

    public Glaccgroup(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getGlaccgroupId() {
        return glaccgroupId;
    }

    public void setGlaccgroupId(String glaccgroupId) {
        this.glaccgroupId = glaccgroupId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Character getAccType() {
        return accType;
    }

    public void setAccType(Character accType) {
        this.accType = accType;
    }

    // Returns recKey's hash, or 0 when there is no key, so unsaved objects all collide in
    // hash-based sets.
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    // Null or non-Glaccgroup arguments yield false. Otherwise BigDecimal.equals on the keys
    // decides, so scale matters, and two keyless objects are equal.
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Glaccgroup)) {
            return false;
        }
        Glaccgroup other = (Glaccgroup) object;
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Glaccgroup[ recKey=" + recKey + " ]";
    }

}
