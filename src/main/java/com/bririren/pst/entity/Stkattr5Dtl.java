/*
 * Maps each row of the STKATTR5_DTL table to one object with a numeric key and the STKATTR5 and
 * NAME text columns. JPA builds instances through the no-argument constructor and fills the
 * annotated fields. The named query Stkattr5Dtl.findAll reads the whole table. Equality and
 * hashing depend on recKey alone, so changing the text columns never moves an instance within a
 * HashSet or HashMap.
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
@Table(name = "STKATTR5_DTL")
@NamedQueries({
    // The JPQL has no WHERE clause, so it returns every row, in no guaranteed order.
    @NamedQuery(name = "Stkattr5Dtl.findAll", query = "SELECT s FROM Stkattr5Dtl s")})
public class Stkattr5Dtl implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "STKATTR5")
    private String stkattr5;
    @Column(name = "NAME")
    private String name;

    public Stkattr5Dtl() {
    }

    public Stkattr5Dtl(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getStkattr5() {
        return stkattr5;
    }

    public void setStkattr5(String stkattr5) {
        this.stkattr5 = stkattr5;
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
        if (!(object instanceof Stkattr5Dtl)) {
            return false;
        }
        Stkattr5Dtl other = (Stkattr5Dtl) object;
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Stkattr5Dtl[ recKey=" + recKey + " ]";
    }

}
