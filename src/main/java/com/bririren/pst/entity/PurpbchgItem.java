/*
 * Maps PURPBCHG_ITEM rows to a JPA entity holding a MAS_REC_KEY, a LINE_NO, a STK_ID and a
 * LIST_PRICE, keyed by REC_KEY. The class only stores these values and declares no relationship or
 * ordering, so grouping rows by MAS_REC_KEY or sorting them by LINE_NO is left to the caller.
 * PurpbchgItem.findAll has no ORDER BY, so it returns all rows in no guaranteed order.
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
@Table(name = "PURPBCHG_ITEM")
@NamedQueries({
    @NamedQuery(name = "PurpbchgItem.findAll", query = "SELECT p FROM PurpbchgItem p")})
public class PurpbchgItem implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    // LINE_NO is a BigDecimal, so sort with compareTo; 2 and 2.0 order the same there even though
    // equals would separate them.
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;
    @Column(name = "STK_ID")
    private String stkId;
    // BigDecimal keeps the price's exact decimal digits.
    @Column(name = "LIST_PRICE")
    private BigDecimal listPrice;

    public PurpbchgItem() {
    }

    public PurpbchgItem(BigDecimal recKey) {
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

    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public BigDecimal getListPrice() {
        return listPrice;
    }

    public void setListPrice(BigDecimal listPrice) {
        this.listPrice = listPrice;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof PurpbchgItem)) {
            return false;
        }
        PurpbchgItem other = (PurpbchgItem) object;
        // Equality uses recKey only, so two lines with the same LINE_NO and STK_ID but different
        // keys are distinct.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Fields such as LINE_NO and STK_ID are left out, so the string names a line only by its
        // key.
        return "com.bririren.pst.entity.PurpbchgItem[ recKey=" + recKey + " ]";
    }

}
