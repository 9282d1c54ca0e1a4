/*
 * Maps one row of table OSPBCHGLINE to a JPA entity whose identity is the BigDecimal recKey alone.
 * The sixteen other columns are plain nullable values, each read and written through its own
 * getter and setter pair. No method here derives or checks one value from another, so a price, a
 * ratio and its ori-prefixed counterpart change only when their own setters are called. equals,
 * hashCode and toString look only at recKey, so two instances with equal keys count as the same
 * row even when every other column differs.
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
@Table(name = "OSPBCHGLINE")
@NamedQueries({
    // The query has no WHERE and no ORDER BY, so it loads the whole table in whatever order the
    // database returns rows.
    @NamedQuery(name = "Ospbchgline.findAll", query = "SELECT o FROM Ospbchgline o")})
public class Ospbchgline implements Serializable {
    // Fixed at 1L, so recompiling does not change the serialized class identity; changing a
    // field's type can still stop older serialized instances from being read back.
    private static final long serialVersionUID = 1L;
    // No generator is declared, so the caller must assign recKey before persisting; optional=false
    // and nullable=false mean a null key is not accepted for storage.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    // discNum and oriDiscNum are separate columns of the same type; setting one leaves the other
    // untouched.
    @Column(name = "DISC_NUM")
    private BigDecimal discNum;
    @Column(name = "ORI_DISC_NUM")
    private BigDecimal oriDiscNum;
    // masRecKey is a BigInteger while recKey is a BigDecimal, so matching them needs a conversion:
    // new BigDecimal("5").equals(BigInteger.valueOf(5)) is false, and new
    // BigDecimal(BigInteger.valueOf(5)) has scale 0, so it still differs from a key stored as 5.0
    // unless compareTo is used.
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;
    @Column(name = "QTY1")
    private BigDecimal qty1;
    @Column(name = "QTY2")
    private BigDecimal qty2;
    @Column(name = "RATIO")
    private BigDecimal ratio;
    @Column(name = "LIST_PRICE")
    private BigDecimal listPrice;
    @Column(name = "NET_PRICE")
    private BigDecimal netPrice;
    @Column(name = "MIN_PRICE")
    private BigDecimal minPrice;
    @Column(name = "DISC_CHR")
    private String discChr;
    // Each ori-prefixed field from here down has the same type as the unprefixed field with the
    // same suffix, but no code copies or compares them, so keeping both in step is up to the
    // caller.
    @Column(name = "ORI_RATIO")
    private BigDecimal oriRatio;
    @Column(name = "ORI_LIST_PRICE")
    private BigDecimal oriListPrice;
    @Column(name = "ORI_NET_PRICE")
    private BigDecimal oriNetPrice;
    @Column(name = "ORI_MIN_PRICE")
    private BigDecimal oriMinPrice;
    @Column(name = "ORI_DISC_CHR")
    private String oriDiscChr;

    public Ospbchgline() {
    }

    // Sets only the key; every other column stays null until its setter is called.
    public Ospbchgline(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getDiscNum() {
        return discNum;
    }

    public void setDiscNum(BigDecimal discNum) {
        this.discNum = discNum;
    }

    public BigDecimal getOriDiscNum() {
        return oriDiscNum;
    }

    public void setOriDiscNum(BigDecimal oriDiscNum) {
        this.oriDiscNum = oriDiscNum;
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

    public BigDecimal getQty1() {
        return qty1;
    }

    public void setQty1(BigDecimal qty1) {
        this.qty1 = qty1;
    }

    public BigDecimal getQty2() {
        return qty2;
    }

    public void setQty2(BigDecimal qty2) {
        this.qty2 = qty2;
    }

    public BigDecimal getRatio() {
        return ratio;
    }

    public void setRatio(BigDecimal ratio) {
        this.ratio = ratio;
    }

    public BigDecimal getListPrice() {
        return listPrice;
    }

    public void setListPrice(BigDecimal listPrice) {
        this.listPrice = listPrice;
    }

    public BigDecimal getNetPrice() {
        return netPrice;
    }

    public void setNetPrice(BigDecimal netPrice) {
        this.netPrice = netPrice;
    }

    public BigDecimal getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(BigDecimal minPrice) {
        this.minPrice = minPrice;
    }

    public String getDiscChr() {
        return discChr;
    }

    public void setDiscChr(String discChr) {
        this.discChr = discChr;
    }

    public BigDecimal getOriRatio() {
        return oriRatio;
    }

    public void setOriRatio(BigDecimal oriRatio) {
        this.oriRatio = oriRatio;
    }

    public BigDecimal getOriListPrice() {
        return oriListPrice;
    }

    public void setOriListPrice(BigDecimal oriListPrice) {
        this.oriListPrice = oriListPrice;
    }

    public BigDecimal getOriNetPrice() {
        return oriNetPrice;
    }

    public void setOriNetPrice(BigDecimal oriNetPrice) {
        this.oriNetPrice = oriNetPrice;
    }

    public BigDecimal getOriMinPrice() {
        return oriMinPrice;
    }

    public void setOriMinPrice(BigDecimal oriMinPrice) {
        this.oriMinPrice = oriMinPrice;
    }

    public String getOriDiscChr() {
        return oriDiscChr;
    }

    public void setOriDiscChr(String oriDiscChr) {
        this.oriDiscChr = oriDiscChr;
    }

    // The hash is recKey's own hash, or 0 when the key is null; BigDecimal's hash includes scale,
    // so keys 1 and 1.00 hash differently, matching equals below.
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // A null argument fails this test and returns false; a subclass instance passes it.
        if (!(object instanceof Ospbchgline)) {
            return false;
        }
        Ospbchgline other = (Ospbchgline) object;
        // Two null keys pass this check, so all instances without a key are equal to each other;
        // otherwise BigDecimal.equals decides, which also compares scale, so 10 and 10.0 are
        // unequal.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // The class name is written into the string, so renaming the class leaves the old name in
        // this output.
        return "com.bririren.pst.entity.Ospbchgline[ recKey=" + recKey + " ]";
    }

}
