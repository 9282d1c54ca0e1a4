/*
 * Maps one row of QUOTLINE_SUPP to a JPA entity: a BigDecimal primary key, BigInteger reference
 * columns, and the PUR_, REF, REMARK and SRC_ columns stored as strings, characters and decimals.
 * Each field has a plain getter and setter with no computation, so nothing in the class derives
 * PUR_NET_PRICE, PUR_STK_QTY or any other value from its neighbours. The findAll named query loads
 * every row, and equals, hashCode and toString depend on recKey alone.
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
@Table(name = "QUOTLINE_SUPP")
@NamedQueries({
    // Loads the whole table with no filter or ordering.
    @NamedQuery(name = "QuotlineSupp.findAll", query = "SELECT q FROM QuotlineSupp q")})
public class QuotlineSupp implements Serializable {

    private static final long serialVersionUID = 1L;
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    // No generation strategy is declared, so recKey must be set before persisting; scale 0 keeps
    // it a whole number of at most 20 digits.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false, precision = 20, scale = 0)
    private BigDecimal recKey;
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;
    // A Character wrapper, so a NULL column reads back as null; unboxing it without a check throws
    // NullPointerException.
    @Column(name = "SELECT_FLG")
    private Character selectFlg;
    @Column(name = "PUR_ACC_ID", length = 16)
    private String purAccId;
    @Column(name = "PUR_CURR_ID", length = 8)
    private String purCurrId;
    // Precision 20 with scale 9 leaves 11 digits before the point, so 12345678901.123456789 is the
    // widest value the declared column holds.
    @Column(name = "PUR_CURR_RATE", precision = 20, scale = 9)
    private BigDecimal purCurrRate;
    // The price, discount number, net price and quantity columns declare scale 6, leaving 14
    // integer digits, as in 12345678901234.123456.
    @Column(name = "PUR_PRICE", precision = 20, scale = 6)
    private BigDecimal purPrice;
    // PUR_DISC_CHR is a string of up to 32 characters kept beside the numeric PUR_DISC_NUM; the
    // class stores the two independently and never converts one into the other.
    @Column(name = "PUR_DISC_CHR", length = 32)
    private String purDiscChr;
    @Column(name = "PUR_DISC_NUM", precision = 20, scale = 6)
    private BigDecimal purDiscNum;
    @Column(name = "PUR_NET_PRICE", precision = 20, scale = 6)
    private BigDecimal purNetPrice;
    @Column(name = "PUR_UOM_QTY", precision = 20, scale = 6)
    private BigDecimal purUomQty;
    @Column(name = "PUR_UOM", length = 16)
    private String purUom;
    // Declared with scale 9 like PUR_CURR_RATE, three more fraction digits than the quantity
    // columns around it.
    @Column(name = "PUR_UOM_RATIO", precision = 20, scale = 9)
    private BigDecimal purUomRatio;
    @Column(name = "PUR_STK_QTY", precision = 20, scale = 6)
    private BigDecimal purStkQty;
    @Column(name = "PUR_UOM_ID", length = 16)
    private String purUomId;
    // The four REF columns declare 512 characters and REMARK 2000; these lengths feed schema
    // generation only, so the setters accept longer strings and the database decides what happens
    // to them.
    @Column(name = "REF1", length = 512)
    private String ref1;
    @Column(name = "REF2", length = 512)
    private String ref2;
    @Column(name = "REF3", length = 512)
    private String ref3;
    @Column(name = "REF4", length = 512)
    private String ref4;
    @Column(name = "REMARK", length = 2000)
    private String remark;
    @Column(name = "SRC_CODE", length = 32)
    private String srcCode;
    @Column(name = "SRC_LOC_ID", length = 8)
    private String srcLocId;
    // srcRecKey and srcLineRecKey are BigInteger, unlike the BigDecimal recKey, so comparing them
    // with a recKey value needs a conversion such as recKey.toBigInteger().
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    @Column(name = "SRC_LINE_REC_KEY")
    private BigInteger srcLineRecKey;
    @Column(name = "SRC_DOC_ID", length = 64)
    private String srcDocId;

    // Used by JPA to build instances for loaded rows; all fields start null.
    public QuotlineSupp() {
    }

    // Sets just the key and leaves all other columns null.
    public QuotlineSupp(BigDecimal recKey) {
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

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public Character getSelectFlg() {
        return selectFlg;
    }

    public void setSelectFlg(Character selectFlg) {
        this.selectFlg = selectFlg;
    }

    public String getPurAccId() {
        return purAccId;
    }

    public void setPurAccId(String purAccId) {
        this.purAccId = purAccId;
    }

    public String getPurCurrId() {
        return purCurrId;
    }

    public void setPurCurrId(String purCurrId) {
        this.purCurrId = purCurrId;
    }

    public BigDecimal getPurCurrRate() {
        return purCurrRate;
    }

    public void setPurCurrRate(BigDecimal purCurrRate) {
        this.purCurrRate = purCurrRate;
    }

    public BigDecimal getPurPrice() {
        return purPrice;
    }

    public void setPurPrice(BigDecimal purPrice) {
        this.purPrice = purPrice;
    }

    public String getPurDiscChr() {
        return purDiscChr;
    }

    public void setPurDiscChr(String purDiscChr) {
        this.purDiscChr = purDiscChr;
    }

    public BigDecimal getPurDiscNum() {
        return purDiscNum;
    }

    public void setPurDiscNum(BigDecimal purDiscNum) {
        this.purDiscNum = purDiscNum;
    }

    public BigDecimal getPurNetPrice() {
        return purNetPrice;
    }

    public void setPurNetPrice(BigDecimal purNetPrice) {
        this.purNetPrice = purNetPrice;
    }

    public BigDecimal getPurUomQty() {
        return purUomQty;
    }

    public void setPurUomQty(BigDecimal purUomQty) {
        this.purUomQty = purUomQty;
    }

    public String getPurUom() {
        return purUom;
    }

    public void setPurUom(String purUom) {
        this.purUom = purUom;
    }

    public BigDecimal getPurUomRatio() {
        return purUomRatio;
    }

    public void setPurUomRatio(BigDecimal purUomRatio) {
        this.purUomRatio = purUomRatio;
    }

    public BigDecimal getPurStkQty() {
        return purStkQty;
    }

    public void setPurStkQty(BigDecimal purStkQty) {
        this.purStkQty = purStkQty;
    }

    public String getPurUomId() {
        return purUomId;
    }

    public void setPurUomId(String purUomId) {
        this.purUomId = purUomId;
    }

    public String getRef1() {
        return ref1;
    }

    public void setRef1(String ref1) {
        this.ref1 = ref1;
    }

    public String getRef2() {
        return ref2;
    }

    public void setRef2(String ref2) {
        this.ref2 = ref2;
    }

    public String getRef3() {
        return ref3;
    }

    public void setRef3(String ref3) {
        this.ref3 = ref3;
    }

    public String getRef4() {
        return ref4;
    }

    public void setRef4(String ref4) {
        this.ref4 = ref4;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSrcCode() {
        return srcCode;
    }

    public void setSrcCode(String srcCode) {
        this.srcCode = srcCode;
    }

    public String getSrcLocId() {
        return srcLocId;
    }

    public void setSrcLocId(String srcLocId) {
        this.srcLocId = srcLocId;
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

    public String getSrcDocId() {
        return srcDocId;
    }

    public void setSrcDocId(String srcDocId) {
        this.srcDocId = srcDocId;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Only recKey feeds the hash, keeping it consistent with equals; a null key yields 0.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof QuotlineSupp)) {
            return false;
        }
        QuotlineSupp other = (QuotlineSupp) object;
        // Returns false when only this key is null or when the keys differ by BigDecimal.equals,
        // where scale counts, so 7 and 7.00 are different rows; two instances both lacking a key
        // are equal.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Key-only text, so instances that differ in every other column but share a key print
        // identically.
        return "com.bririren.pst.entity.QuotlineSupp[ recKey=" + recKey + " ]";
    }
    
}
