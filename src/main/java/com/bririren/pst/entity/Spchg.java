/*
 * Maps each SPCHG row to a mutable Spchg object through field-level JPA annotations, with REC_KEY
 * as the only required column and the primary key. The fields mix identifiers held as String,
 * single-character flags held as Character, amounts, rates and quantities held as BigDecimal, and
 * record keys held as BigInteger. None has a default or validation, so each reads null until it is
 * set or loaded. Equality, hashing and the printed form depend on recKey alone.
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
@Table(name = "SPCHG")
@NamedQueries({
    // Loads every SPCHG row with no filter or ordering; a narrower lookup needs another query.
    @NamedQuery(name = "Spchg.findAll", query = "SELECT s FROM Spchg s")})
public class Spchg implements Serializable {
    private static final long serialVersionUID = 1L;
    // No generation strategy is declared, so recKey must be assigned before persist, for example
    // through the one-argument constructor.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "UOM_ID")
    private String uomId;
    @Column(name = "SRC_CODE")
    private String srcCode;
    @Column(name = "STK_ID")
    private String stkId;
    // LINE_TYPE and TAX_FLG map to Character, so each holds a single character, or null when the
    // column is NULL.
    @Column(name = "LINE_TYPE")
    private Character lineType;
    @Column(name = "TAX_FLG")
    private Character taxFlg;
    @Column(name = "SUPP_ID")
    private String suppId;
    @Column(name = "TAX_ID")
    private String taxId;
    @Column(name = "CURR_ID")
    private String currId;
    @Column(name = "HOME_AMT")
    private BigDecimal homeAmt;
    // SINV_QTY and QTY are independent columns; nothing here derives one from the other or checks
    // that either is non-negative.
    @Column(name = "SINV_QTY")
    private BigDecimal sinvQty;
    @Column(name = "QTY")
    private BigDecimal qty;
    @Column(name = "SRC_LOC_ID")
    private String srcLocId;
    @Column(name = "SRC_DOC_ID")
    private String srcDocId;
    // SRC_REC_KEY, SRC_LINE_REC_KEY, ORI_REC_KEY and MAS_REC_KEY are BigInteger while recKey is
    // BigDecimal. Comparing one of them with a recKey needs a conversion such as new
    // BigDecimal(srcRecKey), and compareTo rather than equals if the scales may differ.
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    @Column(name = "SRC_LINE_REC_KEY")
    private BigInteger srcLineRecKey;
    @Column(name = "ORI_REC_KEY")
    private BigInteger oriRecKey;
    // TAX_RATE, CURR_RATE, CURR_AMT and HOME_AMT are stored as given; this class computes no
    // amount from a rate.
    @Column(name = "TAX_RATE")
    private BigDecimal taxRate;
    @Column(name = "CURR_RATE")
    private BigDecimal currRate;
    @Column(name = "CURR_AMT")
    private BigDecimal currAmt;
    // CURR_HOME is a String column, unlike the BigDecimal amounts around it.
    @Column(name = "CURR_HOME")
    private String currHome;
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;

    public Spchg() {
    }

    public Spchg(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
    }

    public String getSrcCode() {
        return srcCode;
    }

    public void setSrcCode(String srcCode) {
        this.srcCode = srcCode;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public Character getLineType() {
        return lineType;
    }

    public void setLineType(Character lineType) {
        this.lineType = lineType;
    }

    public Character getTaxFlg() {
        return taxFlg;
    }

    public void setTaxFlg(Character taxFlg) {
        this.taxFlg = taxFlg;
    }

    public String getSuppId() {
        return suppId;
    }

    public void setSuppId(String suppId) {
        this.suppId = suppId;
    }

    public String getTaxId() {
        return taxId;
    }

    public void setTaxId(String taxId) {
        this.taxId = taxId;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public BigDecimal getHomeAmt() {
        return homeAmt;
    }

    public void setHomeAmt(BigDecimal homeAmt) {
        this.homeAmt = homeAmt;
    }

    public BigDecimal getSinvQty() {
        return sinvQty;
    }

    public void setSinvQty(BigDecimal sinvQty) {
        this.sinvQty = sinvQty;
    }

    public BigDecimal getQty() {
        return qty;
    }

    public void setQty(BigDecimal qty) {
        this.qty = qty;
    }

    public String getSrcLocId() {
        return srcLocId;
    }

    public void setSrcLocId(String srcLocId) {
        this.srcLocId = srcLocId;
    }

    public String getSrcDocId() {
        return srcDocId;
    }

    public void setSrcDocId(String srcDocId) {
        this.srcDocId = srcDocId;
    }

    public BigInteger getSrcRecKey() {
        return srcRecKey;
    }

    public void setSrcRecKey(BigInteger srcRecKey) {
        this.srcRecKey = srcRecKey;
    }

    public BigInteger getSrcLineRecKey() {
        return srcLineRecKey;
    }

    public void setSrcLineRecKey(BigInteger srcLineRecKey) {
        this.srcLineRecKey = srcLineRecKey;
    }

    public BigInteger getOriRecKey() {
        return oriRecKey;
    }

    public void setOriRecKey(BigInteger oriRecKey) {
        this.oriRecKey = oriRecKey;
    }

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    public BigDecimal getCurrRate() {
        return currRate;
    }

    public void setCurrRate(BigDecimal currRate) {
        this.currRate = currRate;
    }

    public BigDecimal getCurrAmt() {
        return currAmt;
    }

    public void setCurrAmt(BigDecimal currAmt) {
        this.currAmt = currAmt;
    }

    public String getCurrHome() {
        return currHome;
    }

    public void setCurrHome(String currHome) {
        this.currHome = currHome;
    }

    public BigInteger getMasRecKey() {
        return masRecKey;
    }

    public void setMasRecKey(BigInteger masRecKey) {
        this.masRecKey = masRecKey;
    }

    @Override
    public int hashCode() {
        // The hash is recKey's hash, or 0 for a null key. Because setRecKey changes it, an
        // instance must not be re-keyed while it is held in a hashed collection.
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Spchg)) {
            return false;
        }
        Spchg other = (Spchg) object;
        // The objects are unequal when only one key is null or when BigDecimal.equals fails, which
        // also compares scale, so 10 and 10.0 differ. Two null keys are equal.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Prints only the key, for example com.bririren.pst.entity.Spchg[ recKey=5 ].
        return "com.bririren.pst.entity.Spchg[ recKey=" + recKey + " ]";
    }

}
