/*
 * Holds one record of values as a mutable JavaBean whose private fields each carry a
 * javax.persistence @Column name. The fields are a BigInteger key, String codes, five Character
 * values, BigDecimal quantities, thirteen numbered pairs of AGE_QTY and AGE_VAL fields, an Integer
 * and a Date. The numbered pairs are plain separate fields, not an array, so each is reached only
 * by its own getter and setter. No method computes or checks anything; every field is null until
 * set and reads back exactly what was stored.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

/**
 * Serializable, so any added field must be of a serializable type, or serialization of an instance
 * fails.
 */
public class Storeageenq implements Serializable {
    /**
     * Fixed at 1L; altering it breaks reading of instances serialized before the change.
     */
    private static final long serialVersionUID = 1L;
    /**
     * BigInteger key with no upper bound, unlike a long.
     */
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    @Column(name = "STORE_ID")
    private String storeId;
    @Column(name = "STK_ID")
    private String stkId;
    @Column(name = "STKATTR1")
    private String stkattr1;
    @Column(name = "STKATTR2")
    private String stkattr2;
    /**
     * brandId and the eight numbered fields cat1Id to cat8Id are independent Strings; setting one
     * level does not clear or fill another.
     */
    @Column(name = "BRAND_ID")
    private String brandId;
    @Column(name = "CAT1_ID")
    private String cat1Id;
    @Column(name = "CAT2_ID")
    private String cat2Id;
    @Column(name = "CAT3_ID")
    private String cat3Id;
    @Column(name = "CAT4_ID")
    private String cat4Id;
    @Column(name = "CAT5_ID")
    private String cat5Id;
    @Column(name = "CAT6_ID")
    private String cat6Id;
    @Column(name = "CAT7_ID")
    private String cat7Id;
    @Column(name = "CAT8_ID")
    private String cat8Id;
    /**
     * suppId, suppliercatId and segId are plain String codes, stored with no link to the brand or
     * cat fields above.
     */
    @Column(name = "SUPP_ID")
    private String suppId;
    @Column(name = "SUPPLIERCAT_ID")
    private String suppliercatId;
    @Column(name = "SEG_ID")
    private String segId;
    /**
     * The five Character fields from here to statusFlg are boxed, so each may be null; unboxing an
     * unset one to char throws NullPointerException.
     */
    @Column(name = "ATTR_FLG")
    private Character attrFlg;
    @Column(name = "RPT_TYPE")
    private Character rptType;
    @Column(name = "ABC_TYPE")
    private Character abcType;
    @Column(name = "STK_TYPE")
    private Character stkType;
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "OPEN_QTY")
    private BigDecimal openQty;
    /**
     * Typed String while the AGE_VAL amounts are BigDecimal, so combining them needs new
     * BigDecimal(openValue) first, which throws NumberFormatException on non-numeric text.
     */
    @Column(name = "OPEN_VALUE")
    private String openValue;
    /**
     * First of thirteen quantity and value pairs numbered 1 to 13. Each number has one AGE_QTY and
     * one AGE_VAL field, and nothing here links a pair to its neighbours or to openQty.
     */
    @Column(name = "AGE_QTY1")
    private BigDecimal ageQty1;
    @Column(name = "AGE_VAL1")
    private BigDecimal ageVal1;
    @Column(name = "AGE_QTY2")
    private BigDecimal ageQty2;
    @Column(name = "AGE_VAL2")
    private BigDecimal ageVal2;
    @Column(name = "AGE_QTY3")
    private BigDecimal ageQty3;
    @Column(name = "AGE_VAL3")
    private BigDecimal ageVal3;
    @Column(name = "AGE_QTY4")
    private BigDecimal ageQty4;
    @Column(name = "AGE_VAL4")
    private BigDecimal ageVal4;
    @Column(name = "AGE_QTY5")
    private BigDecimal ageQty5;
    @Column(name = "AGE_VAL5")
    private BigDecimal ageVal5;
    @Column(name = "AGE_QTY6")
    private BigDecimal ageQty6;
    @Column(name = "AGE_VAL6")
    private BigDecimal ageVal6;
    @Column(name = "AGE_QTY7")
    private BigDecimal ageQty7;
    @Column(name = "AGE_VAL7")
    private BigDecimal ageVal7;
    @Column(name = "AGE_QTY8")
    private BigDecimal ageQty8;
    @Column(name = "AGE_VAL8")
    private BigDecimal ageVal8;
    @Column(name = "AGE_QTY9")
    private BigDecimal ageQty9;
    @Column(name = "AGE_VAL9")
    private BigDecimal ageVal9;
    @Column(name = "AGE_QTY10")
    private BigDecimal ageQty10;
    @Column(name = "AGE_VAL10")
    private BigDecimal ageVal10;
    @Column(name = "AGE_QTY11")
    private BigDecimal ageQty11;
    @Column(name = "AGE_VAL11")
    private BigDecimal ageVal11;
    @Column(name = "AGE_QTY12")
    private BigDecimal ageQty12;
    @Column(name = "AGE_VAL12")
    private BigDecimal ageVal12;
    /**
     * Last pair. Adding a fourteenth means a new annotated field, getter and setter for both the
     * quantity and the value, since there is no indexed access.
     */
    @Column(name = "AGE_QTY13")
    private BigDecimal ageQty13;
    @Column(name = "AGE_VAL13")
    private BigDecimal ageVal13;
    /**
     * Integer rather than int, so an unset value is null and unboxing it throws
     * NullPointerException.
     */
    @Column(name = "SITE_NUM")
    private Integer siteNum;
    /**
     * java.util.Date is mutable and is held by reference here, both on set and on get.
     */
    @Column(name = "ASAT")
    private Date asat;

    /**
     * All fields start null, including every age quantity and value.
     */
    public Storeageenq() {
    }

    public BigInteger getRecKey() {
        return recKey;
    }

    public void setRecKey(BigInteger recKey) {
        this.recKey = recKey;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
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

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getCat1Id() {
        return cat1Id;
    }

    public void setCat1Id(String cat1Id) {
        this.cat1Id = cat1Id;
    }

    public String getCat2Id() {
        return cat2Id;
    }

    public void setCat2Id(String cat2Id) {
        this.cat2Id = cat2Id;
    }

    public String getCat3Id() {
        return cat3Id;
    }

    public void setCat3Id(String cat3Id) {
        this.cat3Id = cat3Id;
    }

    public String getCat4Id() {
        return cat4Id;
    }

    public void setCat4Id(String cat4Id) {
        this.cat4Id = cat4Id;
    }

    public String getCat5Id() {
        return cat5Id;
    }

    public void setCat5Id(String cat5Id) {
        this.cat5Id = cat5Id;
    }

    public String getCat6Id() {
        return cat6Id;
    }

    public void setCat6Id(String cat6Id) {
        this.cat6Id = cat6Id;
    }

    public String getCat7Id() {
        return cat7Id;
    }

    public void setCat7Id(String cat7Id) {
        this.cat7Id = cat7Id;
    }

    public String getCat8Id() {
        return cat8Id;
    }

    public void setCat8Id(String cat8Id) {
        this.cat8Id = cat8Id;
    }

    public String getSuppId() {
        return suppId;
    }

    public void setSuppId(String suppId) {
        this.suppId = suppId;
    }

    public String getSuppliercatId() {
        return suppliercatId;
    }

    public void setSuppliercatId(String suppliercatId) {
        this.suppliercatId = suppliercatId;
    }

    public String getSegId() {
        return segId;
    }

    public void setSegId(String segId) {
        this.segId = segId;
    }

    public Character getAttrFlg() {
        return attrFlg;
    }

    public void setAttrFlg(Character attrFlg) {
        this.attrFlg = attrFlg;
    }

    /**
     * Returns the stored Character or null; no default letter is supplied.
     */
    public Character getRptType() {
        return rptType;
    }

    public void setRptType(Character rptType) {
        this.rptType = rptType;
    }

    public Character getAbcType() {
        return abcType;
    }

    public void setAbcType(Character abcType) {
        this.abcType = abcType;
    }

    public Character getStkType() {
        return stkType;
    }

    public void setStkType(Character stkType) {
        this.stkType = stkType;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    /**
     * Returns null when never set, and compareTo against BigDecimal.ZERO on that result throws
     * NullPointerException, so check first.
     */
    public BigDecimal getOpenQty() {
        return openQty;
    }

    public void setOpenQty(BigDecimal openQty) {
        this.openQty = openQty;
    }

    public String getOpenValue() {
        return openValue;
    }

    public void setOpenValue(String openValue) {
        this.openValue = openValue;
    }

    /**
     * A total over the thirteen quantity getters has to handle nulls, since BigDecimal.add(null)
     * throws NullPointerException. With 5, null and 3 in the first three and the rest null,
     * treating null as zero gives 8.
     */
    public BigDecimal getAgeQty1() {
        return ageQty1;
    }

    public void setAgeQty1(BigDecimal ageQty1) {
        this.ageQty1 = ageQty1;
    }

    /**
     * The same scale rule applies to every BigDecimal here: 2.5 and 2.50 are unequal under equals
     * but equal under compareTo.
     */
    public BigDecimal getAgeVal1() {
        return ageVal1;
    }

    public void setAgeVal1(BigDecimal ageVal1) {
        this.ageVal1 = ageVal1;
    }

    public BigDecimal getAgeQty2() {
        return ageQty2;
    }

    public void setAgeQty2(BigDecimal ageQty2) {
        this.ageQty2 = ageQty2;
    }

    public BigDecimal getAgeVal2() {
        return ageVal2;
    }

    public void setAgeVal2(BigDecimal ageVal2) {
        this.ageVal2 = ageVal2;
    }

    public BigDecimal getAgeQty3() {
        return ageQty3;
    }

    public void setAgeQty3(BigDecimal ageQty3) {
        this.ageQty3 = ageQty3;
    }

    public BigDecimal getAgeVal3() {
        return ageVal3;
    }

    public void setAgeVal3(BigDecimal ageVal3) {
        this.ageVal3 = ageVal3;
    }

    public BigDecimal getAgeQty4() {
        return ageQty4;
    }

    public void setAgeQty4(BigDecimal ageQty4) {
        this.ageQty4 = ageQty4;
    }

    public BigDecimal getAgeVal4() {
        return ageVal4;
    }

    public void setAgeVal4(BigDecimal ageVal4) {
        this.ageVal4 = ageVal4;
    }

    public BigDecimal getAgeQty5() {
        return ageQty5;
    }

    public void setAgeQty5(BigDecimal ageQty5) {
        this.ageQty5 = ageQty5;
    }

    public BigDecimal getAgeVal5() {
        return ageVal5;
    }

    public void setAgeVal5(BigDecimal ageVal5) {
        this.ageVal5 = ageVal5;
    }

    public BigDecimal getAgeQty6() {
        return ageQty6;
    }

    public void setAgeQty6(BigDecimal ageQty6) {
        this.ageQty6 = ageQty6;
    }

    public BigDecimal getAgeVal6() {
        return ageVal6;
    }

    public void setAgeVal6(BigDecimal ageVal6) {
        this.ageVal6 = ageVal6;
    }

    public BigDecimal getAgeQty7() {
        return ageQty7;
    }

    public void setAgeQty7(BigDecimal ageQty7) {
        this.ageQty7 = ageQty7;
    }

    public BigDecimal getAgeVal7() {
        return ageVal7;
    }

    public void setAgeVal7(BigDecimal ageVal7) {
        this.ageVal7 = ageVal7;
    }

    public BigDecimal getAgeQty8() {
        return ageQty8;
    }

    public void setAgeQty8(BigDecimal ageQty8) {
        this.ageQty8 = ageQty8;
    }

    public BigDecimal getAgeVal8() {
        return ageVal8;
    }

    public void setAgeVal8(BigDecimal ageVal8) {
        this.ageVal8 = ageVal8;
    }

    public BigDecimal getAgeQty9() {
        return ageQty9;
    }

    public void setAgeQty9(BigDecimal ageQty9) {
        this.ageQty9 = ageQty9;
    }

    public BigDecimal getAgeVal9() {
        return ageVal9;
    }

    public void setAgeVal9(BigDecimal ageVal9) {
        this.ageVal9 = ageVal9;
    }

    public BigDecimal getAgeQty10() {
        return ageQty10;
    }

    public void setAgeQty10(BigDecimal ageQty10) {
        this.ageQty10 = ageQty10;
    }

    public BigDecimal getAgeVal10() {
        return ageVal10;
    }

    /**
     * setAgeVal10 writes only ageVal10; the quantity of pair 10 is set separately through
     * setAgeQty10.
     */
    public void setAgeVal10(BigDecimal ageVal10) {
        this.ageVal10 = ageVal10;
    }

    public BigDecimal getAgeQty11() {
        return ageQty11;
    }

    public void setAgeQty11(BigDecimal ageQty11) {
        this.ageQty11 = ageQty11;
    }

    public BigDecimal getAgeVal11() {
        return ageVal11;
    }

    public void setAgeVal11(BigDecimal ageVal11) {
        this.ageVal11 = ageVal11;
    }

    public BigDecimal getAgeQty12() {
        return ageQty12;
    }

    public void setAgeQty12(BigDecimal ageQty12) {
        this.ageQty12 = ageQty12;
    }

    public BigDecimal getAgeVal12() {
        return ageVal12;
    }

    public void setAgeVal12(BigDecimal ageVal12) {
        this.ageVal12 = ageVal12;
    }

    public BigDecimal getAgeQty13() {
        return ageQty13;
    }

    public void setAgeQty13(BigDecimal ageQty13) {
        this.ageQty13 = ageQty13;
    }

    public BigDecimal getAgeVal13() {
        return ageVal13;
    }

    /**
     * Last value setter of the numbered pairs; it does not touch ageQty13.
     */
    public void setAgeVal13(BigDecimal ageVal13) {
        this.ageVal13 = ageVal13;
    }

    /**
     * Returns the boxed Integer. Using == between two Integer results compares references, which
     * match for equal values only within the -128 to 127 cache, so use equals.
     */
    public Integer getSiteNum() {
        return siteNum;
    }

    public void setSiteNum(Integer siteNum) {
        this.siteNum = siteNum;
    }

    /**
     * Returns the stored Date itself; calling setTime on it changes asat in this bean.
     */
    public Date getAsat() {
        return asat;
    }

    /**
     * Keeps the caller's Date object rather than a copy, so later changes the caller makes to it
     * show up here.
     */
    public void setAsat(Date asat) {
        this.asat = asat;
    }

}
