/*
 * Maps a row of STKATTR4_DTL to a JPA entity keyed by REC_KEY, with a STKATTR4 text column and a
 * NAME, and no sort column. STKATTR4 is a plain String, and no relationship to another entity is
 * declared, so no join or cascade follows from it.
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
@Table(name = "STKATTR4_DTL")
@NamedQueries({
    // Loads all rows, with no filter and no ordering.
    @NamedQuery(name = "Stkattr4Dtl.findAll", query = "SELECT s FROM Stkattr4Dtl s")})
public class Stkattr4Dtl implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "STKATTR4")
    private String stkattr4;
    @Column(name = "NAME")
    private String name;

    public Stkattr4Dtl() {
    }

    public Stkattr4Dtl(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getStkattr4() {
        return stkattr4;
    }

    public void setStkattr4(String stkattr4) {
        this.stkattr4 = stkattr4;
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
        // Returns the key's hash, or 0 for a null key. 11 and 11.0 hash differently.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Stkattr4Dtl)) {
            return false;
        }
        Stkattr4Dtl other = (Stkattr4Dtl) object;
        // Only recKey counts. Null equals null, and scale must match, so 11 and 11.0 are unequal.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Stkattr4Dtl[ recKey=" + recKey + " ]";
    }

}
