/*
 * Holds one row of a wide reporting view as a plain serializable bean, with no logic beyond
 * storing values. Each private field is bound by a JPA @Column annotation to one column name, and
 * each has a public getter and setter that read or write the field directly, with no checks,
 * conversion or copying. Nothing is derived inside the class: date parts, sale, return and net
 * totals, and the descriptive names next to identifiers all arrive as separate values and must be
 * set one by one. Every field uses a reference or wrapper type, so an unset value or a SQL NULL
 * stays null rather than becoming zero. The class carries no @Entity or @Id annotation, so the
 * annotations record a column-to-field binding by name for whatever code fills the bean.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * Serializable works here because every field type (String, the boxed numbers, Character,
 * BigDecimal, BigInteger and java.util.Date) is itself serializable; adding a field of a type that
 * is not serializable would make serializing an instance fail at run time.
 */
public class BiposStkview implements Serializable{
	
	/**
	 * Pinned to 1L so the serialized form does not depend on the computed default; if fields are
	 * removed or retyped, bumping it makes old serialized instances fail to load instead of
	 * loading with mismatched data.
	 */
	private static final long serialVersionUID = 1L;

    /**
     * The column a field maps to comes only from the name string in its annotation, so renaming
     * the Java field leaves the mapping unchanged, while editing the string points it at a
     * different column.
     */
    @javax.persistence.Column(name = "ORG_ID")
	private String orgId;

    @javax.persistence.Column(name = "LOC_ID")
	private String locId;

    /**
     * The year, quarter, month, day and hour parts are separate Short columns, and nothing here
     * checks that they agree with docDate or with each other; a caller that changes one must
     * update the rest itself.
     */
    @javax.persistence.Column(name = "DOC_YEAR")
	private Short docYear;

    @javax.persistence.Column(name = "DOC_QUARTER")
	private Short docQuarter;

    /**
     * Typed Integer rather than Short like the single date parts, so it can hold values beyond the
     * Short maximum of 32767; DOC_YEARMONTH and DOC_YEARWEEK follow the same pattern.
     */
    @javax.persistence.Column(name = "DOC_YEARQUARTER")
	private Integer docYearquarter;

    @javax.persistence.Column(name = "DOC_MONTH")
	private Short docMonth;

    @javax.persistence.Column(name = "DOC_YEARMONTH")
	private Integer docYearmonth;

    @javax.persistence.Column(name = "DOC_DAY")
	private Short docDay;

    @javax.persistence.Column(name = "DOC_HOUR")
	private Short docHour;

    /**
     * A Character holds exactly one char, so this column can carry only a single-character code;
     * an unset value is null, not a blank char.
     */
    @javax.persistence.Column(name = "TRANS_TYPE")
	private Character transType;

    @javax.persistence.Column(name = "CURR_ID")
	private String currId;

    /**
     * Kept as BigDecimal to avoid binary rounding; no amount in this class is multiplied by it
     * here, so any currency conversion happens outside the bean.
     */
    @javax.persistence.Column(name = "CURR_RATE")
	private BigDecimal currRate;

    @javax.persistence.Column(name = "SHOP_ID")
	private String shopId;

    @javax.persistence.Column(name = "EMP_ID")
	private String empId;

    @javax.persistence.Column(name = "CLASS_ID")
	private String classId;

    @javax.persistence.Column(name = "VIP_ID")
	private String vipId;

    @javax.persistence.Column(name = "MC_ID")
	private String mcId;

    @javax.persistence.Column(name = "SUB_MC_ID")
	private String subMcId;

    @javax.persistence.Column(name = "BRAND_ID")
	private String brandId;

    /**
     * CAT1_ID through CAT8_ID are eight independent String columns with no ordering or parent
     * check between them; any of them may be null regardless of the others.
     */
    @javax.persistence.Column(name = "CAT1_ID")
	private String cat1Id;

    @javax.persistence.Column(name = "CAT2_ID")
	private String cat2Id;

    @javax.persistence.Column(name = "CAT3_ID")
	private String cat3Id;

    @javax.persistence.Column(name = "CAT4_ID")
	private String cat4Id;

    @javax.persistence.Column(name = "CAT5_ID")
	private String cat5Id;

