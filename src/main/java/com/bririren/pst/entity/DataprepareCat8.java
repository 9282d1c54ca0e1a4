/*
 * Maps each row of table DATAPREPARE_CAT8 to an entity with a REC_KEY key, a MAS_REC_KEY number
 * and a CAT8_ID string. Equality, hash code and string form are all derived from recKey only.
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
@Table(name = "DATAPREPARE_CAT8")
@NamedQueries({
    // Returns all rows of the table. No filter or sort order is applied.
    @NamedQuery(name = "DataprepareCat8.findAll", query = "SELECT d FROM DataprepareCat8 d")})
public class DataprepareCat8 implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    @Column(name = "CAT8_ID")
    private String cat8Id;

    public DataprepareCat8() {
    }

    public DataprepareCat8(BigDecimal recKey) {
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

    public String getCat8Id() {
        return cat8Id;
    }

    public void setCat8Id(String cat8Id) {
        this.cat8Id = cat8Id;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof DataprepareCat8)) {
            return false;
        }
        DataprepareCat8 other = (DataprepareCat8) object;
        // Compares by recKey only. A null key equals only another null key, and BigDecimal scale
        // matters, so 4.0 and 4.00 differ.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Prints the fully qualified class name and the key only. CAT8_ID and MAS_REC_KEY never
        // appear in the output.
        return "com.bririren.pst.entity.DataprepareCat8[ recKey=" + recKey + " ]";
    }

}
