/*
 * Maps a row of STKATTR3_DTL to a JPA entity keyed by REC_KEY, holding a STKATTR3 text column and
 * a NAME, with no sort column. STKATTR3 is stored as a plain String and is not declared as a
 * relationship, so no join follows from this mapping.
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
@Table(name = "STKATTR3_DTL")
@NamedQueries({
    // Returns every row in no defined order.
    @NamedQuery(name = "Stkattr3Dtl.findAll", query = "SELECT s FROM Stkattr3Dtl s")})
public class Stkattr3Dtl implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "STKATTR3")
    private String stkattr3;
    @Column(name = "NAME")
    private String name;

    public Stkattr3Dtl() {
    }

    public Stkattr3Dtl(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getStkattr3() {
        return stkattr3;
    }

    public void setStkattr3(String stkattr3) {
        this.stkattr3 = stkattr3;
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
        // Returns the key's hash, or 0 for a null key. Scale changes the hash, so 2 and 2.00
        // differ.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Stkattr3Dtl)) {
            return false;
        }
        Stkattr3Dtl other = (Stkattr3Dtl) object;
        // Only recKey is compared. Null equals null, and 2 differs from 2.0.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Stkattr3Dtl[ recKey=" + recKey + " ]";
    }

}
