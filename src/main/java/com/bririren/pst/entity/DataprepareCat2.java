/*
 * Maps each row of table DATAPREPARE_CAT2 to an instance holding a key, a MAS_REC_KEY number and a
 * cat2Id string, with DataprepareCat2.findAll selecting all rows. Only recKey takes part in
 * equals, hashCode and toString, so rows that repeat a masRecKey and cat2Id pair still count as
 * separate entities.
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
@Table(name = "DATAPREPARE_CAT2")
@NamedQueries({
    @NamedQuery(name = "DataprepareCat2.findAll", query = "SELECT d FROM DataprepareCat2 d")})
public class DataprepareCat2 implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    // This is a bare BigInteger column rather than an association, so JPA does not fetch or
    // validate anything through it. Comparing it with a BigDecimal key needs a conversion first.
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    @Column(name = "CAT2_ID")
    private String cat2Id;

    // JPA requires this no-argument constructor to instantiate loaded rows; all fields start null.
    public DataprepareCat2() {
    }

    public DataprepareCat2(BigDecimal recKey) {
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

    public String getCat2Id() {
        return cat2Id;
    }

    public void setCat2Id(String cat2Id) {
        this.cat2Id = cat2Id;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof DataprepareCat2)) {
            return false;
        }
        DataprepareCat2 other = (DataprepareCat2) object;
        // Both keys null counts as equal; otherwise value and scale must both match for the
        // instances to be equal.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.DataprepareCat2[ recKey=" + recKey + " ]";
    }

}