    @javax.persistence.Column(name = "CAT6_ID")
	private String cat6Id;

    @javax.persistence.Column(name = "CAT7_ID")
	private String cat7Id;

    @javax.persistence.Column(name = "CAT8_ID")
	private String cat8Id;

    @javax.persistence.Column(name = "STK_ID")
	private String stkId;

    /**
     * The five STKATTRn_ID columns sit beside five STKATTRn value columns further down, but only
     * attributes 1 and 2 also have a matching name column.
     */
    @javax.persistence.Column(name = "STKATTR1_ID")
	private String stkattr1Id;

    @javax.persistence.Column(name = "STKATTR2_ID")
	private String stkattr2Id;

    @javax.persistence.Column(name = "STKATTR3_ID")
	private String stkattr3Id;

    @javax.persistence.Column(name = "STKATTR4_ID")
	private String stkattr4Id;

    @javax.persistence.Column(name = "STKATTR5_ID")
	private String stkattr5Id;

    @javax.persistence.Column(name = "USER_ID")
	private String userId;

    @javax.persistence.Column(name = "PM_ID")
	private String pmId;

    @javax.persistence.Column(name = "TITLE_ID")
	private String titleId;

    /**
     * Like transType, a single Character, so the status value is one char or null.
     */
    @javax.persistence.Column(name = "STATUS_FLG")
	private Character statusFlg;

    /**
     * STKATTR1 to STKATTR5 are stored separately from their STKATTRn_ID fields, and no setter
     * keeps the two in step.
     */
    @javax.persistence.Column(name = "STKATTR1")
	private String stkattr1;

    @javax.persistence.Column(name = "STKATTR2")
	private String stkattr2;

    @javax.persistence.Column(name = "STKATTR3")
	private String stkattr3;

    @javax.persistence.Column(name = "STKATTR4")
	private String stkattr4;

    @javax.persistence.Column(name = "STKATTR5")
	private String stkattr5;

    @javax.persistence.Column(name = "DISC_ID")
	private String discId;

    /**
     * Quantities here, and SALE_QTY, RTN_QTY and NET_STK_QTY below, are BigDecimal, so fractional
     * quantities such as 0.5 keep their exact value.
     */
    @javax.persistence.Column(name = "QTY")
	private BigDecimal qty;

    @javax.persistence.Column(name = "UNIT_PRICE")
	private BigDecimal unitPrice;

    @javax.persistence.Column(name = "UNIT_COST")
	private BigDecimal unitCost;

    /**
     * Stored as its own column and never computed from unitPrice and unitCost; setting either of
     * those leaves unitProfit unchanged.
     */
    @javax.persistence.Column(name = "UNIT_PROFIT")
	private BigDecimal unitProfit;

    @javax.persistence.Column(name = "PTS")
	private BigDecimal pts;

    @javax.persistence.Column(name = "DOC_WEEK")
	private Short docWeek;

    @javax.persistence.Column(name = "DOC_YEARWEEK")
	private Integer docYearweek;

    @javax.persistence.Column(name = "DOC_ID")
	private String docId;

    /**
     * The TIMESTAMP temporal type keeps the time of day as well as the date, which the separate
     * docHour column also holds on its own.
     */
    @javax.persistence.Column(name = "DOC_DATE")
    @javax.persistence.Temporal(javax.persistence.TemporalType.TIMESTAMP)
	private java.util.Date docDate;

    /**
     * A second employee identifier, paired with EMP_NAME2 below in the same way EMP_ID pairs with
     * EMP_NAME.
     */
    @javax.persistence.Column(name = "EMP_ID2")
	private String empId2;

    /**
     * Another single-character code, so it is either one char or null.
     */
    @javax.persistence.Column(name = "LINE_TYPE")
	private Character lineType;

    @javax.persistence.Column(name = "NET_PRICE")
	private BigDecimal netPrice;

    @javax.persistence.Column(name = "RETURN_ID")
	private String returnId;

    /**
     * From here the amounts come in sale, return and net-sale triplets (quantity, net, list,
     * discount, tax, no-tax, and the retail list and net pairs); each is a separate column, so
     * setting a sale and a return value does not update the matching net value.
     */
    @javax.persistence.Column(name = "SALE_QTY")
	private BigDecimal saleQty;

