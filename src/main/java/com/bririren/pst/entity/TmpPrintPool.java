/*
 * Maps each TMP_PRINT_POOL row to a JPA entity with a BigDecimal key, two BigInteger reference
 * columns and a print timestamp. The provider builds instances through the no-argument
 * constructor, and findAll returns every row. Identity rests on recKey alone, through equals and
 * hashCode.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "TMP_PRINT_POOL")
@NamedQueries({
    @NamedQuery(name = "TmpPrintPool.findAll", query = "SELECT t FROM TmpPrintPool t")})
public class TmpPrintPool implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    // Both references are plain BigInteger columns, not relationships. Equality with a BigDecimal
    // key from another entity needs a conversion, because BigInteger.equals never matches a
    // BigDecimal.
    @Column(name = "PRN_KEY")
    private BigInteger prnKey;
    @Column(name = "REF_REC_KEY")
    private BigInteger refRecKey;
    // TIMESTAMP keeps the time of day of PRN_DATE along with the date.
    @Column(name = "PRN_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date prnDate;

    public TmpPrintPool() {
    }

    public TmpPrintPool(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigInteger getPrnKey() {
        return prnKey;
    }

    public void setPrnKey(BigInteger prnKey) {
        this.prnKey = prnKey;
    }

    public BigInteger getRefRecKey() {
        return refRecKey;
    }

    public void setRefRecKey(BigInteger refRecKey) {
        this.refRecKey = refRecKey;
    }

    public Date getPrnDate() {
        return prnDate;
    }

    public void setPrnDate(Date prnDate) {
        this.prnDate = prnDate;
    }

    // The result is recKey's hash, or 0 when the key is null, so the key should not change while
    // the entity sits in a hash-based collection.
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    // Null keys on both sides count as equal. A key of 4.0 does not equal one of 4.00, since
    // BigDecimal.equals includes scale.
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof TmpPrintPool)) {
            return false;
        }
        TmpPrintPool other = (TmpPrintPool) object;
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.TmpPrintPool[ recKey=" + recKey + " ]";
    }

}
