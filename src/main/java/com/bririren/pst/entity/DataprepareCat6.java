/*
 * Maps each row of table DATAPREPARE_CAT6 to an entity with a REC_KEY key, a MAS_REC_KEY number
 * and a CAT6_ID string. Its identity methods look only at recKey, so two instances with the same
 * key are interchangeable in sets and maps whatever their other columns hold.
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
@Table(name = "DATAPREPARE_CAT6")
@NamedQueries({
    // Selects all rows of the table unfiltered and unordered.
    @NamedQuery(name = "DataprepareCat6.findAll", query = "SELECT d FROM DataprepareCat6 d")})
public class DataprepareCat6 implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    @Column(name = "CAT6_ID")
    private String cat6Id;

    public DataprepareCat6() {
    }

    public DataprepareCat6(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        // Changing recKey also changes equals and hashCode, so an instance already stored in a
        // HashSet or used as a HashMap key would no longer be found there.
        this.recKey = recKey;
    }

    public BigInteger getMasRecKey() {
        return masRecKey;
    }

    public void setMasRecKey(BigInteger masRecKey) {
        this.masRecKey = masRecKey;
    }

    public String getCat6Id() {
        return cat6Id;
    }

    public void setCat6Id(String cat6Id) {
        this.cat6Id = cat6Id;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // instanceof is false for null, so equals(null) returns false without a separate null
        // check.
        if (!(object instanceof DataprepareCat6)) {
            return false;
        }
        DataprepareCat6 other = (DataprepareCat6) object;
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.DataprepareCat6[ recKey=" + recKey + " ]";
    }

}