    @javax.persistence.Column(name = "RTN_QTY")
	private BigDecimal rtnQty;

    @javax.persistence.Column(name = "SALE_NET_AMT")
	private BigDecimal saleNetAmt;

    @javax.persistence.Column(name = "RTN_NET_AMT")
	private BigDecimal rtnNetAmt;

    @javax.persistence.Column(name = "NET_SALE_NET_AMT")
	private BigDecimal netSaleNetAmt;

    @javax.persistence.Column(name = "SALE_LIST_AMT")
	private BigDecimal saleListAmt;

    @javax.persistence.Column(name = "RTN_LIST_AMT")
	private BigDecimal rtnListAmt;

    @javax.persistence.Column(name = "NET_SALE_LIST_AMT")
	private BigDecimal netSaleListAmt;

    @javax.persistence.Column(name = "SALE_DISC_AMT")
	private BigDecimal saleDiscAmt;

    @javax.persistence.Column(name = "RTN_DISC_AMT")
	private BigDecimal rtnDiscAmt;

    @javax.persistence.Column(name = "NET_SALE_DISC_AMT")
	private BigDecimal netSaleDiscAmt;

    @javax.persistence.Column(name = "SALE_TAX_AMT")
	private BigDecimal saleTaxAmt;

    @javax.persistence.Column(name = "RTN_TAX_AMT")
	private BigDecimal rtnTaxAmt;

    @javax.persistence.Column(name = "NET_SALE_TAX_AMT")
	private BigDecimal netSaleTaxAmt;

    @javax.persistence.Column(name = "SALE_NOTAX")
	private BigDecimal saleNotax;

    @javax.persistence.Column(name = "RTN_NOTAX")
	private BigDecimal rtnNotax;

    @javax.persistence.Column(name = "NET_SALE_NOTAX")
	private BigDecimal netSaleNotax;

    /**
     * SALE_AMT and RTN_AMT have no NET_SALE_AMT partner, unlike the other amount triplets, so
     * there is no net total of this pair to read.
     */
    @javax.persistence.Column(name = "SALE_AMT")
	private BigDecimal saleAmt;

    @javax.persistence.Column(name = "RTN_AMT")
	private BigDecimal rtnAmt;

    @javax.persistence.Column(name = "STORE_ID")
	private String storeId;

    /**
     * Held as BigInteger, so it carries whole numbers of any size without the overflow limit of a
     * long.
     */
    @javax.persistence.Column(name = "STK_REC_KEY")
	private BigInteger stkRecKey;

    /**
     * STD_UNIT_COST and STD_COST further down are two distinct columns; neither is derived from
     * the other.
     */
    @javax.persistence.Column(name = "STD_UNIT_COST")
	private BigDecimal stdUnitCost;

    @javax.persistence.Column(name = "SALE_RETAIL_LIST_AMT")
	private BigDecimal saleRetailListAmt;

    @javax.persistence.Column(name = "RTN_RETAIL_LIST_AMT")
	private BigDecimal rtnRetailListAmt;

    @javax.persistence.Column(name = "NET_SALE_RETAIL_LIST_AMT")
	private BigDecimal netSaleRetailListAmt;

    @javax.persistence.Column(name = "SALE_RETAIL_NET_AMT")
	private BigDecimal saleRetailNetAmt;

    @javax.persistence.Column(name = "RTN_RETAIL_NET_AMT")
	private BigDecimal rtnRetailNetAmt;

    @javax.persistence.Column(name = "NET_SALE_RETAIL_NET_AMT")
	private BigDecimal netSaleRetailNetAmt;

    /**
     * Name columns exist only for attributes 1 and 2; attributes 3 to 5 have only their ID and
     * value columns.
     */
    @javax.persistence.Column(name = "STKATTR1_NAME")
	private String stkattr1Name;

    @javax.persistence.Column(name = "STKATTR2_NAME")
	private String stkattr2Name;

    /**
     * City, state, country and zone identifiers are four independent columns; no check ties a city
     * to its state or country.
     */
    @javax.persistence.Column(name = "CITY_ID")
	private String cityId;

    @javax.persistence.Column(name = "STATE_ID")
	private String stateId;

