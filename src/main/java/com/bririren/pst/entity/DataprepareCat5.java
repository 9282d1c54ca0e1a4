/*
 * Maps each row of table DATAPREPARE_CAT5 to an entity with a REC_KEY key, a MAS_REC_KEY number
 * and a CAT5_ID string, read and written through plain getters and setters. Equality, hashing and
 * toString all depend on recKey alone, so the other two columns never affect identity.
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
@Table(name = "DATAPREPARE_CAT5")
@NamedQueries({
    // Loads every row with no filter and no ORDER BY, so callers get rows in whatever order the
    // database returns them.
    @NamedQuery(name = "DataprepareCat5.findAll", query = "SELECT d FROM DataprepareCat5 d")})
public class DataprepareCat5 implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    @Column(name = "CAT5_ID")
    private String cat5Id;

    public DataprepareCat5() {
    }

    public DataprepareCat5(BigDecimal recKey) {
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

    public String getCat5Id() {
        return cat5Id;
    }

    public void setCat5Id(String cat5Id) {
        this.cat5Id = cat5Id;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof DataprepareCat5)) {
            return false;
        }
        DataprepareCat5 other = (DataprepareCat5) object;
        // Only recKey decides equality. BigDecimal.equals also compares scale, so keys 7.0 and
        // 7.00 count as different rows, while two instances whose keys are both null count as
        // equal.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.DataprepareCat5[ recKey=" + recKey + " ]";
    }

}
