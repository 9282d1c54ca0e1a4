/*
 * Maps a row of STKATTR2_DTL to a JPA entity keyed by REC_KEY, holding a STKATTR2 text column, a
 * NAME and a numeric SORT_NUM. The STKATTR2 value is a plain String with no declared relationship
 * to any other entity, so the mapping performs no join or cascade.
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
@Table(name = "STKATTR2_DTL")
@NamedQueries({
    // findAll has no ORDER BY, so rows do not come back sorted by sortNum. Sort them explicitly
    // where order matters.
    @NamedQuery(name = "Stkattr2Dtl.findAll", query = "SELECT s FROM Stkattr2Dtl s")})
public class Stkattr2Dtl implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "STKATTR2")
    private String stkattr2;
    @Column(name = "NAME")
    private String name;
    // sortNum may be null. Compare it with compareTo, because equals treats 1 and 1.0 as
    // different.
    @Column(name = "SORT_NUM")
    private BigDecimal sortNum;

    public Stkattr2Dtl() {
    }

    public Stkattr2Dtl(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getStkattr2() {
        return stkattr2;
    }

    public void setStkattr2(String stkattr2) {
        this.stkattr2 = stkattr2;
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
        if (!(object instanceof Stkattr2Dtl)) {
            return false;
        }
        Stkattr2Dtl other = (Stkattr2Dtl) object;
        // Equality uses recKey alone. Two null keys are equal, and keys such as 5 and 5.0 are not.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Stkattr2Dtl[ recKey=" + recKey + " ]";
    }

}