    @javax.persistence.Column(name = "COUNTRY_ID")
	private String countryId;

    @javax.persistence.Column(name = "ZONE_ID")
	private String zoneId;

    @javax.persistence.Column(name = "WEATHER")
	private String weather;

    /**
     * Descriptive name that sits beside DISC_ID; the bean does not look one up from the other, so
     * both must be set.
     */
    @javax.persistence.Column(name = "DISC_NAME")
	private String discName;

    @javax.persistence.Column(name = "SUPP_ID")
	private String suppId;

    @javax.persistence.Column(name = "SUPP_NAME")
	private String suppName;

    @javax.persistence.Column(name = "EMP_NAME")
	private String empName;

    @javax.persistence.Column(name = "EMP_NAME2")
	private String empName2;

    /**
     * NAME is mapped to a field called name with no prefix, so it is not tied to any identifier
     * field by naming alone.
     */
    @javax.persistence.Column(name = "NAME")
	private String name;

    @javax.persistence.Column(name = "MODEL")
	private String model;

    @javax.persistence.Column(name = "STD_COST")
	private BigDecimal stdCost;

    /**
     * These four price columns are BigInteger, unlike the BigDecimal unit and reference prices, so
     * they hold only whole numbers: a value of 12.50 has no place for the .50 here.
     */
    @javax.persistence.Column(name = "STK_LIST_PRICE")
	private BigInteger stkListPrice;

    @javax.persistence.Column(name = "STK_NET_PRICE")
	private BigInteger stkNetPrice;

    @javax.persistence.Column(name = "STK_RETAIL_LIST_PRICE")
	private BigInteger stkRetailListPrice;

    @javax.persistence.Column(name = "STK_RETAIL_NET_PRICE")
	private BigInteger stkRetailNetPrice;

    @javax.persistence.Column(name = "BAR_CODE1")
	private String barCode1;

    @javax.persistence.Column(name = "BAR_CODE2")
	private String barCode2;

    /**
     * REF_PRICE1 to REF_PRICE4 are four separate BigDecimal columns with no relation enforced
     * between them or to the other prices.
     */
    @javax.persistence.Column(name = "REF_PRICE1")
	private BigDecimal refPrice1;

    @javax.persistence.Column(name = "REF_PRICE2")
	private BigDecimal refPrice2;

    @javax.persistence.Column(name = "REF_PRICE3")
	private BigDecimal refPrice3;

    @javax.persistence.Column(name = "REF_PRICE4")
	private BigDecimal refPrice4;

    @javax.persistence.Column(name = "APPROVE_EMP_ID")
	private String approveEmpId;

    @javax.persistence.Column(name = "NET_STK_QTY")
	private BigDecimal netStkQty;

    /**
     * Stored values, not computed from qty, netPrice or any tax amount in this class.
     */
    @javax.persistence.Column(name = "LINE_TOTAL_NET")
	private BigDecimal lineTotalNet;

    @javax.persistence.Column(name = "LINE_TAX")
	private BigDecimal lineTax;

    @javax.persistence.Column(name = "PLU_ID")
	private String pluId;

    /**
     * Last mapped column; new columns follow the same pattern of annotated field plus getter and
     * setter.
     */
    @javax.persistence.Column(name = "POS_SOURCE_ID")
	private String posSourceId;

	/**
	 * All accessors below return or assign the field reference directly: a setter accepts null,
	 * and the getter then returns null with no default applied.
	 */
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

	public Short getDocYear() {
		return docYear;
	}

	/**
	 * A Short holds values from -32768 to 32767, which every single date part here fits into, but
	 * the setter itself enforces no range.
	 */
	public void setDocYear(Short docYear) {
		this.docYear = docYear;
	}

	public Short getDocQuarter() {
		return docQuarter;
	}

	public void setDocQuarter(Short docQuarter) {
		this.docQuarter = docQuarter;
	}

	public Integer getDocYearquarter() {
		return docYearquarter;
	}

	public void setDocYearquarter(Integer docYearquarter) {
		this.docYearquarter = docYearquarter;
	}

	public Short getDocMonth() {
		return docMonth;
	}

	public void setDocMonth(Short docMonth) {
		this.docMonth = docMonth;
	}

