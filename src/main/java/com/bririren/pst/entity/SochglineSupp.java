/*
 * Maps rows of the SOCHGLINE_SUPP table onto a JPA entity whose fields mirror its columns one to
 * one, with a getter and setter per field and no logic between them. Identity rests on REC_KEY
 * alone: hashCode, equals and toString read only recKey, so two objects with the same key count as
 * the same row whatever their other columns hold. Every column here except REC_KEY also appears in
 * Soline under the same column name and with the same Java type, but no relationship is mapped
 * between the two entities.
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
@Table(name = "SOCHGLINE_SUPP")
@NamedQueries({
    // The JPQL in findAll has no WHERE or ORDER BY, so it loads the whole table and the rows come
    // back in whatever order the database returns them.
    @NamedQuery(name = "SochglineSupp.findAll", query = "SELECT s FROM SochglineSupp s")})
public class SochglineSupp implements Serializable {
    private static final long serialVersionUID = 1L;
    // REC_KEY is the primary key and is declared non-null, and nothing here generates it. It has
    // to be set through the one-argument constructor or setRecKey before the entity is persisted.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "PUR_ACC_ID")
    private String purAccId;
    @Column(name = "PUR_UOM")
    private String purUom;
    @Column(name = "PUR_UOM_ID")
    private String purUomId;
    @Column(name = "SRC_CODE")
    private String srcCode;
    @Column(name = "UNIT_WEIGHT_UOM")
    private String unitWeightUom;
    @Column(name = "PUR_CURR_ID")
    private String purCurrId;
    // MAIN_REC_KEY and MAS_REC_KEY are BigInteger while recKey is BigDecimal, so comparing them
    // needs a conversion such as new BigDecimal(mainRecKey) or recKey.toBigInteger().
    // BigDecimal.equals returns false for any BigInteger argument.
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    @Column(name = "PUR_DISC_NUM")
    private BigDecimal purDiscNum;
    @Column(name = "PUR_STK_QTY")
    private BigDecimal purStkQty;
    @Column(name = "SRC_LOC_ID")
    private String srcLocId;
    @Column(name = "SRC_DOC_ID")
    private String srcDocId;
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    @Column(name = "SRC_LINE_REC_KEY")
    private BigInteger srcLineRecKey;
    @Column(name = "PUR_UOM_QTY")
    private BigDecimal purUomQty;
    @Column(name = "PUR_PRICE")
    private BigDecimal purPrice;
    @Column(name = "PUR_UOM_RATIO")
    private BigDecimal purUomRatio;

    public SochglineSupp() {
    }

    public SochglineSupp(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getPurAccId() {
        return purAccId;
    }

    public void setPurAccId(String purAccId) {
        this.purAccId = purAccId;
    }

    public String getPurUom() {
        return purUom;
    }

    public void setPurUom(String purUom) {
        this.purUom = purUom;
    }

    public String getPurUomId() {
        return purUomId;
    }

    public void setPurUomId(String purUomId) {
        this.purUomId = purUomId;
    }

    public String getSrcCode() {
        return srcCode;
    }

    public void setSrcCode(String srcCode) {
        this.srcCode = srcCode;
    }

    public String getUnitWeightUom() {
        return unitWeightUom;
    }

    public void setUnitWeightUom(String unitWeightUom) {
        this.unitWeightUom = unitWeightUom;
    }

    public String getPurCurrId() {
        return purCurrId;
    }

    public void setPurCurrId(String purCurrId) {
        this.purCurrId = purCurrId;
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

    public BigDecimal getPurDiscNum() {
        return purDiscNum;
    }

    public void setPurDiscNum(BigDecimal purDiscNum) {
        this.purDiscNum = purDiscNum;
    }

    public BigDecimal getPurStkQty() {
        return purStkQty;
    }

    public void setPurStkQty(BigDecimal purStkQty) {
        this.purStkQty = purStkQty;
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

    public BigDecimal getPurUomQty() {
        return purUomQty;
    }

    public void setPurUomQty(BigDecimal purUomQty) {
        this.purUomQty = purUomQty;
    }

    public BigDecimal getPurPrice() {
        return purPrice;
    }

    public void setPurPrice(BigDecimal purPrice) {
        this.purPrice = purPrice;
    }

    public BigDecimal getPurUomRatio() {
        return purUomRatio;
    }

    public void setPurUomRatio(BigDecimal purUomRatio) {
        this.purUomRatio = purUomRatio;
    }

    // Starts from 0 and adds the key's hash, so an object without a key hashes to 0. Because only
    // recKey is used, changing the key while the object sits in a HashSet or HashMap leaves it
    // filed under the old hash.
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    // Two objects are equal when both keys are null or when BigDecimal.equals matches them, and
    // that check also compares scale. For example, keys 7 and 7.0 are unequal here, although
    // compareTo would return 0. A null argument fails the instanceof test and returns false.
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof SochglineSupp)) {
            return false;
        }
        SochglineSupp other = (SochglineSupp) object;
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.SochglineSupp[ recKey=" + recKey + " ]";
    }

}
