/*
 * Maps each row of the INVTAKESLIPLINE table to a mutable, serializable JPA entity holding stock,
 * bin and quantity columns plus two BigInteger reference columns. hashCode, equals and toString
 * depend on recKey only. The stkId accessors sit after toString, which has no effect on mapping
 * because JPA reads the annotated fields. The named query Invtakeslipline.findAll returns every
 * row unordered.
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
@Table(name = "INVTAKESLIPLINE")
@NamedQueries({
    @NamedQuery(name = "Invtakeslipline.findAll", query = "SELECT i FROM Invtakeslipline i")})
public class Invtakeslipline implements Serializable {
    private static final long serialVersionUID = 1L;
    // Key with no generator here, so it must be set before persisting; 9 and 9.00 count as
    // different keys.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "STK_ID")
    private String stkId;
    // masRecKey and oriRecKey are BigInteger, unlike the BigDecimal masRecKey in Invtakeline, so
    // equals between values of the two types is false; convert one side before matching.
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;
    // actStkQty is stored as given with no rounding or scale applied in this class.
    @Column(name = "ACT_STK_QTY")
    private BigDecimal actStkQty;
    @Column(name = "BIN_ID")
    private String binId;
    @Column(name = "ORI_REC_KEY")
    private BigInteger oriRecKey;

    public Invtakeslipline() {
    }

    public Invtakeslipline(BigDecimal recKey) {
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

    public BigDecimal getActStkQty() {
        return actStkQty;
    }

    public void setActStkQty(BigDecimal actStkQty) {
        this.actStkQty = actStkQty;
    }

    public String getBinId() {
        return binId;
    }

    public void setBinId(String binId) {
        this.binId = binId;
    }

    public BigInteger getOriRecKey() {
        return oriRecKey;
    }

    public void setOriRecKey(BigInteger oriRecKey) {
        this.oriRecKey = oriRecKey;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // Returns false for null or another type; subclass instances are compared on their key.
        if (!(object instanceof Invtakeslipline)) {
            return false;
        }
        Invtakeslipline other = (Invtakeslipline) object;
        // One null key against a set key, or two set keys that differ in value or scale, gives
        // false; two null keys give true.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Invtakeslipline[ recKey=" + recKey + " ]";
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }
}
