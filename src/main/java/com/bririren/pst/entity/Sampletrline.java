/*
 * Maps rows of SAMPLETRLINE to a JPA entity keyed by REC_KEY. Quantity, unit, weight, price,
 * discount, store and source-reference columns are exposed through getters and setters that do no
 * validation or computation. Other rows are referenced only through numeric key columns
 * (MAS_REC_KEY, REF_REC_KEY, ORI_REC_KEY, SRC_REC_KEY, SRC_LINE_REC_KEY) rather than JPA
 * relationships, so related records must be loaded with separate queries. Equality and hashing use
 * recKey alone, so two instances with the same key compare equal whatever their other fields hold.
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
@Table(name = "SAMPLETRLINE")
@NamedQueries({
    // findAll selects every row with no ORDER BY, so a caller that needs LINE_NO order must sort
    // the result or use its own query.
    @NamedQuery(name = "Sampletrline.findAll", query = "SELECT s FROM Sampletrline s")})
public class Sampletrline implements Serializable {
    // The UID is fixed at 1, so adding or removing fields does not by itself make older serialized
    // instances fail to load. Fields missing from the stream are left at their defaults.
    private static final long serialVersionUID = 1L;
    // No generator is declared, so the caller must assign recKey before persisting. optional=false
    // and nullable=false make the key required.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "DISC_NUM")
    private BigDecimal discNum;
    @Column(name = "VOLUMN")
    private BigDecimal volumn;
    // The *_REC_KEY reference columns are BigInteger while the REC_KEY ids are BigDecimal, so
    // comparing a reference to an id needs a conversion, for example new BigDecimal(masRecKey).
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    @Column(name = "REF_REC_KEY")
    private BigInteger refRecKey;
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;
    // LINE_TYPE and COMPLETE_FLG are single-character codes held as Character. An unset column
    // reads back as null, not as a blank.
    @Column(name = "LINE_TYPE")
    private Character lineType;
    // UOM_QTY, UOM_RATIO and STK_QTY are stored independently. No setter here computes one from
    // another, so callers must keep them consistent themselves.
    @Column(name = "UOM_QTY")
    private BigDecimal uomQty;
    @Column(name = "UOM_RATIO")
    private BigDecimal uomRatio;
    @Column(name = "STK_QTY")
    private BigDecimal stkQty;
    @Column(name = "UNIT_WEIGHT")
    private BigDecimal unitWeight;
    @Column(name = "UNIT_WEIGHT_UOM")
    private String unitWeightUom;
    // The price columns, DISC_CHR and DISC_NUM are stored exactly as given. This class computes no
    // price from the others.
    @Column(name = "LIST_PRICE")
    private BigDecimal listPrice;
    @Column(name = "NET_PRICE")
    private BigDecimal netPrice;
    @Column(name = "DISC_CHR")
    private String discChr;
    @Column(name = "STORE_ID")
    private String storeId;
    @Column(name = "MIN_PRICE")
    private BigDecimal minPrice;
    @Column(name = "COST_PRICE")
    private BigDecimal costPrice;
    @Column(name = "TRN_COST_PRICE")
    private BigDecimal trnCostPrice;
    @Column(name = "SAMPLET_QTY")
    private BigDecimal sampletQty;
    @Column(name = "COMPLETE_FLG")
    private Character completeFlg;
    @Column(name = "ORI_REC_KEY")
    private BigInteger oriRecKey;
    @Column(name = "SRC_CODE")
    private String srcCode;
    @Column(name = "SRC_DOC_ID")
    private String srcDocId;
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    @Column(name = "SRC_LINE_REC_KEY")
    private BigInteger srcLineRecKey;
    @Column(name = "SRC_LOC_ID")
    private String srcLocId;

    public Sampletrline() {
    }

    // Sets only the key; every other column stays null until its setter is called.
    public Sampletrline(BigDecimal recKey) {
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

    public BigDecimal getVolumn() {
        return volumn;
    }

    public void setVolumn(BigDecimal volumn) {
        this.volumn = volumn;
    }

    public BigInteger getMasRecKey() {
        return masRecKey;
    }

    public void setMasRecKey(BigInteger masRecKey) {
        this.masRecKey = masRecKey;
    }

    public BigInteger getRefRecKey() {
        return refRecKey;
    }

    public void setRefRecKey(BigInteger refRecKey) {
        this.refRecKey = refRecKey;
    }

    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }

    public Character getLineType() {
        return lineType;
    }

    public void setLineType(Character lineType) {
        this.lineType = lineType;
    }

    public BigDecimal getUomQty() {
        return uomQty;
    }

    public void setUomQty(BigDecimal uomQty) {
        this.uomQty = uomQty;
    }

    public BigDecimal getUomRatio() {
        return uomRatio;
    }

    public void setUomRatio(BigDecimal uomRatio) {
        this.uomRatio = uomRatio;
    }

    public BigDecimal getStkQty() {
        return stkQty;
    }

    public void setStkQty(BigDecimal stkQty) {
        this.stkQty = stkQty;
    }

    public BigDecimal getUnitWeight() {
        return unitWeight;
    }

    public void setUnitWeight(BigDecimal unitWeight) {
        this.unitWeight = unitWeight;
    }

    public String getUnitWeightUom() {
        return unitWeightUom;
    }

    public void setUnitWeightUom(String unitWeightUom) {
        this.unitWeightUom = unitWeightUom;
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

    public String getDiscChr() {
        return discChr;
    }

    public void setDiscChr(String discChr) {
        this.discChr = discChr;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public BigDecimal getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(BigDecimal minPrice) {
        this.minPrice = minPrice;
    }

    public BigDecimal getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(BigDecimal costPrice) {
        this.costPrice = costPrice;
    }

    public BigDecimal getTrnCostPrice() {
        return trnCostPrice;
    }

    public void setTrnCostPrice(BigDecimal trnCostPrice) {
        this.trnCostPrice = trnCostPrice;
    }

    public BigDecimal getSampletQty() {
        return sampletQty;
    }

    public void setSampletQty(BigDecimal sampletQty) {
        this.sampletQty = sampletQty;
    }

    public Character getCompleteFlg() {
        return completeFlg;
    }

    public void setCompleteFlg(Character completeFlg) {
        this.completeFlg = completeFlg;
    }

    public BigInteger getOriRecKey() {
        return oriRecKey;
    }

    public void setOriRecKey(BigInteger oriRecKey) {
        this.oriRecKey = oriRecKey;
    }

    public String getSrcCode() {
        return srcCode;
    }

    public void setSrcCode(String srcCode) {
        this.srcCode = srcCode;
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

    public String getSrcLocId() {
        return srcLocId;
    }

    public void setSrcLocId(String srcLocId) {
        this.srcLocId = srcLocId;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // A null argument fails the instanceof test and returns false. An instance of a subclass
        // passes the test.
        if (!(object instanceof Sampletrline)) {
            return false;
        }
        Sampletrline other = (Sampletrline) object;
        // Returns false when only this key is null or when the keys differ. When both keys are
        // null the method falls through to true, so two keyless instances count as equal.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // The qualified class name is a string literal, so it does not follow a rename or a
        // package move.
        return "com.bririren.pst.entity.Sampletrline[ recKey=" + recKey + " ]";
    }

}