	public Integer getDocYearmonth() {
		return docYearmonth;
	}

	public void setDocYearmonth(Integer docYearmonth) {
		this.docYearmonth = docYearmonth;
	}

	public Short getDocDay() {
		return docDay;
	}

	public void setDocDay(Short docDay) {
		this.docDay = docDay;
	}

	public Short getDocHour() {
		return docHour;
	}

	public void setDocHour(Short docHour) {
		this.docHour = docHour;
	}

	public Character getTransType() {
		return transType;
	}

	/**
	 * Takes a boxed Character, so passing null clears the code; unboxing the result of the getter
	 * into a char would throw a NullPointerException when it is null.
	 */
	public void setTransType(Character transType) {
		this.transType = transType;
	}

	public String getCurrId() {
		return currId;
	}

	public void setCurrId(String currId) {
		this.currId = currId;
	}

	public BigDecimal getCurrRate() {
		return currRate;
	}

	/**
	 * The stored BigDecimal keeps whatever scale it was given; 1.5 and 1.50 are kept as passed,
	 * and BigDecimal.equals treats them as different.
	 */
	public void setCurrRate(BigDecimal currRate) {
		this.currRate = currRate;
	}

	public String getShopId() {
		return shopId;
	}

	public void setShopId(String shopId) {
		this.shopId = shopId;
	}

	public String getEmpId() {
		return empId;
	}

	public void setEmpId(String empId) {
		this.empId = empId;
	}

	public String getClassId() {
		return classId;
	}

	public void setClassId(String classId) {
		this.classId = classId;
	}

	public String getVipId() {
		return vipId;
	}

