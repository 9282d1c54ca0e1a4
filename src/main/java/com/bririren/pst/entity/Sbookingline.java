/*
 * Maps each SBOOKINGLINE row to an object holding an application-assigned recKey, a BigInteger
 * masRecKey, a lineNo and three BigDecimal values. No relationship annotation is declared, so
 * masRecKey is stored as given and JPA never loads or checks a matching row. equals, hashCode and
 * toString read only recKey. No value is derived from another: netPrice is not combined with
 * stkQty anywhere in the class.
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
@Table(name = "SBOOKINGLINE")
@NamedQueries({
    @NamedQuery(name = "Sbookingline.findAll", query = "SELECT s FROM Sbookingline s")})
public class Sbookingline implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    // A BigInteger, unlike recKey, so matching it against any BigDecimal key needs a conversion,
    // since BigDecimal.equals rejects a BigInteger.
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;
    // These quantities and the price are stored as given, with no scale or rounding applied.
    // Compare them with compareTo, because 2 and 2.00 are not equal under equals.
    @Column(name = "STK_QTY")
    private BigDecimal stkQty;
    @Column(name = "NET_PRICE")
    private BigDecimal netPrice;
    @Column(name = "COM_STK_QTY")
    private BigDecimal comStkQty;

    public Sbookingline() {
    }

    public Sbookingline(BigDecimal recKey) {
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

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    // Only recKey decides equality, compared with BigDecimal.equals, so 6 and 6.0 differ. Two
    // unsaved instances with null keys count as equal.
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Sbookingline)) {
            return false;
        }
        Sbookingline other = (Sbookingline) object;
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Sbookingline[ recKey=" + recKey + " ]";
    }

    // Returns the field unchanged; it is null until set or loaded.
    public BigDecimal getStkQty() {
        return stkQty;
    }

    public void setStkQty(BigDecimal stkQty) {
        this.stkQty = stkQty;
    }

    public BigDecimal getNetPrice() {
        return netPrice;
    }

    public void setNetPrice(BigDecimal netPrice) {
        this.netPrice = netPrice;
    }

    public BigDecimal getComStkQty() {
        return comStkQty;
    }

    public void setComStkQty(BigDecimal comStkQty) {
        this.comStkQty = comStkQty;
    }
}
