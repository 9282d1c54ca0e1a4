/*
 * Maps a row of STKATTR1_DTL to a JPA entity keyed by REC_KEY, with a STKATTR1 text column, a NAME
 * and a numeric SORT_NUM. STKATTR1 is a plain String, and the mapping declares no relationship to
 * the Stkattr1 entity, so no join or cascade follows from it.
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
@Table(name = "STKATTR1_DTL")
@NamedQueries({
    // findAll has no ORDER BY, so sortNum does not order its results. Order them explicitly where
    // sequence matters.
    @NamedQuery(name = "Stkattr1Dtl.findAll", query = "SELECT s FROM Stkattr1Dtl s")})
public class Stkattr1Dtl implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "STKATTR1")
    private String stkattr1;
    @Column(name = "NAME")
    private String name;
    // sortNum is a nullable BigDecimal. compareTo ranks 2 and 2.0 as the same position, while
    // equals treats them as different.
    @Column(name = "SORT_NUM")
    private BigDecimal sortNum;

    public Stkattr1Dtl() {
    }

    public Stkattr1Dtl(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getStkattr1() {
        return stkattr1;
    }

    public void setStkattr1(String stkattr1) {
        this.stkattr1 = stkattr1;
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
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Stkattr1Dtl)) {
            return false;
        }
        Stkattr1Dtl other = (Stkattr1Dtl) object;
        // Equality uses recKey alone. A null key equals only another null key, and keys differing
        // in scale, such as 4 and 4.0, are unequal.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Stkattr1Dtl[ recKey=" + recKey + " ]";
    }

}
