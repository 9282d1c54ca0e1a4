/*
 * Maps each row of table DATAPREPARE_CAT4 to an instance carrying a key, a MAS_REC_KEY number and
 * a cat4Id string, and DataprepareCat4.findAll reads all rows. equals, hashCode and toString rely
 * only on recKey, so instances sharing masRecKey or cat4Id remain distinct unless their keys
 * match.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

@Entity
@Table(name = "DATAPREPARE_CAT4")
@NamedQueries({
    @NamedQuery(name = "DataprepareCat4.findAll", query = "SELECT d FROM DataprepareCat4 d")})
public class DataprepareCat4 implements Serializable {
    private static final long serialVersionUID = 1L;
    // The key is required and has no declared generator, so it has to be set through the
    // one-argument constructor or setRecKey before persisting.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    // This is BigInteger while recKey is BigDecimal, and it is mapped as a bare column with no
    // join, so JPA enforces no link through it.
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    @Column(name = "CAT4_ID")
    private String cat4Id;

    public DataprepareCat4() {
    }

    public DataprepareCat4(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigInteger getMasRecKey() {
        return masRecKey;
    }

    public void setMasRecKey(BigInteger masRecKey) {
        this.masRecKey = masRecKey;
    }

    public String getCat4Id() {
        return cat4Id;
    }

    public void setCat4Id(String cat4Id) {
        this.cat4Id = cat4Id;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof DataprepareCat4)) {
            return false;
        }
        DataprepareCat4 other = (DataprepareCat4) object;
        // BigDecimal.equals checks scale, so keys 9 and 9.0 make the instances unequal, while two
        // null keys make them equal.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.DataprepareCat4[ recKey=" + recKey + " ]";
    }

}
