/*
 * Maps TMP_GINPUTB rows to a JPA entity holding one wide line: stock attribute ids and values,
 * lineType, quantities with unit ratios, list, net, minimum and pb prices, and a pur group of
 * currency, quantity, price and discount columns. It also holds identifiers for stock, plu, units,
 * store and location, and the same siteNum, tarAppCode, tarRecKey, userId and deleteFlg columns as
 * TmpGinput. Every accessor passes its value through unchanged, so no price, quantity or ratio is
 * derived from another here. Equality, hashing and toString use recKey only.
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
@Table(name = "TMP_GINPUTB")
@NamedQueries({
    @NamedQuery(name = "TmpGinputb.findAll", query = "SELECT t FROM TmpGinputb t")})
public class TmpGinputb implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    // The property name volumn is what JPQL queries use, while the @Column name ties it to the
    // VOLUMN column. Renaming the field changes the JPQL property name but keeps the column
    // mapping.
    @Column(name = "VOLUMN")
    private BigDecimal volumn;
    // discNum and purDiscNum are BigDecimal values kept apart from the discChr and purDiscChr
    // string columns; nothing here converts between the numeric and string forms.
    @Column(name = "DISC_NUM")
    private BigDecimal discNum;
    @Column(name = "PUR_DISC_NUM")
    private BigDecimal purDiscNum;
    // recKeyRef is a BigInteger, unlike recKey, which is a BigDecimal. Comparing them needs a
    // conversion such as new BigDecimal(recKeyRef).equals(recKey), because BigInteger 9 and
    // BigDecimal 9 are never equal.
    @Column(name = "REC_KEY_REF")
    private BigInteger recKeyRef;
    @Column(name = "PB_REMARK")
    private String pbRemark;
    // stkattr1Id to stkattr5Id and stkattr1 to stkattr5 are ten separate columns. Nothing here
    // checks one against another or requires them to be filled in order.
    @Column(name = "STKATTR1_ID")
    private String stkattr1Id;
    @Column(name = "STKATTR2_ID")
    private String stkattr2Id;
    @Column(name = "STKATTR3_ID")
    private String stkattr3Id;
    @Column(name = "STKATTR4_ID")
    private String stkattr4Id;
    @Column(name = "STKATTR5_ID")
    private String stkattr5Id;
    @Column(name = "STKATTR1")
    private String stkattr1;
    @Column(name = "STKATTR2")
    private String stkattr2;
    @Column(name = "STKATTR3")
    private String stkattr3;
    @Column(name = "STKATTR4")
    private String stkattr4;
    @Column(name = "STKATTR5")
    private String stkattr5;
    // lineType is a single character or null; this class defines no allowed values.
    @Column(name = "LINE_TYPE")
    private Character lineType;
    // uomQty, uomRatio and stkQty are stored independently, so a caller that wants stkQty to equal
    // uomQty times uomRatio (3 times 12 is 36) must set all three itself. Note that
    // BigDecimal.multiply adds the scales: 3.0 times 12.00 yields 36.000.
    @Column(name = "UOM_QTY")
    private BigDecimal uomQty;
    @Column(name = "UOM_RATIO")
    private BigDecimal uomRatio;
    @Column(name = "STK_QTY")
    private BigDecimal stkQty;
    // unitWeight carries no unit on its own; the unit string is in unitWeightUom, and the two are
    // set separately.
    @Column(name = "UNIT_WEIGHT")
    private BigDecimal unitWeight;
    @Column(name = "UNIT_WEIGHT_UOM")
    private String unitWeightUom;
    // listPrice, netPrice, pbPrice and minPrice are independent BigDecimal columns, and this class
    // never compares them with one another.
    @Column(name = "LIST_PRICE")
    private BigDecimal listPrice;
    @Column(name = "NET_PRICE")
    private BigDecimal netPrice;
    @Column(name = "DISC_CHR")
    private String discChr;
    // purCurrId and purCurrRate are stored as given, and no amount in this class is converted by
    // the rate: purPrice stays as set whatever purCurrRate holds.
    @Column(name = "PUR_CURR_ID")
    private String purCurrId;
    @Column(name = "PUR_CURR_RATE")
    private BigDecimal purCurrRate;
    // The pur quantity columns mirror the names of stkQty, uomQty and uomRatio but are separate
    // fields, so updating one group leaves the other unchanged.
    @Column(name = "PUR_STK_QTY")
    private BigDecimal purStkQty;
    @Column(name = "PUR_UOM_QTY")
    private BigDecimal purUomQty;
    @Column(name = "PUR_UOM_RATIO")
    private BigDecimal purUomRatio;
    @Column(name = "PUR_PRICE")
    private BigDecimal purPrice;
    @Column(name = "PUR_NET_PRICE")
    private BigDecimal purNetPrice;
    @Column(name = "PUR_DISC_CHR")
    private String purDiscChr;
    // purAccId is a plain string identifier with no declared relation.
    @Column(name = "PUR_ACC_ID")
    private String purAccId;
    @Column(name = "NAME")
    private String name;
    @Column(name = "MODEL")
    private String model;
    @Column(name = "REMARK")
    private String remark;
    // pbCode, pbPrice and pbRemark are separate columns; setting pbCode does not look up or fill
    // pbPrice.
    @Column(name = "PB_CODE")
    private String pbCode;
    @Column(name = "PB_PRICE")
    private BigDecimal pbPrice;
    @Column(name = "MIN_PRICE")
    private BigDecimal minPrice;
    // pluId and stkId are both plain strings; the class neither compares them nor fills one from
    // the other.
    @Column(name = "PLU_ID")
    private String pluId;
    @Column(name = "STK_ID")
    private String stkId;
    // uom and uomId, and likewise purUom and purUomId, are each stored as two separate strings, so
    // a caller who changes one of a pair must set the other itself.
    @Column(name = "UOM")
    private String uom;
    @Column(name = "UOM_ID")
    private String uomId;
    @Column(name = "PUR_UOM")
    private String purUom;
    @Column(name = "PUR_UOM_ID")
    private String purUomId;
    // storeId and locId are free strings, with no relation declared to any entity.
    @Column(name = "STORE_ID")
    private String storeId;
    @Column(name = "LOC_ID")
    private String locId;
    // A boxed Integer that is null when the column is null; unboxing a null into an int throws
    // NullPointerException.
    @Column(name = "SITE_NUM")
    private Integer siteNum;
    @Column(name = "TAR_APP_CODE")
    private String tarAppCode;
    @Column(name = "TAR_REC_KEY")
    private BigInteger tarRecKey;
    @Column(name = "USER_ID")
    private String userId;
    // deleteFlg is an ordinary column: setting it neither removes the row nor hides it from
    // findAll.
    @Column(name = "DELETE_FLG")
    private Character deleteFlg;

    public TmpGinputb() {
    }

    public TmpGinputb(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    // Returns the stored BigDecimal; BigDecimal is immutable, so handing out the reference cannot
    // change this entity.
    public BigDecimal getVolumn() {
        return volumn;
    }

    public void setVolumn(BigDecimal volumn) {
        this.volumn = volumn;
    }

    public BigDecimal getDiscNum() {
        return discNum;
    }

    public void setDiscNum(BigDecimal discNum) {
        this.discNum = discNum;
    }

    public BigDecimal getPurDiscNum() {
        return purDiscNum;
    }

    public void setPurDiscNum(BigDecimal purDiscNum) {
        this.purDiscNum = purDiscNum;
    }

    public BigInteger getRecKeyRef() {
        return recKeyRef;
    }

    public void setRecKeyRef(BigInteger recKeyRef) {
        this.recKeyRef = recKeyRef;
    }

    public String getPbRemark() {
        return pbRemark;
    }

    public void setPbRemark(String pbRemark) {
        this.pbRemark = pbRemark;
    }

    public String getStkattr1Id() {
        return stkattr1Id;
    }

    public void setStkattr1Id(String stkattr1Id) {
        this.stkattr1Id = stkattr1Id;
    }

    public String getStkattr2Id() {
        return stkattr2Id;
    }

    public void setStkattr2Id(String stkattr2Id) {
        this.stkattr2Id = stkattr2Id;
    }

    public String getStkattr3Id() {
        return stkattr3Id;
    }

    public void setStkattr3Id(String stkattr3Id) {
        this.stkattr3Id = stkattr3Id;
    }

    public String getStkattr4Id() {
        return stkattr4Id;
    }

    public void setStkattr4Id(String stkattr4Id) {
        this.stkattr4Id = stkattr4Id;
    }

    public String getStkattr5Id() {
        return stkattr5Id;
    }

    public void setStkattr5Id(String stkattr5Id) {
        this.stkattr5Id = stkattr5Id;
    }

    public String getStkattr1() {
        return stkattr1;
    }

    public void setStkattr1(String stkattr1) {
        this.stkattr1 = stkattr1;
    }

    public String getStkattr2() {
        return stkattr2;
    }

    public void setStkattr2(String stkattr2) {
        this.stkattr2 = stkattr2;
    }

    public String getStkattr3() {
        return stkattr3;
    }

    public void setStkattr3(String stkattr3) {
        this.stkattr3 = stkattr3;
    }

    public String getStkattr4() {
        return stkattr4;
    }

    public void setStkattr4(String stkattr4) {
        this.stkattr4 = stkattr4;
    }

    public String getStkattr5() {
        return stkattr5;
    }

    public void setStkattr5(String stkattr5) {
        this.stkattr5 = stkattr5;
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
        // A null or zero uomRatio is accepted as is. Any caller that divides by it must handle
        // both cases, since BigDecimal.divide throws ArithmeticException on a zero divisor.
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
        // Any rate is accepted, including null, zero or negative values; nothing is rounded or
        // checked.
        this.purCurrRate = purCurrRate;
    }

    public BigDecimal getPurStkQty() {
        return purStkQty;
    }

    public void setPurStkQty(BigDecimal purStkQty) {
        this.purStkQty = purStkQty;
    }

    public BigDecimal getPurUomQty() {
        return purUomQty;
    }

    public void setPurUomQty(BigDecimal purUomQty) {
        this.purUomQty = purUomQty;
    }

    public BigDecimal getPurUomRatio() {
        return purUomRatio;
    }

    public void setPurUomRatio(BigDecimal purUomRatio) {
        this.purUomRatio = purUomRatio;
    }

    public BigDecimal getPurPrice() {
        return purPrice;
    }

    public void setPurPrice(BigDecimal purPrice) {
        this.purPrice = purPrice;
    }

    public BigDecimal getPurNetPrice() {
        return purNetPrice;
    }

    public void setPurNetPrice(BigDecimal purNetPrice) {
        this.purNetPrice = purNetPrice;
    }

    public String getPurDiscChr() {
        return purDiscChr;
    }

    public void setPurDiscChr(String purDiscChr) {
        this.purDiscChr = purDiscChr;
    }

    public String getPurAccId() {
        return purAccId;
    }

    public void setPurAccId(String purAccId) {
        this.purAccId = purAccId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPbCode() {
        return pbCode;
    }

    public void setPbCode(String pbCode) {
        this.pbCode = pbCode;
    }

    public BigDecimal getPbPrice() {
        return pbPrice;
    }

    public void setPbPrice(BigDecimal pbPrice) {
        this.pbPrice = pbPrice;
    }

    public BigDecimal getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(BigDecimal minPrice) {
        this.minPrice = minPrice;
    }

    public String getPluId() {
        return pluId;
    }

    public void setPluId(String pluId) {
        this.pluId = pluId;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getUom() {
        return uom;
    }

    public void setUom(String uom) {
        this.uom = uom;
    }

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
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

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getLocId() {
        return locId;
    }

    public void setLocId(String locId) {
        this.locId = locId;
    }

    public Integer getSiteNum() {
        return siteNum;
    }

    public void setSiteNum(Integer siteNum) {
        this.siteNum = siteNum;
    }

    public String getTarAppCode() {
        return tarAppCode;
    }

    public void setTarAppCode(String tarAppCode) {
        this.tarAppCode = tarAppCode;
    }

    public BigInteger getTarRecKey() {
        return tarRecKey;
    }

    public void setTarRecKey(BigInteger tarRecKey) {
        this.tarRecKey = tarRecKey;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Character getDeleteFlg() {
        return deleteFlg;
    }

    public void setDeleteFlg(Character deleteFlg) {
        this.deleteFlg = deleteFlg;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof TmpGinputb)) {
            return false;
        }
        TmpGinputb other = (TmpGinputb) object;
        // Only recKey decides equality. Two rows holding the same stkId, quantities and prices but
        // different keys are unequal, and two unsaved rows with null keys are equal.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Prints only the class name and key, so key 12 gives "com.bririren.pst.entity.TmpGinputb[
        // recKey=12 ]"; none of the line's prices or quantities appear.
        return "com.bririren.pst.entity.TmpGinputb[ recKey=" + recKey + " ]";
    }

}
