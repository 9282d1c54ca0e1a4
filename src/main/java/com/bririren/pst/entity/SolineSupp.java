/*
 * Maps one row of the SOLINE_SUPP table to a JPA entity keyed by REC_KEY. Its columns hold
 * purchase-side values (account, currency and rate, price, discount, net price, unit quantities)
 * plus source-document references and free-text fields. Like the other entity here, it is a
 * passive holder: no setter computes or checks one field from another, so consistency between the
 * net price, discounts and quantities has to come from whoever fills it. Equality and hashing rest
 * only on recKey, so instances are interchangeable whenever their keys match.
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
@Table(name = "SOLINE_SUPP")
@NamedQueries({
    @NamedQuery(name = "SolineSupp.findAll", query = "SELECT s FROM SolineSupp s")})
public class SolineSupp implements Serializable {
    private static final long serialVersionUID = 1L;
    // These two parent keys are raw BigInteger columns, not relationships, so nothing here
    // cascades or joins to the rows they name.
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    // The identifier allows up to 20 integer digits with no fraction, and it alone decides
    // equality, hashing and the text form.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false, precision = 20, scale = 0)
    private BigDecimal recKey;
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;
    // A boxed Character, so the column can be null as well as hold one character; reading it into
    // a primitive char would throw when it is null.
    @Column(name = "SELECT_FLG")
    private Character selectFlg;
    @Column(name = "PUR_ACC_ID", length = 16)
    private String purAccId;
    @Column(name = "PUR_CURR_ID", length = 8)
    private String purCurrId;
    // Scale 9 keeps nine decimal places for the exchange rate, finer than the six kept for prices
    // and quantities, so a rate such as 7.812345678 is stored without rounding.
    @Column(name = "PUR_CURR_RATE", precision = 20, scale = 9)
    private BigDecimal purCurrRate;
    @Column(name = "PUR_PRICE", precision = 20, scale = 6)
    private BigDecimal purPrice;
    // The discount is stored twice, as free text of up to 32 characters and as a number. Nothing
    // here keeps the two in step, so code that changes one must update the other itself.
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
    // Like PUR_CURR_RATE, this ratio is held to nine decimal places, while the quantities on
    // either side of it use six.
    @Column(name = "PUR_UOM_RATIO", precision = 20, scale = 9)
    private BigDecimal purUomRatio;
    @Column(name = "PUR_STK_QTY", precision = 20, scale = 6)
    private BigDecimal purStkQty;
    @Column(name = "PUR_UOM_ID", length = 16)
    private String purUomId;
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
    // SRC_REC_KEY and SRC_LINE_REC_KEY, together with SRC_CODE, SRC_LOC_ID and SRC_DOC_ID, are
    // plain values copied from a source record, with no mapped link back to it.
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    @Column(name = "SRC_LINE_REC_KEY")
    private BigInteger srcLineRecKey;
    @Column(name = "SRC_DOC_ID", length = 64)
    private String srcDocId;

    // Needed by JPA to create instances while reading rows; removing it stops the provider from
    // loading this entity.
    public SolineSupp() {
    }

    // Fills in only the key; all other fields start as null.
    public SolineSupp(BigDecimal recKey) {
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
        // An entity with no key hashes to 0; otherwise the value is BigDecimal.hashCode of the
        // key, which matches equals because both look only at recKey.
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof SolineSupp)) {
            return false;
        }
        SolineSupp other = (SolineSupp) object;
        // BigDecimal.equals compares scale as well as value, so keys 7 and 7.00 count as different
        // rows. If both keys are null, neither condition holds and the result is true, so two new,
        // unsaved instances count as equal.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Only the key appears in the text, so a log line cannot tell apart two instances that
        // share a key but differ in other fields.
        return "com.bririren.pst.entity.SolineSupp[ recKey=" + recKey + " ]";
    }
    
}
