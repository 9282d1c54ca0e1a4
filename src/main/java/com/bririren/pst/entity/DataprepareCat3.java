/*
 * Maps each row of table DATAPREPARE_CAT3 to an instance with its own key, a MAS_REC_KEY number
 * and a cat3Id string. DataprepareCat3.findAll returns every row. recKey alone decides equality
 * and hashing, so changing masRecKey or cat3Id on a stored instance leaves its set or map entry
 * intact.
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
@Table(name = "DATAPREPARE_CAT3")
@NamedQueries({
    // The query has no filter or ordering, so rows for every masRecKey come back mixed together.
    @NamedQuery(name = "DataprepareCat3.findAll", query = "SELECT d FROM DataprepareCat3 d")})
public class DataprepareCat3 implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    // This is a plain numeric column of type BigInteger, not a mapped relationship, so no linked
    // entity is loaded with it.
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    @Column(name = "CAT3_ID")
    private String cat3Id;

    public DataprepareCat3() {
    }

    public DataprepareCat3(BigDecimal recKey) {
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

    public String getCat3Id() {
        return cat3Id;
    }

    public void setCat3Id(String cat3Id) {
        this.cat3Id = cat3Id;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // The hash is 0 for a null key; otherwise it is the hash of recKey, which differs between
        // 6 and 6.0.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof DataprepareCat3)) {
            return false;
        }
        DataprepareCat3 other = (DataprepareCat3) object;
        // Two null keys make the objects equal. One null key, or keys that differ in value or
        // scale, make them unequal.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.DataprepareCat3[ recKey=" + recKey + " ]";
    }

}
