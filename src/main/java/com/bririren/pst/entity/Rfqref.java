/*
 * Maps each row of table RFQREF to a JPA entity whose identity is the REC_KEY column alone. The
 * other three columns are nullable values held in fields, read and written through plain getters
 * and setters with no checks. The named query Rfqref.findAll loads all rows.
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
@Table(name = "RFQREF")
@NamedQueries({
    @NamedQuery(name = "Rfqref.findAll", query = "SELECT r FROM Rfqref r")})
public class Rfqref implements Serializable {
    private static final long serialVersionUID = 1L;
    // recKey is the only key, and equals and hashCode depend on nothing else, so changing it after
    // an instance is placed in a HashSet leaves it filed under its old hash.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;

    public Rfqref() {
    }

    public Rfqref(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigInteger getMainRecKey() {
        return mainRecKey;
    }

    public void setMainRecKey(BigInteger mainRecKey) {
        this.mainRecKey = mainRecKey;
    }

    public BigInteger getMasRecKey() {
        return masRecKey;
    }

    public void setMasRecKey(BigInteger masRecKey) {
        this.masRecKey = masRecKey;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Rfqref)) {
            return false;
        }
        Rfqref other = (Rfqref) object;
        // Two instances whose recKey is null on both sides count as equal. BigDecimal.equals
        // compares scale, so keys 1.0 and 1.00 are not equal here.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Rfqref[ recKey=" + recKey + " ]";
    }

    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }
}
