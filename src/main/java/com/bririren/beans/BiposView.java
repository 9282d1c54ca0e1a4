/*
 * Holds one row of a point-of-sale view as a flat serializable bean, with each private field
 * tagged with its javax.persistence @Column name and given a getter and setter that read or
 * replace it directly. The row combines String ids (shop, VIP, stock, categories, geography,
 * numbered attribute and self ids), nullable one-character flags, BigDecimal quantities and
 * amounts, a BigInteger key, a document date, and name and model strings. Sale, return and net
 * figures are all stored independently. No setter derives one from another, so the figures agree
 * only if every one is set from consistent source values. Calls may come in any order, and an
 * unset field reads as null.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

/**
 * Inherits identity equals and hashCode from Object, so rows with equal field values are still
 * different keys in a map.
 */
public class BiposView implements Serializable {
    /**
     * Explicit serial id so serialized rows stay compatible across compatible edits; without it,
     * any edit changes the computed id and old streams fail to load.
     */
    private static final long serialVersionUID = 1L;
    /**
     * BigInteger key, null until set; compare with equals or compareTo rather than ==.
     */
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    @Column(name = "LOC_ID")
    private String locId;
    /**
     * Class, org, user, shop and VIP ids are plain strings kept as set, with no format or
     * existence check.
     */
    @Column(name = "CLASS_ID")
    private String classId;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "USER_ID")
    private String userId;
    @Column(name = "SHOP_ID")
    private String shopId;
    @Column(name = "VIP_ID")
    private String vipId;
    @Column(name = "BRAND_ID")
    private String brandId;
    /**
     * Eight item category ids held separately; filling cat2Id does not require cat1Id.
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
    /**
     * City, state, zone and country ids are independent, and nothing checks that a city lies in
     * the given state.
     */
    @Column(name = "CITY_ID")
    private String cityId;
    @Column(name = "STATE_ID")
    private String stateId;
    @Column(name = "ZONE_ID")
    private String zoneId;
    @Column(name = "COUNTRY_ID")
    private String countryId;
    /**
     * Stored as two separate strings; nothing checks subMcId against mcId.
     */
    @Column(name = "MC_ID")
    private String mcId;
    @Column(name = "SUB_MC_ID")
    private String subMcId;
    @Column(name = "RETURN_ID")
    private String returnId;
    @Column(name = "STORE_ID")
    private String storeId;
    @Column(name = "STKATTR3")
    private String stkattr3;
    @Column(name = "STKATTR4")
    private String stkattr4;
    @Column(name = "STKATTR5")
    private String stkattr5;
    @Column(name = "PM_ID")
    private String pmId;
    /**
     * The education to occupation ids and the source id are each stored as given, with no lookup.
     */
    @Column(name = "EDUCATION_ID")
    private String educationId;
    @Column(name = "INCOME_ID")
    private String incomeId;
    @Column(name = "MARRIAGE_ID")
    private String marriageId;
    @Column(name = "PROFESSION_ID")
    private String professionId;
    @Column(name = "OCCUPATION_ID")
    private String occupationId;
    @Column(name = "SOURCE_ID")
    private String sourceId;
    /**
     * Eight numbered self ids mapped one-to-one to SELF1_ID to SELF8_ID, not held in an array, so
     * they are read one getter at a time.
     */
    @Column(name = "SELF1_ID")
    private String self1Id;
    @Column(name = "SELF2_ID")
    private String self2Id;
    @Column(name = "SELF3_ID")
    private String self3Id;
    @Column(name = "SELF4_ID")
    private String self4Id;
    @Column(name = "SELF5_ID")
    private String self5Id;
    @Column(name = "SELF6_ID")
    private String self6Id;
    @Column(name = "SELF7_ID")
    private String self7Id;
    @Column(name = "SELF8_ID")
    private String self8Id;
    @Column(name = "TITLE_ID")
    private String titleId;
    /**
     * A VIP employee id and VIP shop id kept apart from empId and shopId; setting one pair leaves
     * the other untouched.
     */
    @Column(name = "VIP_EMP_ID")
    private String vipEmpId;
    @Column(name = "VIP_SHOP_ID")
    private String vipShopId;
    @Column(name = "POS_SOURCE_ID")
    private String posSourceId;
    /**
     * Line type, transaction type, status and shop master type are nullable Characters; unboxing
     * any of them while null throws NullPointerException.
     */
    @Column(name = "LINE_TYPE")
    private Character lineType;
    @Column(name = "TRANS_TYPE")
    private Character transType;
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "SHOP_MAS_TYPE")
    private Character shopMasType;
    /**
     * Four numbered reference flags stored independently; none is derived from the others.
     */
    @Column(name = "REF_FLG1")
    private Character refFlg1;
    @Column(name = "REF_FLG2")
    private Character refFlg2;
    @Column(name = "REF_FLG3")
    private Character refFlg3;
    @Column(name = "REF_FLG4")
    private Character refFlg4;
    /**
     * A single Character that may be null; nothing limits which characters are accepted.
     */
    @Column(name = "GENDER")
    private Character gender;
    @Column(name = "SALES_FLG")
    private Character salesFlg;
    /**
     * Two employee ids in separate columns; either may be null while the other is set.
     */
    @Column(name = "EMP_ID")
    private String empId;
    @Column(name = "EMP_ID2")
    private String empId2;
    @Column(name = "CURR_ID")
    private String currId;
    @Column(name = "DEPT_ID")
    private String deptId;
    @Column(name = "STK_ID")
    private String stkId;
    /**
     * Five stkattr*_ID columns that are separate from the STKATTR1 to STKATTR5 text fields;
     * setting one never fills its counterpart.
     */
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
    /**
     * A separate flag from shopMasType, in its own SHOP_TYPE column.
     */
    @Column(name = "SHOP_TYPE")
    private Character shopType;
    @Column(name = "SUPP_ID")
    private String suppId;
    @Column(name = "STKATTR1")
    private String stkattr1;
    @Column(name = "STKATTR2")
    private String stkattr2;
    /**
     * Discount id and approving employee id are plain strings with no link checked between them.
     */
    @Column(name = "DISC_ID")
    private String discId;
    @Column(name = "APPROVE_EMP_ID")
    private String approveEmpId;
    /**
     * Quantities are BigDecimal so fractional amounts are exact, and each is set separately:
     * setting saleQty to 5 and rtnQty to 2 leaves netStkQty unchanged, and still null if never
     * set, rather than 3.
     */
    @Column(name = "SALE_QTY")
    private BigDecimal saleQty;
    @Column(name = "RTN_QTY")
    private BigDecimal rtnQty;
    @Column(name = "NET_STK_QTY")
    private BigDecimal netStkQty;
    /**
     * A fourth quantity column besides the sale, return and net ones, with no relation to them
     * enforced here.
     */
    @Column(name = "QTY")
    private BigDecimal qty;
    /**
     * Net and discount amounts are held per side (sale, return) and as net sale values, and none
     * is computed from the others.
     */
    @Column(name = "SALE_NET_AMT")
    private BigDecimal saleNetAmt;
    @Column(name = "RTN_NET_AMT")
    private BigDecimal rtnNetAmt;
    @Column(name = "SALE_DISC_AMT")
    private BigDecimal saleDiscAmt;
    @Column(name = "RTN_DISC_AMT")
    private BigDecimal rtnDiscAmt;
    @Column(name = "NET_SALE_LIST_AMT")
    private BigDecimal netSaleListAmt;
    @Column(name = "NET_SALE_NET_AMT")
    private BigDecimal netSaleNetAmt;
    @Column(name = "NET_SALE_DISC_AMT")
    private BigDecimal netSaleDiscAmt;
    /**
     * Tax figures follow the same sale, return and net split, and nothing adds them to or
     * subtracts them from the other amounts.
     */
    @Column(name = "SALE_TAX_AMT")
    private BigDecimal saleTaxAmt;
    @Column(name = "RTN_TAX_AMT")
    private BigDecimal rtnTaxAmt;
    @Column(name = "NET_SALE_TAX_AMT")
    private BigDecimal netSaleTaxAmt;
    /**
     * The notax amounts are stored as given; no check ties saleNotax plus saleTaxAmt to saleAmt or
     * any other field.
     */
    @Column(name = "SALE_NOTAX")
    private BigDecimal saleNotax;
    @Column(name = "RTN_NOTAX")
    private BigDecimal rtnNotax;
    @Column(name = "NET_SALE_NOTAX")
    private BigDecimal netSaleNotax;
    /**
     * Totals for each side; compare them with compareTo, since equals treats 10.5 and 10.50 as
     * different.
     */
    @Column(name = "SALE_AMT")
    private BigDecimal saleAmt;
    @Column(name = "RTN_AMT")
    private BigDecimal rtnAmt;
    /**
     * Retail list and retail net amounts are kept for sale, return and net separately, and the net
     * pair is not derived from the sale and return pair.
     */
    @Column(name = "SALE_RETAIL_LIST_AMT")
    private BigDecimal saleRetailListAmt;
    @Column(name = "RTN_RETAIL_LIST_AMT")
    private BigDecimal rtnRetailListAmt;
    @Column(name = "SALE_RETAIL_NET_AMT")
    private BigDecimal saleRetailNetAmt;
    @Column(name = "RTN_RETAIL_NET_AMT")
    private BigDecimal rtnRetailNetAmt;
    @Column(name = "NET_SALE_RETAIL_LIST_AMT")
    private BigDecimal netSaleRetailListAmt;
    @Column(name = "NET_SALE_RETAIL_NET_AMT")
    private BigDecimal netSaleRetailNetAmt;
    /**
     * Line-level total and tax are stored alongside the aggregate amounts and are not computed
     * from them.
     */
    @Column(name = "LINE_TOTAL_NET")
    private BigDecimal lineTotalNet;
    @Column(name = "LINE_TAX")
    private BigDecimal lineTax;
    /**
     * Mutable Date held by reference; null until set.
     */
    @Column(name = "DOC_DATE")
    private Date docDate;
    /**
     * Name and model are free strings mapped to NAME and MODEL, with no length or content checks.
     */
    @Column(name = "NAME")
    private String name;
    @Column(name = "MODEL")
    private String model;

    /**
     * Every field starts as null, including quantities and amounts, which are not zero until set.
     */
    public BiposView() {
    }

    /**
     * Returns the stored key, or null when unset.
     */
    public BigInteger getRecKey() {
        return recKey;
    }

    public void setRecKey(BigInteger recKey) {
        this.recKey = recKey;
    }

    public String getLocId() {
        return locId;
    }

    public void setLocId(String locId) {
        this.locId = locId;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getVipId() {
        return vipId;
    }

    public void setVipId(String vipId) {
        this.vipId = vipId;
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

    public String getStateId() {
        return stateId;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public String getZoneId() {
        return zoneId;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getMcId() {
        return mcId;
    }

    public void setMcId(String mcId) {
        this.mcId = mcId;
    }

    public String getSubMcId() {
        return subMcId;
    }

    public void setSubMcId(String subMcId) {
        this.subMcId = subMcId;
    }

    public String getReturnId() {
        return returnId;
    }

    public void setReturnId(String returnId) {
        this.returnId = returnId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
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

    public String getPmId() {
        return pmId;
    }

    public void setPmId(String pmId) {
        this.pmId = pmId;
    }

    public String getEducationId() {
        return educationId;
    }

    public void setEducationId(String educationId) {
        this.educationId = educationId;
    }

    public String getIncomeId() {
        return incomeId;
    }

    public void setIncomeId(String incomeId) {
        this.incomeId = incomeId;
    }

    public String getMarriageId() {
        return marriageId;
    }

    public void setMarriageId(String marriageId) {
        this.marriageId = marriageId;
    }

    public String getProfessionId() {
        return professionId;
    }

    public void setProfessionId(String professionId) {
        this.professionId = professionId;
    }

    public String getOccupationId() {
        return occupationId;
    }

    public void setOccupationId(String occupationId) {
        this.occupationId = occupationId;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getSelf1Id() {
        return self1Id;
    }

    public void setSelf1Id(String self1Id) {
        this.self1Id = self1Id;
    }

    public String getSelf2Id() {
        return self2Id;
    }

    public void setSelf2Id(String self2Id) {
        this.self2Id = self2Id;
    }

    public String getSelf3Id() {
        return self3Id;
    }

    public void setSelf3Id(String self3Id) {
        this.self3Id = self3Id;
    }

    public String getSelf4Id() {
        return self4Id;
    }

    public void setSelf4Id(String self4Id) {
        this.self4Id = self4Id;
    }

    public String getSelf5Id() {
        return self5Id;
    }

    public void setSelf5Id(String self5Id) {
        this.self5Id = self5Id;
    }

    public String getSelf6Id() {
        return self6Id;
    }

    public void setSelf6Id(String self6Id) {
        this.self6Id = self6Id;
    }

    public String getSelf7Id() {
        return self7Id;
    }

    public void setSelf7Id(String self7Id) {
        this.self7Id = self7Id;
    }

    public String getSelf8Id() {
        return self8Id;
    }

    public void setSelf8Id(String self8Id) {
        this.self8Id = self8Id;
    }

    public String getTitleId() {
        return titleId;
    }

    public void setTitleId(String titleId) {
        this.titleId = titleId;
    }

    public String getVipEmpId() {
        return vipEmpId;
    }

    public void setVipEmpId(String vipEmpId) {
        this.vipEmpId = vipEmpId;
    }

    public String getVipShopId() {
        return vipShopId;
    }

    public void setVipShopId(String vipShopId) {
        this.vipShopId = vipShopId;
    }

    public String getPosSourceId() {
        return posSourceId;
    }

    public void setPosSourceId(String posSourceId) {
        this.posSourceId = posSourceId;
    }

    /**
     * May return null; compare with equals or check for null before unboxing into a char.
     */
    public Character getLineType() {
        return lineType;
    }

    public void setLineType(Character lineType) {
        this.lineType = lineType;
    }

    public Character getTransType() {
        return transType;
    }

    public void setTransType(Character transType) {
        this.transType = transType;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public Character getShopMasType() {
        return shopMasType;
    }

    public void setShopMasType(Character shopMasType) {
        this.shopMasType = shopMasType;
    }

    public Character getRefFlg1() {
        return refFlg1;
    }

    public void setRefFlg1(Character refFlg1) {
        this.refFlg1 = refFlg1;
    }

    public Character getRefFlg2() {
        return refFlg2;
    }

    public void setRefFlg2(Character refFlg2) {
        this.refFlg2 = refFlg2;
    }

    public Character getRefFlg3() {
        return refFlg3;
    }

    public void setRefFlg3(Character refFlg3) {
        this.refFlg3 = refFlg3;
    }

    public Character getRefFlg4() {
        return refFlg4;
    }

    public void setRefFlg4(Character refFlg4) {
        this.refFlg4 = refFlg4;
    }

    /**
     * Returns the raw Character, null if the column held no value.
     */
    public Character getGender() {
        return gender;
    }

    public void setGender(Character gender) {
        this.gender = gender;
    }

    public Character getSalesFlg() {
        return salesFlg;
    }

    public void setSalesFlg(Character salesFlg) {
        this.salesFlg = salesFlg;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getEmpId2() {
        return empId2;
    }

    public void setEmpId2(String empId2) {
        this.empId2 = empId2;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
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

    public Character getShopType() {
        return shopType;
    }

    public void setShopType(Character shopType) {
        this.shopType = shopType;
    }

    public String getSuppId() {
        return suppId;
    }

    public void setSuppId(String suppId) {
        this.suppId = suppId;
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

    public String getDiscId() {
        return discId;
    }

    public void setDiscId(String discId) {
        this.discId = discId;
    }

    public String getApproveEmpId() {
        return approveEmpId;
    }

    public void setApproveEmpId(String approveEmpId) {
        this.approveEmpId = approveEmpId;
    }

    /**
     * Returns null when unset, so BigDecimal arithmetic such as getSaleQty().subtract(getRtnQty())
     * throws NullPointerException unless both values were set.
     */
    public BigDecimal getSaleQty() {
        return saleQty;
    }

    public void setSaleQty(BigDecimal saleQty) {
        this.saleQty = saleQty;
    }

    public BigDecimal getRtnQty() {
        return rtnQty;
    }

    public void setRtnQty(BigDecimal rtnQty) {
        this.rtnQty = rtnQty;
    }

    /**
     * Returns only what setNetStkQty stored; it is not recalculated from saleQty and rtnQty.
     */
    public BigDecimal getNetStkQty() {
        return netStkQty;
    }

    public void setNetStkQty(BigDecimal netStkQty) {
        this.netStkQty = netStkQty;
    }

    public BigDecimal getQty() {
        return qty;
    }

    public void setQty(BigDecimal qty) {
        this.qty = qty;
    }

    /**
     * Returns the value as set, with its original scale, so compare it to other amounts with
     * compareTo.
     */
    public BigDecimal getSaleNetAmt() {
        return saleNetAmt;
    }

    public void setSaleNetAmt(BigDecimal saleNetAmt) {
        this.saleNetAmt = saleNetAmt;
    }

    public BigDecimal getRtnNetAmt() {
        return rtnNetAmt;
    }

    public void setRtnNetAmt(BigDecimal rtnNetAmt) {
        this.rtnNetAmt = rtnNetAmt;
    }

    public BigDecimal getSaleDiscAmt() {
        return saleDiscAmt;
    }

    public void setSaleDiscAmt(BigDecimal saleDiscAmt) {
        this.saleDiscAmt = saleDiscAmt;
    }

    public BigDecimal getRtnDiscAmt() {
        return rtnDiscAmt;
    }

    public void setRtnDiscAmt(BigDecimal rtnDiscAmt) {
        this.rtnDiscAmt = rtnDiscAmt;
    }

    public BigDecimal getNetSaleListAmt() {
        return netSaleListAmt;
    }

    public void setNetSaleListAmt(BigDecimal netSaleListAmt) {
        this.netSaleListAmt = netSaleListAmt;
    }

    /**
     * Returns the stored net sale amount rather than one worked out from saleNetAmt and rtnNetAmt;
     * if those change later, this getter still returns the old value.
     */
    public BigDecimal getNetSaleNetAmt() {
        return netSaleNetAmt;
    }

    public void setNetSaleNetAmt(BigDecimal netSaleNetAmt) {
        this.netSaleNetAmt = netSaleNetAmt;
    }

    public BigDecimal getNetSaleDiscAmt() {
        return netSaleDiscAmt;
    }

    public void setNetSaleDiscAmt(BigDecimal netSaleDiscAmt) {
        this.netSaleDiscAmt = netSaleDiscAmt;
    }

    public BigDecimal getSaleTaxAmt() {
        return saleTaxAmt;
    }

    public void setSaleTaxAmt(BigDecimal saleTaxAmt) {
        this.saleTaxAmt = saleTaxAmt;
    }

    public BigDecimal getRtnTaxAmt() {
        return rtnTaxAmt;
    }

    public void setRtnTaxAmt(BigDecimal rtnTaxAmt) {
        this.rtnTaxAmt = rtnTaxAmt;
    }

    /**
     * Net tax as set, independent of saleTaxAmt and rtnTaxAmt.
     */
    public BigDecimal getNetSaleTaxAmt() {
        return netSaleTaxAmt;
    }

    public void setNetSaleTaxAmt(BigDecimal netSaleTaxAmt) {
        this.netSaleTaxAmt = netSaleTaxAmt;
    }

    public BigDecimal getSaleNotax() {
        return saleNotax;
    }

    public void setSaleNotax(BigDecimal saleNotax) {
        this.saleNotax = saleNotax;
    }

    public BigDecimal getRtnNotax() {
        return rtnNotax;
    }

    public void setRtnNotax(BigDecimal rtnNotax) {
        this.rtnNotax = rtnNotax;
    }

    public BigDecimal getNetSaleNotax() {
        return netSaleNotax;
    }

    public void setNetSaleNotax(BigDecimal netSaleNotax) {
        this.netSaleNotax = netSaleNotax;
    }

    /**
     * Null until set; sums over many rows need a null guard or a BigDecimal.ZERO default.
     */
    public BigDecimal getSaleAmt() {
        return saleAmt;
    }

    public void setSaleAmt(BigDecimal saleAmt) {
        this.saleAmt = saleAmt;
    }

    public BigDecimal getRtnAmt() {
        return rtnAmt;
    }

    public void setRtnAmt(BigDecimal rtnAmt) {
        this.rtnAmt = rtnAmt;
    }

    public BigDecimal getSaleRetailListAmt() {
        return saleRetailListAmt;
    }

    public void setSaleRetailListAmt(BigDecimal saleRetailListAmt) {
        this.saleRetailListAmt = saleRetailListAmt;
    }

    public BigDecimal getRtnRetailListAmt() {
        return rtnRetailListAmt;
    }

    public void setRtnRetailListAmt(BigDecimal rtnRetailListAmt) {
        this.rtnRetailListAmt = rtnRetailListAmt;
    }

    public BigDecimal getSaleRetailNetAmt() {
        return saleRetailNetAmt;
    }

    public void setSaleRetailNetAmt(BigDecimal saleRetailNetAmt) {
        this.saleRetailNetAmt = saleRetailNetAmt;
    }

    public BigDecimal getRtnRetailNetAmt() {
        return rtnRetailNetAmt;
    }

    public void setRtnRetailNetAmt(BigDecimal rtnRetailNetAmt) {
        this.rtnRetailNetAmt = rtnRetailNetAmt;
    }

    public BigDecimal getNetSaleRetailListAmt() {
        return netSaleRetailListAmt;
    }

    public void setNetSaleRetailListAmt(BigDecimal netSaleRetailListAmt) {
        this.netSaleRetailListAmt = netSaleRetailListAmt;
    }

    public BigDecimal getNetSaleRetailNetAmt() {
        return netSaleRetailNetAmt;
    }

    public void setNetSaleRetailNetAmt(BigDecimal netSaleRetailNetAmt) {
        this.netSaleRetailNetAmt = netSaleRetailNetAmt;
    }

    /**
     * Returns the line total exactly as stored, with no tax applied or removed here.
     */
    public BigDecimal getLineTotalNet() {
        return lineTotalNet;
    }

    public void setLineTotalNet(BigDecimal lineTotalNet) {
        this.lineTotalNet = lineTotalNet;
    }

    public BigDecimal getLineTax() {
        return lineTax;
    }

    public void setLineTax(BigDecimal lineTax) {
        this.lineTax = lineTax;
    }

    /**
     * Returns the bean's own Date instance, so changes to it alter this row.
     */
    public Date getDocDate() {
        return docDate;
    }

    /**
     * Stores the caller's Date, so the bean and the caller share that object after this call.
     */
    public void setDocDate(Date docDate) {
        this.docDate = docDate;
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

    /**
     * Replaces the model string without trimming or checking, and null is accepted.
     */
    public void setModel(String model) {
        this.model = model;
    }

}
