/*
 * Holds one row of values as a serializable JavaBean. Each private field carries a @Column
 * annotation naming its database column, and has a plain getter and setter that read or replace
 * it. No method computes, validates or links values, so totals, prices and flags are only what a
 * caller last set. Every field is null after the no-argument constructor runs. Data goes in
 * through setters and comes out through getters, and calls can come in any order.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

/**
 * Serializable lets instances go through Java object serialization. Every field type used here
 * (BigInteger, String, Character, BigDecimal and Date) is itself serializable. A new field of a
 * non-serializable type would make writing an instance fail with NotSerializableException.
 */
public class PoslineLocal implements Serializable {
    /**
     * Fixed at 1L, so the JVM does not compute a class fingerprint of its own. Streams written
     * before a field was added or removed still read back, and fields absent from the stream come
     * back null, as long as this value stays the same.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Key of the row, held as BigInteger so an integer of any size fits without overflow. It is an
     * object, so compare two keys with equals or compareTo rather than ==. It is null until
     * setRecKey is called.
     */
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    /**
     * String identifiers are stored exactly as given. This class does no trimming, case folding,
     * length check or format check, so any width limit of the column is not enforced here.
     */
    @Column(name = "SHOP_ID")
    private String shopId;
    @Column(name = "STORE_ID")
    private String storeId;
    @Column(name = "UOM_ID")
    private String uomId;
    /**
     * STKATTR1 to STKATTR5 are five columns distinct from STKATTR1_ID to STKATTR5_ID further down.
     * Each pair shares a number but has separate fields and accessors, so setting stkattr1 leaves
     * stkattr1Id untouched.
     */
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
    /**
     * MC_ID, HEADDISC_MC_ID and SUB_MC_ID are three independent columns, and nothing here copies
     * one into another.
     */
    @Column(name = "MC_ID")
    private String mcId;
    @Column(name = "VIP_ID")
    private String vipId;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "LOC_ID")
    private String locId;
    @Column(name = "INVMOVE_ID")
    private String invmoveId;
    @Column(name = "PM_ID")
    private String pmId;
    @Column(name = "HEADDISC_MC_ID")
    private String headdiscMcId;
    /**
     * EMP_ID1 and EMP_ID2 are two numbered slots kept as separate fields rather than a collection,
     * so each must be read and written through its own accessor.
     */
    @Column(name = "EMP_ID1")
    private String empId1;
    @Column(name = "EMP_ID2")
    private String empId2;
    @Column(name = "BRAND_ID")
    private String brandId;
    /**
     * CAT1_ID through CAT8_ID are eight numbered columns kept as eight fields, not an array. Code
     * that walks them has to call getCat1Id up to getCat8Id one by one. Adding a ninth means a new
     * field, column annotation, getter and setter.
     */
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
    @Column(name = "CITY_ID")
    private String cityId;
    @Column(name = "RETURN_ID")
    private String returnId;
    /**
     * SHOP_CAT1_ID to SHOP_CAT8_ID follow the same eight-field pattern as the CAT columns above
     * but hold separate values; getShopCat3Id and getCat3Id read different fields.
     */
    @Column(name = "SHOP_CAT1_ID")
    private String shopCat1Id;
    @Column(name = "SHOP_CAT2_ID")
    private String shopCat2Id;
    @Column(name = "SHOP_CAT3_ID")
    private String shopCat3Id;
    @Column(name = "SHOP_CAT4_ID")
    private String shopCat4Id;
    @Column(name = "SHOP_CAT5_ID")
    private String shopCat5Id;
    @Column(name = "SHOP_CAT6_ID")
    private String shopCat6Id;
    @Column(name = "SHOP_CAT7_ID")
    private String shopCat7Id;
    @Column(name = "SHOP_CAT8_ID")
    private String shopCat8Id;
    @Column(name = "SHOPTYPE_ID")
    private String shoptypeId;
    @Column(name = "ZONE_ID")
    private String zoneId;
    @Column(name = "STATE_ID")
    private String stateId;
    @Column(name = "COUNTRY_ID")
    private String countryId;
    @Column(name = "CLASS_ID")
    private String classId;
    /**
     * Single-character codes are boxed Character rather than char, so a missing value can be null.
     * Assigning a getter result to a char variable unboxes it and throws NullPointerException if
     * the field was never set.
     */
    @Column(name = "LINE_TYPE")
    private Character lineType;
    @Column(name = "DISC_TYPE")
    private Character discType;
    @Column(name = "TRANS_TYPE")
    private Character transType;
    @Column(name = "TRANS_FLG")
    private Character transFlg;
    @Column(name = "HEAD_FLG")
    private Character headFlg;
    @Column(name = "TAX_FLG")
    private Character taxFlg;
    /**
     * The Java field is called type to match the TYPE column. Its accessors are getType and
     * setType, which take and return a Character, not a String.
     */
    @Column(name = "TYPE")
    private Character type;
    @Column(name = "GENDER")
    private Character gender;
    @Column(name = "CASH_CARRY_FLG")
    private Character cashCarryFlg;
    @Column(name = "TAX_ID")
    private String taxId;
    @Column(name = "CURR_ID")
    private String currId;
    @Column(name = "PLU_ID")
    private String pluId;
    @Column(name = "STK_ID")
    private String stkId;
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
    @Column(name = "SUB_MC_ID")
    private String subMcId;
    @Column(name = "SRC_CODE")
    private String srcCode;
    @Column(name = "SRC_LOC_ID")
    private String srcLocId;
    /**
     * CREATE_USER_ID and LASTUPDATE_USER_ID are plain strings. This class records no user on its
     * own when a setter runs, so whatever fills the instance has to set them.
     */
    @Column(name = "CREATE_USER_ID")
    private String createUserId;
    @Column(name = "LASTUPDATE_USER_ID")
    private String lastupdateUserId;
    @Column(name = "DISC_ID")
    private String discId;
    /**
     * STK_REF1 through STK_REF32 are thirty-two independent String fields, each with its own
     * column name. The number in the column string matches the number in the Java name (STK_REF17
     * is stkRef17), which is how to find the accessor for a given column.
     */
    @Column(name = "STK_REF1")
    private String stkRef1;
    @Column(name = "STK_REF2")
    private String stkRef2;
    @Column(name = "STK_REF3")
    private String stkRef3;
    @Column(name = "STK_REF4")
    private String stkRef4;
    @Column(name = "STK_REF5")
    private String stkRef5;
    @Column(name = "STK_REF6")
    private String stkRef6;
    @Column(name = "STK_REF7")
    private String stkRef7;
    @Column(name = "STK_REF8")
    private String stkRef8;
    @Column(name = "STK_REF9")
    private String stkRef9;
    @Column(name = "STK_REF10")
    private String stkRef10;
    @Column(name = "STK_REF11")
    private String stkRef11;
    @Column(name = "STK_REF12")
    private String stkRef12;
    @Column(name = "STK_REF13")
    private String stkRef13;
    @Column(name = "STK_REF14")
    private String stkRef14;
    @Column(name = "STK_REF15")
    private String stkRef15;
    @Column(name = "STK_REF16")
    private String stkRef16;
    @Column(name = "STK_REF17")
    private String stkRef17;
    @Column(name = "STK_REF18")
    private String stkRef18;
    @Column(name = "STK_REF19")
    private String stkRef19;
    @Column(name = "STK_REF20")
    private String stkRef20;
    @Column(name = "STK_REF21")
    private String stkRef21;
    @Column(name = "STK_REF22")
    private String stkRef22;
    @Column(name = "STK_REF23")
    private String stkRef23;
    @Column(name = "STK_REF24")
    private String stkRef24;
    @Column(name = "STK_REF25")
    private String stkRef25;
    @Column(name = "STK_REF26")
    private String stkRef26;
    @Column(name = "STK_REF27")
    private String stkRef27;
    @Column(name = "STK_REF28")
    private String stkRef28;
    @Column(name = "STK_REF29")
    private String stkRef29;
    @Column(name = "STK_REF30")
    private String stkRef30;
    @Column(name = "STK_REF31")
    private String stkRef31;
    @Column(name = "STK_REF32")
    private String stkRef32;
    /**
     * Quantities and amounts use BigDecimal, which keeps exact decimal digits: 0.1 plus 0.2 gives
     * exactly 0.3, where double arithmetic would not. Arithmetic must go through methods such as
     * add and multiply. None of these fields defaults to zero, so a never-set amount is null and
     * calling add on it throws NullPointerException.
     */
    @Column(name = "STK_QTY")
    private BigDecimal stkQty;
    @Column(name = "LIST_PRICE")
    private BigDecimal listPrice;
    @Column(name = "NET_PRICE")
    private BigDecimal netPrice;
    @Column(name = "DISC_NUM")
    private BigDecimal discNum;
    @Column(name = "PTS")
    private BigDecimal pts;
    @Column(name = "CAM_PRICE")
    private BigDecimal camPrice;
    @Column(name = "VIP_DISC")
    private BigDecimal vipDisc;
    @Column(name = "MIN_PRICE")
    private BigDecimal minPrice;
    @Column(name = "LINE_TAX")
    private BigDecimal lineTax;
    /**
     * MAS_REC_KEY holds a second BigInteger key in the same form as recKey. This class only stores
     * it and performs no lookup or check on it.
     */
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    /**
     * TAX_RATE, LINE_TAX and the line totals are independent fields. Setting taxRate does not
     * recompute lineTax, so a caller must set each value itself.
     */
    @Column(name = "TAX_RATE")
    private BigDecimal taxRate;
    /**
     * LINE_TOTAL, LINE_TOTAL_AFTDISC and LINE_TOTAL_NET are three stored amounts with no relation
     * enforced here. For instance, setting lineTotal to 100 and lineTotalAftdisc to 90 leaves
     * lineTotalNet at whatever it held before, which is null on a fresh instance.
     */
    @Column(name = "LINE_TOTAL")
    private BigDecimal lineTotal;
    @Column(name = "LINE_TOTAL_AFTDISC")
    private BigDecimal lineTotalAftdisc;
    @Column(name = "LINE_TOTAL_NET")
    private BigDecimal lineTotalNet;
    @Column(name = "COLLECTION_QTY")
    private BigDecimal collectionQty;
    /**
     * LINE_NO is a BigDecimal, so equality depends on scale: new BigDecimal("1").equals(new
     * BigDecimal("1.0")) is false, while compareTo returns 0. This matters when sorting or
     * matching lines by number.
     */
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;
    @Column(name = "DEPOSIT")
    private BigDecimal deposit;
    @Column(name = "TRN_COST_PRICE")
    private BigDecimal trnCostPrice;
    @Column(name = "CURR_RATE")
    private BigDecimal currRate;
    @Column(name = "RTN_QTY")
    private BigDecimal rtnQty;
    @Column(name = "COST_PRICE")
    private BigDecimal costPrice;
    /**
     * DOC_DATE is a java.util.Date, a mutable object carrying time to the millisecond, so two
     * values on the same calendar day can still differ.
     */
    @Column(name = "DOC_DATE")
    private Date docDate;

    /**
     * Public no-argument constructor, as the JavaBeans convention expects, so reflection-based
     * code can create an instance and then fill it through setters. It sets nothing and leaves
     * every field null.
     */
    public PoslineLocal() {
    }

    /**
     * Getters return the field directly with no default, so each one yields null until its
     * matching setter has been called.
     */
    public BigInteger getRecKey() {
        return recKey;
    }

    /**
     * Setters replace the field with the argument as given, including null. No range or sign check
     * runs, so a negative amount or an empty string is stored like any other value.
     */
    public void setRecKey(BigInteger recKey) {
        this.recKey = recKey;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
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

    public String getMcId() {
        return mcId;
    }

    public void setMcId(String mcId) {
        this.mcId = mcId;
    }

    public String getVipId() {
        return vipId;
    }

    public void setVipId(String vipId) {
        this.vipId = vipId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getLocId() {
        return locId;
    }

    public void setLocId(String locId) {
        this.locId = locId;
    }

    public String getInvmoveId() {
        return invmoveId;
    }

    public void setInvmoveId(String invmoveId) {
        this.invmoveId = invmoveId;
    }

    public String getPmId() {
        return pmId;
    }

    public void setPmId(String pmId) {
        this.pmId = pmId;
    }

    public String getHeaddiscMcId() {
        return headdiscMcId;
    }

    public void setHeaddiscMcId(String headdiscMcId) {
        this.headdiscMcId = headdiscMcId;
    }

    public String getEmpId1() {
        return empId1;
    }

    public void setEmpId1(String empId1) {
        this.empId1 = empId1;
    }

    public String getEmpId2() {
        return empId2;
    }

    public void setEmpId2(String empId2) {
        this.empId2 = empId2;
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

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getReturnId() {
        return returnId;
    }

    public void setReturnId(String returnId) {
        this.returnId = returnId;
    }

    public String getShopCat1Id() {
        return shopCat1Id;
    }

    public void setShopCat1Id(String shopCat1Id) {
        this.shopCat1Id = shopCat1Id;
    }

    public String getShopCat2Id() {
        return shopCat2Id;
    }

    public void setShopCat2Id(String shopCat2Id) {
        this.shopCat2Id = shopCat2Id;
    }

    public String getShopCat3Id() {
        return shopCat3Id;
    }

    public void setShopCat3Id(String shopCat3Id) {
        this.shopCat3Id = shopCat3Id;
    }

    public String getShopCat4Id() {
        return shopCat4Id;
    }

    public void setShopCat4Id(String shopCat4Id) {
        this.shopCat4Id = shopCat4Id;
    }

    public String getShopCat5Id() {
        return shopCat5Id;
    }

    public void setShopCat5Id(String shopCat5Id) {
        this.shopCat5Id = shopCat5Id;
    }

    public String getShopCat6Id() {
        return shopCat6Id;
    }

    public void setShopCat6Id(String shopCat6Id) {
        this.shopCat6Id = shopCat6Id;
    }

    public String getShopCat7Id() {
        return shopCat7Id;
    }

    public void setShopCat7Id(String shopCat7Id) {
        this.shopCat7Id = shopCat7Id;
    }

    public String getShopCat8Id() {
        return shopCat8Id;
    }

    public void setShopCat8Id(String shopCat8Id) {
        this.shopCat8Id = shopCat8Id;
    }

    public String getShoptypeId() {
        return shoptypeId;
    }

    public void setShoptypeId(String shoptypeId) {
        this.shoptypeId = shoptypeId;
    }

    public String getZoneId() {
        return zoneId;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public String getStateId() {
        return stateId;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    /**
     * Returns the boxed code or null. Compare with equals, or unbox only after a null check. == on
     * Character objects compares references for values outside the range Character.valueOf caches,
     * 0 to 127.
     */
    public Character getLineType() {
        return lineType;
    }

    public void setLineType(Character lineType) {
        this.lineType = lineType;
    }

    public Character getDiscType() {
        return discType;
    }

    public void setDiscType(Character discType) {
        this.discType = discType;
    }

    public Character getTransType() {
        return transType;
    }

    public void setTransType(Character transType) {
        this.transType = transType;
    }

    public Character getTransFlg() {
        return transFlg;
    }

    public void setTransFlg(Character transFlg) {
        this.transFlg = transFlg;
    }

    public Character getHeadFlg() {
        return headFlg;
    }

    public void setHeadFlg(Character headFlg) {
        this.headFlg = headFlg;
    }

    public Character getTaxFlg() {
        return taxFlg;
    }

    public void setTaxFlg(Character taxFlg) {
        this.taxFlg = taxFlg;
    }

    public Character getType() {
        return type;
    }

    public void setType(Character type) {
        this.type = type;
    }

    public Character getGender() {
        return gender;
    }

    public void setGender(Character gender) {
        this.gender = gender;
    }

    public Character getCashCarryFlg() {
        return cashCarryFlg;
    }

    public void setCashCarryFlg(Character cashCarryFlg) {
        this.cashCarryFlg = cashCarryFlg;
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

    public String getSubMcId() {
        return subMcId;
    }

    public void setSubMcId(String subMcId) {
        this.subMcId = subMcId;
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

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public String getLastupdateUserId() {
        return lastupdateUserId;
    }

    public void setLastupdateUserId(String lastupdateUserId) {
        this.lastupdateUserId = lastupdateUserId;
    }

    public String getDiscId() {
        return discId;
    }

    public void setDiscId(String discId) {
        this.discId = discId;
    }

    /**
     * Each STK_REF accessor pair is independent; getStkRef1 has no link to getStkRef10 or any
     * other despite the shared prefix.
     */
    public String getStkRef1() {
        return stkRef1;
    }

    public void setStkRef1(String stkRef1) {
        this.stkRef1 = stkRef1;
    }

    public String getStkRef2() {
        return stkRef2;
    }

    public void setStkRef2(String stkRef2) {
        this.stkRef2 = stkRef2;
    }

    public String getStkRef3() {
        return stkRef3;
    }

    public void setStkRef3(String stkRef3) {
        this.stkRef3 = stkRef3;
    }

    public String getStkRef4() {
        return stkRef4;
    }

    public void setStkRef4(String stkRef4) {
        this.stkRef4 = stkRef4;
    }

    public String getStkRef5() {
        return stkRef5;
    }

    public void setStkRef5(String stkRef5) {
        this.stkRef5 = stkRef5;
    }

    public String getStkRef6() {
        return stkRef6;
    }

    public void setStkRef6(String stkRef6) {
        this.stkRef6 = stkRef6;
    }

    public String getStkRef7() {
        return stkRef7;
    }

    public void setStkRef7(String stkRef7) {
        this.stkRef7 = stkRef7;
    }

    public String getStkRef8() {
        return stkRef8;
    }

    public void setStkRef8(String stkRef8) {
        this.stkRef8 = stkRef8;
    }

    public String getStkRef9() {
        return stkRef9;
    }

    public void setStkRef9(String stkRef9) {
        this.stkRef9 = stkRef9;
    }

    public String getStkRef10() {
        return stkRef10;
    }

    public void setStkRef10(String stkRef10) {
        this.stkRef10 = stkRef10;
    }

    public String getStkRef11() {
        return stkRef11;
    }

    public void setStkRef11(String stkRef11) {
        this.stkRef11 = stkRef11;
    }

    public String getStkRef12() {
        return stkRef12;
    }

    public void setStkRef12(String stkRef12) {
        this.stkRef12 = stkRef12;
    }

    public String getStkRef13() {
        return stkRef13;
    }

    public void setStkRef13(String stkRef13) {
        this.stkRef13 = stkRef13;
    }

    public String getStkRef14() {
        return stkRef14;
    }

    public void setStkRef14(String stkRef14) {
        this.stkRef14 = stkRef14;
    }

    public String getStkRef15() {
        return stkRef15;
    }

    public void setStkRef15(String stkRef15) {
        this.stkRef15 = stkRef15;
    }

    public String getStkRef16() {
        return stkRef16;
    }

    public void setStkRef16(String stkRef16) {
        this.stkRef16 = stkRef16;
    }

    public String getStkRef17() {
        return stkRef17;
    }

    public void setStkRef17(String stkRef17) {
        this.stkRef17 = stkRef17;
    }

    public String getStkRef18() {
        return stkRef18;
    }

    public void setStkRef18(String stkRef18) {
        this.stkRef18 = stkRef18;
    }

    public String getStkRef19() {
        return stkRef19;
    }

    public void setStkRef19(String stkRef19) {
        this.stkRef19 = stkRef19;
    }

    public String getStkRef20() {
        return stkRef20;
    }

    public void setStkRef20(String stkRef20) {
        this.stkRef20 = stkRef20;
    }

    public String getStkRef21() {
        return stkRef21;
    }

    public void setStkRef21(String stkRef21) {
        this.stkRef21 = stkRef21;
    }

    public String getStkRef22() {
        return stkRef22;
    }

    public void setStkRef22(String stkRef22) {
        this.stkRef22 = stkRef22;
    }

    public String getStkRef23() {
        return stkRef23;
    }

    public void setStkRef23(String stkRef23) {
        this.stkRef23 = stkRef23;
    }

    public String getStkRef24() {
        return stkRef24;
    }

    public void setStkRef24(String stkRef24) {
        this.stkRef24 = stkRef24;
    }

    public String getStkRef25() {
        return stkRef25;
    }

    public void setStkRef25(String stkRef25) {
        this.stkRef25 = stkRef25;
    }

    public String getStkRef26() {
        return stkRef26;
    }

    public void setStkRef26(String stkRef26) {
        this.stkRef26 = stkRef26;
    }

    public String getStkRef27() {
        return stkRef27;
    }

    public void setStkRef27(String stkRef27) {
        this.stkRef27 = stkRef27;
    }

    public String getStkRef28() {
        return stkRef28;
    }

    public void setStkRef28(String stkRef28) {
        this.stkRef28 = stkRef28;
    }

    public String getStkRef29() {
        return stkRef29;
    }

    public void setStkRef29(String stkRef29) {
        this.stkRef29 = stkRef29;
    }

    public String getStkRef30() {
        return stkRef30;
    }

    public void setStkRef30(String stkRef30) {
        this.stkRef30 = stkRef30;
    }

    public String getStkRef31() {
        return stkRef31;
    }

    public void setStkRef31(String stkRef31) {
        this.stkRef31 = stkRef31;
    }

    public String getStkRef32() {
        return stkRef32;
    }

    public void setStkRef32(String stkRef32) {
        this.stkRef32 = stkRef32;
    }

    /**
     * BigDecimal is immutable, so handing out the stored instance lets a caller read it but not
     * change this bean's value. Replacing it needs setStkQty.
     */
    public BigDecimal getStkQty() {
        return stkQty;
    }

    public void setStkQty(BigDecimal stkQty) {
        this.stkQty = stkQty;
    }

    /**
     * listPrice, netPrice, camPrice and minPrice are stored side by side with no ordering
     * enforced. netPrice may be set below minPrice or above listPrice and this class accepts it.
     */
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

    public BigDecimal getDiscNum() {
        return discNum;
    }

    public void setDiscNum(BigDecimal discNum) {
        this.discNum = discNum;
    }

    public BigDecimal getPts() {
        return pts;
    }

    public void setPts(BigDecimal pts) {
        this.pts = pts;
    }

    public BigDecimal getCamPrice() {
        return camPrice;
    }

    public void setCamPrice(BigDecimal camPrice) {
        this.camPrice = camPrice;
    }

    public BigDecimal getVipDisc() {
        return vipDisc;
    }

    public void setVipDisc(BigDecimal vipDisc) {
        this.vipDisc = vipDisc;
    }

    public BigDecimal getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(BigDecimal minPrice) {
        this.minPrice = minPrice;
    }

    public BigDecimal getLineTax() {
        return lineTax;
    }

    public void setLineTax(BigDecimal lineTax) {
        this.lineTax = lineTax;
    }

    /**
     * Returns the stored BigInteger or null. It is never derived from recKey or any other field.
     */
    public BigInteger getMasRecKey() {
        return masRecKey;
    }

    public void setMasRecKey(BigInteger masRecKey) {
        this.masRecKey = masRecKey;
    }

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    /**
     * Reads the stored total only; no quantity-times-price sum happens here. With stkQty 2 and
     * netPrice 5, getLineTotal returns 10 only if setLineTotal was called with 10, and later
     * changes to stkQty or netPrice leave it as it was.
     */
    public BigDecimal getLineTotal() {
        return lineTotal;
    }

    public void setLineTotal(BigDecimal lineTotal) {
        this.lineTotal = lineTotal;
    }

    public BigDecimal getLineTotalAftdisc() {
        return lineTotalAftdisc;
    }

    public void setLineTotalAftdisc(BigDecimal lineTotalAftdisc) {
        this.lineTotalAftdisc = lineTotalAftdisc;
    }

    public BigDecimal getLineTotalNet() {
        return lineTotalNet;
    }

    public void setLineTotalNet(BigDecimal lineTotalNet) {
        this.lineTotalNet = lineTotalNet;
    }

    public BigDecimal getCollectionQty() {
        return collectionQty;
    }

    public void setCollectionQty(BigDecimal collectionQty) {
        this.collectionQty = collectionQty;
    }

    public BigDecimal getLineNo() {
        return lineNo;
    }

    /**
     * Accepts any BigDecimal, including fractional or negative ones. Nothing here keeps line
     * numbers unique or in sequence across instances.
     */
    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }

    public BigDecimal getDeposit() {
        return deposit;
    }

    public void setDeposit(BigDecimal deposit) {
        this.deposit = deposit;
    }

    public BigDecimal getTrnCostPrice() {
        return trnCostPrice;
    }

    public void setTrnCostPrice(BigDecimal trnCostPrice) {
        this.trnCostPrice = trnCostPrice;
    }

    public BigDecimal getCurrRate() {
        return currRate;
    }

    /**
     * Stores the rate as given. No amount in this bean is converted with it, and a zero or null
     * rate is accepted.
     */
    public void setCurrRate(BigDecimal currRate) {
        this.currRate = currRate;
    }

    public BigDecimal getRtnQty() {
        return rtnQty;
    }

    public void setRtnQty(BigDecimal rtnQty) {
        this.rtnQty = rtnQty;
    }

    public BigDecimal getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(BigDecimal costPrice) {
        this.costPrice = costPrice;
    }

    /**
     * Returns the stored Date instance itself, not a copy, so a caller that calls setTime on the
     * result changes the value this bean holds.
     */
    public Date getDocDate() {
        return docDate;
    }

    /**
     * Keeps a reference to the caller's Date, so later changes the caller makes to that object
     * show up through getDocDate. Pass a fresh Date when the value must stay fixed.
     */
    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

}