	public void setVipId(String vipId) {
		this.vipId = vipId;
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

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getPmId() {
		return pmId;
	}

	public void setPmId(String pmId) {
		this.pmId = pmId;
	}

	public String getTitleId() {
		return titleId;
	}

	public void setTitleId(String titleId) {
		this.titleId = titleId;
	}

	public Character getStatusFlg() {
		return statusFlg;
	}

	public void setStatusFlg(Character statusFlg) {
		this.statusFlg = statusFlg;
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

	public String getDiscId() {
		return discId;
	}

	public void setDiscId(String discId) {
		this.discId = discId;
	}

	public BigDecimal getQty() {
		return qty;
	}

	/**
	 * No sign or range check: negative, zero and null quantities are all stored as passed.
	 */
	public void setQty(BigDecimal qty) {
		this.qty = qty;
	}

	public BigDecimal getUnitPrice() {
		return unitPrice;
	}

	public void setUnitPrice(BigDecimal unitPrice) {
		this.unitPrice = unitPrice;
	}

	public BigDecimal getUnitCost() {
		return unitCost;
	}

	public void setUnitCost(BigDecimal unitCost) {
		this.unitCost = unitCost;
	}

	public BigDecimal getUnitProfit() {
		return unitProfit;
	}

	/**
	 * Writing a profit here is independent of price and cost, so values set separately can
	 * disagree.
	 */
	public void setUnitProfit(BigDecimal unitProfit) {
		this.unitProfit = unitProfit;
	}

	public BigDecimal getPts() {
		return pts;
	}

	public void setPts(BigDecimal pts) {
		this.pts = pts;
	}

	public Short getDocWeek() {
		return docWeek;
	}

	public void setDocWeek(Short docWeek) {
		this.docWeek = docWeek;
	}

	public Integer getDocYearweek() {
		return docYearweek;
	}

	public void setDocYearweek(Integer docYearweek) {
		this.docYearweek = docYearweek;
	}

	public String getDocId() {
		return docId;
	}

	public void setDocId(String docId) {
		this.docId = docId;
	}

	/**
	 * Returns the same mutable Date object the bean holds, so calling setTime on the result
	 * changes this bean's docDate too.
	 */
	public java.util.Date getDocDate() {
		return docDate;
	}

	/**
	 * Stores the caller's Date object itself, so later changes the caller makes to that object
	 * also show up in this bean.
	 */
	public void setDocDate(java.util.Date docDate) {
		this.docDate = docDate;
	}

	public String getEmpId2() {
		return empId2;
	}

	public void setEmpId2(String empId2) {
		this.empId2 = empId2;
	}

	public Character getLineType() {
		return lineType;
	}

	public void setLineType(Character lineType) {
		this.lineType = lineType;
	}

	public BigDecimal getNetPrice() {
		return netPrice;
	}

	public void setNetPrice(BigDecimal netPrice) {
		this.netPrice = netPrice;
	}

	public String getReturnId() {
		return returnId;
	}

	public void setReturnId(String returnId) {
		this.returnId = returnId;
	}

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

	public BigDecimal getNetSaleNetAmt() {
		return netSaleNetAmt;
	}

	/**
	 * Sets only the net-sale net amount; saleNetAmt and rtnNetAmt are not read or changed, so all
	 * three must be set when any one changes.
	 */
	public void setNetSaleNetAmt(BigDecimal netSaleNetAmt) {
		this.netSaleNetAmt = netSaleNetAmt;
	}

	public BigDecimal getSaleListAmt() {
		return saleListAmt;
	}

	public void setSaleListAmt(BigDecimal saleListAmt) {
		this.saleListAmt = saleListAmt;
	}

	public BigDecimal getRtnListAmt() {
		return rtnListAmt;
	}

	public void setRtnListAmt(BigDecimal rtnListAmt) {
		this.rtnListAmt = rtnListAmt;
	}

	public BigDecimal getNetSaleListAmt() {
		return netSaleListAmt;
	}

	public void setNetSaleListAmt(BigDecimal netSaleListAmt) {
		this.netSaleListAmt = netSaleListAmt;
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

	public BigDecimal getSaleAmt() {
		return saleAmt;
	}

	/**
	 * No net counterpart exists for this pair, so a caller needing sale minus return must compute
	 * it from saleAmt and rtnAmt.
	 */
	public void setSaleAmt(BigDecimal saleAmt) {
		this.saleAmt = saleAmt;
	}

	public BigDecimal getRtnAmt() {
		return rtnAmt;
	}

	public void setRtnAmt(BigDecimal rtnAmt) {
		this.rtnAmt = rtnAmt;
	}

	public String getStoreId() {
		return storeId;
	}

	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}

	public BigInteger getStkRecKey() {
		return stkRecKey;
	}

	/**
	 * Accepts any BigInteger, including negative or very large values, with no bound check.
	 */
	public void setStkRecKey(BigInteger stkRecKey) {
		this.stkRecKey = stkRecKey;
	}

	public BigDecimal getStdUnitCost() {
		return stdUnitCost;
	}

	public void setStdUnitCost(BigDecimal stdUnitCost) {
		this.stdUnitCost = stdUnitCost;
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

	public BigDecimal getNetSaleRetailListAmt() {
		return netSaleRetailListAmt;
	}

	/**
	 * Like the other net setters, this does not recompute from saleRetailListAmt or
	 * rtnRetailListAmt.
	 */
	public void setNetSaleRetailListAmt(BigDecimal netSaleRetailListAmt) {
		this.netSaleRetailListAmt = netSaleRetailListAmt;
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

	public BigDecimal getNetSaleRetailNetAmt() {
		return netSaleRetailNetAmt;
	}

	public void setNetSaleRetailNetAmt(BigDecimal netSaleRetailNetAmt) {
		this.netSaleRetailNetAmt = netSaleRetailNetAmt;
	}

	public String getStkattr1Name() {
		return stkattr1Name;
	}

	/**
	 * Sets only the attribute name; stkattr1Id and stkattr1 are left as they were.
	 */
	public void setStkattr1Name(String stkattr1Name) {
		this.stkattr1Name = stkattr1Name;
	}

	public String getStkattr2Name() {
		return stkattr2Name;
	}

	public void setStkattr2Name(String stkattr2Name) {
		this.stkattr2Name = stkattr2Name;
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

	public String getCountryId() {
		return countryId;
	}

	public void setCountryId(String countryId) {
		this.countryId = countryId;
	}

	public String getZoneId() {
		return zoneId;
	}

	public void setZoneId(String zoneId) {
		this.zoneId = zoneId;
	}

	public String getWeather() {
		return weather;
	}

	public void setWeather(String weather) {
		this.weather = weather;
	}

	public String getDiscName() {
		return discName;
	}

	public void setDiscName(String discName) {
		this.discName = discName;
	}

	public String getSuppId() {
		return suppId;
	}

	public void setSuppId(String suppId) {
		this.suppId = suppId;
	}

	public String getSuppName() {
		return suppName;
	}

	public void setSuppName(String suppName) {
		this.suppName = suppName;
	}

	public String getEmpName() {
		return empName;
	}

	public void setEmpName(String empName) {
		this.empName = empName;
	}

	public String getEmpName2() {
		return empName2;
	}

	public void setEmpName2(String empName2) {
		this.empName2 = empName2;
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

	public BigDecimal getStdCost() {
		return stdCost;
	}

	public void setStdCost(BigDecimal stdCost) {
		this.stdCost = stdCost;
	}

	public BigInteger getStkListPrice() {
		return stkListPrice;
	}

	/**
	 * Takes a BigInteger, so a caller starting from a BigDecimal price must convert it first, and
	 * any fractional part is dropped or, with toBigIntegerExact, raises an ArithmeticException.
	 */
	public void setStkListPrice(BigInteger stkListPrice) {
		this.stkListPrice = stkListPrice;
	}

	public BigInteger getStkNetPrice() {
		return stkNetPrice;
	}

	public void setStkNetPrice(BigInteger stkNetPrice) {
		this.stkNetPrice = stkNetPrice;
	}

	public BigInteger getStkRetailListPrice() {
		return stkRetailListPrice;
	}

	public void setStkRetailListPrice(BigInteger stkRetailListPrice) {
		this.stkRetailListPrice = stkRetailListPrice;
	}

	public BigInteger getStkRetailNetPrice() {
		return stkRetailNetPrice;
	}

	public void setStkRetailNetPrice(BigInteger stkRetailNetPrice) {
		this.stkRetailNetPrice = stkRetailNetPrice;
	}

	public String getBarCode1() {
		return barCode1;
	}

	public void setBarCode1(String barCode1) {
		this.barCode1 = barCode1;
	}

	public String getBarCode2() {
		return barCode2;
	}

	public void setBarCode2(String barCode2) {
		this.barCode2 = barCode2;
	}

	public BigDecimal getRefPrice1() {
		return refPrice1;
	}

	/**
	 * Each reference price setter affects only its own field; the other three and the stk prices
	 * are not touched.
	 */
	public void setRefPrice1(BigDecimal refPrice1) {
		this.refPrice1 = refPrice1;
	}

	public BigDecimal getRefPrice2() {
		return refPrice2;
	}

	public void setRefPrice2(BigDecimal refPrice2) {
		this.refPrice2 = refPrice2;
	}

	public BigDecimal getRefPrice3() {
		return refPrice3;
	}

	public void setRefPrice3(BigDecimal refPrice3) {
		this.refPrice3 = refPrice3;
	}

	public BigDecimal getRefPrice4() {
		return refPrice4;
	}

	public void setRefPrice4(BigDecimal refPrice4) {
		this.refPrice4 = refPrice4;
	}

	public String getApproveEmpId() {
		return approveEmpId;
	}

	public void setApproveEmpId(String approveEmpId) {
		this.approveEmpId = approveEmpId;
	}

	public BigDecimal getNetStkQty() {
		return netStkQty;
	}

	public void setNetStkQty(BigDecimal netStkQty) {
		this.netStkQty = netStkQty;
	}

	public BigDecimal getLineTotalNet() {
		return lineTotalNet;
	}

	/**
	 * Stores the line total as passed, with no check that it matches a sum of other fields.
	 */
	public void setLineTotalNet(BigDecimal lineTotalNet) {
		this.lineTotalNet = lineTotalNet;
	}

	public BigDecimal getLineTax() {
		return lineTax;
	}

	public void setLineTax(BigDecimal lineTax) {
		this.lineTax = lineTax;
	}

	public String getPluId() {
		return pluId;
	}

	public void setPluId(String pluId) {
		this.pluId = pluId;
	}

	public String getPosSourceId() {
		return posSourceId;
	}

	/**
	 * As with every setter here, null is accepted and stored as is.
	 */
	public void setPosSourceId(String posSourceId) {
		this.posSourceId = posSourceId;
	}

    }
