/*
 * Maps each row of table DASHBOARDSUBJECT to an instance with a numeric key, a subject identifier,
 * a name and a numeric sortNum. Dashboardsubject.findAll reads all rows. As in the other entities
 * here, recKey alone drives equals, hashCode and toString, so sortNum and the strings do not
 * affect identity.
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
@Table(name = "DASHBOARDSUBJECT")
@NamedQueries({
    // The query has no ORDER BY, so its results are not sorted by sortNum. A caller that needs
    // that order has to sort the list itself.
    @NamedQuery(name = "Dashboardsubject.findAll", query = "SELECT d FROM Dashboardsubject d")})
public class Dashboardsubject implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "SUBJECT_ID")
    private String subjectId;
    @Column(name = "NAME")
    private String name;
    // This is a BigDecimal with no constraint, so it may be null or fractional.
    // BigDecimal.compareTo treats 2 and 2.0 as equal when sorting, although equals does not.
    @Column(name = "SORT_NUM")
    private BigDecimal sortNum;

    public Dashboardsubject() {
    }

    public Dashboardsubject(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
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

    @Override
    public int hashCode() {
        int hash = 0;
        // A null key hashes to 0; otherwise the hash is the key's, and it depends on scale.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Dashboardsubject)) {
            return false;
        }
        Dashboardsubject other = (Dashboardsubject) object;
        // This fails when exactly one key is null or when the keys differ in value or scale, for
        // example 10 and 10.0.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Dashboardsubject[ recKey=" + recKey + " ]";
    }

}
