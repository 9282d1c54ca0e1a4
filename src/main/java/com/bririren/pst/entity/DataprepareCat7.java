/*
 * Maps each row of table DATAPREPARE_CAT7 to an entity with a REC_KEY key, a MAS_REC_KEY number
 * and a CAT7_ID string. The fields have public accessors, and the identity methods use recKey
 * only, so two objects for the same key are equal even when their other columns differ.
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
@Table(name = "DATAPREPARE_CAT7")
@NamedQueries({
    // Fetches every row of DATAPREPARE_CAT7 with no WHERE clause and no ordering.
    @NamedQuery(name = "DataprepareCat7.findAll", query = "SELECT d FROM DataprepareCat7 d")})
public class DataprepareCat7 implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    @Column(name = "CAT7_ID")
    private String cat7Id;

    public DataprepareCat7() {
    }

    public DataprepareCat7(BigDecimal recKey) {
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

    public String getCat7Id() {
        return cat7Id;
    }

    public void setCat7Id(String cat7Id) {
        this.cat7Id = cat7Id;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // A null key hashes to 0. A non-null key uses BigDecimal.hashCode, which differs for 3.0
        // and 3.00, consistent with equals treating them as different.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof DataprepareCat7)) {
            return false;
        }
        DataprepareCat7 other = (DataprepareCat7) object;
        // Returns false when exactly one key is null or the keys differ by value or scale, and
        // true when both are null or both are equal.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.DataprepareCat7[ recKey=" + recKey + " ]";
    }

}
