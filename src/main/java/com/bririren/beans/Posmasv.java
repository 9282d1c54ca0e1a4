/*
 * Holds one row of identifiers, flags, totals and dates as a serializable JavaBean, built on the
 * same pattern as PoslineLocal. Private fields are tagged with @Column names, and getters and
 * setters read or replace them without any logic. Amounts for sales, returns, tax, discount and
 * rounding sit side by side as stored values, and none is computed from another. Nothing in the
 * class relates an instance to any other bean. Every field is null until set, and calls can come
 * in any order.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

/**
 * Serializable for Java object serialization. Its field types (BigInteger, String, Character,
 * BigDecimal, Integer and Date) are all serializable.
 */
public class Posmasv implements Serializable {
    /**
     * The fixed UID keeps serialized instances readable after fields are added; fields missing
     * from an older stream come back null.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Row key as BigInteger: it cannot overflow, should be compared with equals or compareTo, and
     * is null until setRecKey runs.
     */
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    /**
     * EMP_ID1 and EMP_ID2 are two numbered slots, each with its own accessor pair.
     */
    @Column(name = "EMP_ID1")
    private String empId1;
    @Column(name = "EMP_ID2")
    private String empId2;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "LOC_ID")
    private String locId;
    @Column(name = "CLASS_ID")
    private String classId;
    /**
     * COLLECTION_SHOP_ID and SHOP_ID are two separate columns, and setting one has no effect on
     * the other.
     */
    @Column(name = "COLLECTION_SHOP_ID")
    private String collectionShopId;
    @Column(name = "RETURN_ID")
    private String returnId;
    @Column(name = "SHOPTYPE_ID")
    private String shoptypeId;
    @Column(name = "PM_ID")
    private String pmId;
    @Column(name = "POS_SOURCE_ID")
    private String posSourceId;
    /**
     * STATUS_FLG, TRANS_TYPE, TRANS_FLG, TYPE and ZEROTAX_FLG are boxed Character codes. No set of
     * allowed values is checked here, and unboxing an unset one into char throws
     * NullPointerException.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "TRANS_TYPE")
    private Character transType;
    @Column(name = "TRANS_FLG")
    private Character transFlg;
    @Column(name = "TYPE")
    private Character type;
    /**
     * ZEROTAX_FLG is stored apart from the tax amounts, and setting it changes no tax total in
     * this bean.
     */
    @Column(name = "ZEROTAX_FLG")
    private Character zerotaxFlg;
    @Column(name = "SHOP_ID")
    private String shopId;
    @Column(name = "VIP_ID")
    private String vipId;
    @Column(name = "TAX_ID")
    private String taxId;
    @Column(name = "CURR_ID")
    private String currId;
    @Column(name = "TIMESLOT_ID")
    private String timeslotId;
    /**
     * SHOP_CAT1_ID to SHOP_CAT8_ID are eight separate fields, so each is read and written through
     * its own numbered accessor.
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
    @Column(name = "COUNTRY_ID")
    private String countryId;
    @Column(name = "CITY_ID")
    private String cityId;
    @Column(name = "STATE_ID")
    private String stateId;
    @Column(name = "ZONE_ID")
    private String zoneId;
    /**
     * Money fields use BigDecimal for exact decimal arithmetic. None starts at zero, so summing
     * them needs a null check or a default such as BigDecimal.ZERO first.
     */
    @Column(name = "RECEIPT")
    private BigDecimal receipt;
    /**
     * TOTAL_SALES, TOTAL_SALES_EX_TAX and TOTAL_SALES_TAX are stored independently, and no check
     * ties them together. Setting totalSales to 110 and totalSalesExTax to 100 leaves
     * totalSalesTax null on a fresh instance rather than 10.
     */
    @Column(name = "TOTAL_SALES")
    private BigDecimal totalSales;
    @Column(name = "TOTAL_SALES_EX_TAX")
    private BigDecimal totalSalesExTax;
    @Column(name = "TOTAL_SALES_TAX")
    private BigDecimal totalSalesTax;
    @Column(name = "TOTAL_QTY")
    private BigDecimal totalQty;
    /**
     * The return totals follow the same three-way split as the sales totals and are equally
     * unchecked against each other.
     */
    @Column(name = "TOTAL_RETURN")
    private BigDecimal totalReturn;
    @Column(name = "TOTAL_RETURN_EX_TAX")
    private BigDecimal totalReturnExTax;
    @Column(name = "TOTAL_RETURN_TAX")
    private BigDecimal totalReturnTax;
    /**
     * LINE_COUNT is an Integer, not a BigDecimal. It is null when unset, and nothing here counts
     * any lines to fill it.
     */
    @Column(name = "LINE_COUNT")
    private Integer lineCount;
    /**
     * NET_SALES, NET_SALES_EX_TAX and TOTAL_NET_TAX are stored values, not results of subtracting
     * returns from sales inside this class.
     */
    @Column(name = "NET_SALES")
    private BigDecimal netSales;
    @Column(name = "NET_SALES_EX_TAX")
    private BigDecimal netSalesExTax;
    @Column(name = "TOTAL_NET_TAX")
    private BigDecimal totalNetTax;
    @Column(name = "RECEIVABLE")
    private BigDecimal receivable;
    @Column(name = "TOTAL_DEPOSIT")
    private BigDecimal totalDeposit;
    /**
     * TOTAL_PTS and TOTAL_DEPOSIT are stored totals; this class adds up no other values to produce
     * them.
     */
    @Column(name = "TOTAL_PTS")
    private BigDecimal totalPts;
    @Column(name = "TOTAL_REFUND")
    private BigDecimal totalRefund;
    @Column(name = "TOTAL_PREPAY_QTY")
    private BigDecimal totalPrepayQty;
    @Column(name = "TOTAL_PREPAY_AMOUT")
    private BigDecimal totalPrepayAmout;
    /**
     * ROUND_AMT, RECEIVE, PAY_MONEY and CHANGE are separate amounts. The bean does not work out
     * change from payMoney and receivable, so each must be set explicitly.
     */
    @Column(name = "ROUND_AMT")
    private BigDecimal roundAmt;
    @Column(name = "RECEIVE")
    private BigDecimal receive;
    @Column(name = "PAY_MONEY")
    private BigDecimal payMoney;
    @Column(name = "TOTAL_TAX")
    private BigDecimal totalTax;
    /**
     * BEFORE_DISC, TOTAL_DISC and TOTAL_NET are not linked here. With beforeDisc 100 and totalDisc
     * 15 set, getTotalNet still returns whatever setTotalNet stored, not 85.
     */
    @Column(name = "BEFORE_DISC")
    private BigDecimal beforeDisc;
    @Column(name = "TOTAL_DISC")
    private BigDecimal totalDisc;
    @Column(name = "TOTAL_NET")
    private BigDecimal totalNet;
    /**
     * MAS_NO is held as BigDecimal, so two equal numbers with different scale, such as 5 and 5.00,
     * are not equal under equals but compare as 0 with compareTo.
     */
    @Column(name = "MAS_NO")
    private BigDecimal masNo;
    @Column(name = "CHANGE")
    private BigDecimal change;
    @Column(name = "GRANT_TOTAL")
    private BigDecimal grantTotal;
    @Column(name = "DOC_ID")
    private String docId;
    /**
     * DOC_DATE, REF_DOC_DATE and LASTUPDATE are mutable java.util.Date objects kept by reference,
     * and they include time to the millisecond.
     */
    @Column(name = "DOC_DATE")
    private Date docDate;
    @Column(name = "REF_DOC_DATE")
    private Date refDocDate;
    /**
     * REF_DOC_ID and REF_DOC_DATE are stored apart from DOC_ID and DOC_DATE; the class does not
     * compare or link them.
     */
    @Column(name = "REF_DOC_ID")
    private String refDocId;
    @Column(name = "POS_NO")
    private String posNo;
    @Column(name = "REF_NO")
    private String refNo;
    /**
     * REMARK is free text stored as given, and no length limit is enforced in this class.
     */
    @Column(name = "REMARK")
    private String remark;
    /**
     * EINV_TYPE and EINV_CODE1 to EINV_CODE3 are four plain strings. No format is checked, and the
     * three codes are independent fields.
     */
    @Column(name = "EINV_TYPE")
    private String einvType;
    @Column(name = "EINV_CODE1")
    private String einvCode1;
    @Column(name = "EINV_CODE2")
    private String einvCode2;
    @Column(name = "EINV_CODE3")
    private String einvCode3;
    /**
     * LASTUPDATE and LASTUPDATE_USER_ID are not stamped automatically when a setter runs, so a
     * caller has to fill both.
     */
    @Column(name = "LASTUPDATE")
    private Date lastupdate;
    @Column(name = "LASTUPDATE_USER_ID")
    private String lastupdateUserId;

    /**
     * No-argument constructor for reflection-based instantiation. It leaves every field null,
     * including lineCount.
     */
    public Posmasv() {
    }

    /**
     * Getters hand back the stored value with no default substitution.
     */
    public BigInteger getRecKey() {
        return recKey;
    }

    /**
     * Setters store the argument as given, null included, with no validation.
     */
    public void setRecKey(BigInteger recKey) {
        this.recKey = recKey;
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

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getCollectionShopId() {
        return collectionShopId;
    }

    public void setCollectionShopId(String collectionShopId) {
        this.collectionShopId = collectionShopId;
    }

    public String getReturnId() {
        return returnId;
    }

    public void setReturnId(String returnId) {
        this.returnId = returnId;
    }

    public String getShoptypeId() {
        return shoptypeId;
    }

    public void setShoptypeId(String shoptypeId) {
        this.shoptypeId = shoptypeId;
    }

    public String getPmId() {
        return pmId;
    }

    public void setPmId(String pmId) {
        this.pmId = pmId;
    }

    public String getPosSourceId() {
        return posSourceId;
    }

    public void setPosSourceId(String posSourceId) {
        this.posSourceId = posSourceId;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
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

    /**
     * getType returns the TYPE column code as a Character, not a String, and null when unset.
     */
    public Character getType() {
        return type;
    }

    public void setType(Character type) {
        this.type = type;
    }

    public Character getZerotaxFlg() {
        return zerotaxFlg;
    }

    public void setZerotaxFlg(Character zerotaxFlg) {
        this.zerotaxFlg = zerotaxFlg;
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

    public String getTimeslotId() {
        return timeslotId;
    }

    public void setTimeslotId(String timeslotId) {
        this.timeslotId = timeslotId;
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

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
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

    public BigDecimal getReceipt() {
        return receipt;
    }

    public void setReceipt(BigDecimal receipt) {
        this.receipt = receipt;
    }

    public BigDecimal getTotalSales() {
        return totalSales;
    }

    public void setTotalSales(BigDecimal totalSales) {
        this.totalSales = totalSales;
    }

    public BigDecimal getTotalSalesExTax() {
        return totalSalesExTax;
    }

    public void setTotalSalesExTax(BigDecimal totalSalesExTax) {
        this.totalSalesExTax = totalSalesExTax;
    }

    public BigDecimal getTotalSalesTax() {
        return totalSalesTax;
    }

    public void setTotalSalesTax(BigDecimal totalSalesTax) {
        this.totalSalesTax = totalSalesTax;
    }

    public BigDecimal getTotalQty() {
        return totalQty;
    }

    public void setTotalQty(BigDecimal totalQty) {
        this.totalQty = totalQty;
    }

    public BigDecimal getTotalReturn() {
        return totalReturn;
    }

    public void setTotalReturn(BigDecimal totalReturn) {
        this.totalReturn = totalReturn;
    }

    public BigDecimal getTotalReturnExTax() {
        return totalReturnExTax;
    }

    public void setTotalReturnExTax(BigDecimal totalReturnExTax) {
        this.totalReturnExTax = totalReturnExTax;
    }

    public BigDecimal getTotalReturnTax() {
        return totalReturnTax;
    }

    public void setTotalReturnTax(BigDecimal totalReturnTax) {
        this.totalReturnTax = totalReturnTax;
    }

    /**
     * Returns a boxed Integer that may be null; assigning a null result to an int throws
     * NullPointerException.
     */
    public Integer getLineCount() {
        return lineCount;
    }

    public void setLineCount(Integer lineCount) {
        this.lineCount = lineCount;
    }

    public BigDecimal getNetSales() {
        return netSales;
    }

    public void setNetSales(BigDecimal netSales) {
        this.netSales = netSales;
    }

    public BigDecimal getNetSalesExTax() {
        return netSalesExTax;
    }

    public void setNetSalesExTax(BigDecimal netSalesExTax) {
        this.netSalesExTax = netSalesExTax;
    }

    public BigDecimal getTotalNetTax() {
        return totalNetTax;
    }

    public void setTotalNetTax(BigDecimal totalNetTax) {
        this.totalNetTax = totalNetTax;
    }

    public BigDecimal getReceivable() {
        return receivable;
    }

    public void setReceivable(BigDecimal receivable) {
        this.receivable = receivable;
    }

    public BigDecimal getTotalDeposit() {
        return totalDeposit;
    }

    public void setTotalDeposit(BigDecimal totalDeposit) {
        this.totalDeposit = totalDeposit;
    }

    public BigDecimal getTotalPts() {
        return totalPts;
    }

    public void setTotalPts(BigDecimal totalPts) {
        this.totalPts = totalPts;
    }

    public BigDecimal getTotalRefund() {
        return totalRefund;
    }

    public void setTotalRefund(BigDecimal totalRefund) {
        this.totalRefund = totalRefund;
    }

    public BigDecimal getTotalPrepayQty() {
        return totalPrepayQty;
    }

    public void setTotalPrepayQty(BigDecimal totalPrepayQty) {
        this.totalPrepayQty = totalPrepayQty;
    }

    public BigDecimal getTotalPrepayAmout() {
        return totalPrepayAmout;
    }

    /**
     * Stores totalPrepayAmout as given; it is not checked against totalPrepayQty.
     */
    public void setTotalPrepayAmout(BigDecimal totalPrepayAmout) {
        this.totalPrepayAmout = totalPrepayAmout;
    }

    public BigDecimal getRoundAmt() {
        return roundAmt;
    }

    public void setRoundAmt(BigDecimal roundAmt) {
        this.roundAmt = roundAmt;
    }

    public BigDecimal getReceive() {
        return receive;
    }

    public void setReceive(BigDecimal receive) {
        this.receive = receive;
    }

    public BigDecimal getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(BigDecimal payMoney) {
        this.payMoney = payMoney;
    }

    public BigDecimal getTotalTax() {
        return totalTax;
    }

    public void setTotalTax(BigDecimal totalTax) {
        this.totalTax = totalTax;
    }

    public BigDecimal getBeforeDisc() {
        return beforeDisc;
    }

    public void setBeforeDisc(BigDecimal beforeDisc) {
        this.beforeDisc = beforeDisc;
    }

    public BigDecimal getTotalDisc() {
        return totalDisc;
    }

    public void setTotalDisc(BigDecimal totalDisc) {
        this.totalDisc = totalDisc;
    }

    public BigDecimal getTotalNet() {
        return totalNet;
    }

    public void setTotalNet(BigDecimal totalNet) {
        this.totalNet = totalNet;
    }

    public BigDecimal getMasNo() {
        return masNo;
    }

    public void setMasNo(BigDecimal masNo) {
        this.masNo = masNo;
    }

    public BigDecimal getChange() {
        return change;
    }

    public void setChange(BigDecimal change) {
        this.change = change;
    }

    /**
     * Returns the stored GRANT_TOTAL only; it is not a sum of the other totals in this bean.
     */
    public BigDecimal getGrantTotal() {
        return grantTotal;
    }

    public void setGrantTotal(BigDecimal grantTotal) {
        this.grantTotal = grantTotal;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    /**
     * Returns the same Date instance the bean holds, so calling setTime on the result changes this
     * bean's docDate.
     */
    public Date getDocDate() {
        return docDate;
    }

    /**
     * Keeps the caller's Date reference. Pass a new Date when later changes to the caller's object
     * must not show up here.
     */
    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public Date getRefDocDate() {
        return refDocDate;
    }

    public void setRefDocDate(Date refDocDate) {
        this.refDocDate = refDocDate;
    }

    public String getRefDocId() {
        return refDocId;
    }

    public void setRefDocId(String refDocId) {
        this.refDocId = refDocId;
    }

    public String getPosNo() {
        return posNo;
    }

    public void setPosNo(String posNo) {
        this.posNo = posNo;
    }

    public String getRefNo() {
        return refNo;
    }

    public void setRefNo(String refNo) {
        this.refNo = refNo;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getEinvType() {
        return einvType;
    }

    public void setEinvType(String einvType) {
        this.einvType = einvType;
    }

    public String getEinvCode1() {
        return einvCode1;
    }

    public void setEinvCode1(String einvCode1) {
        this.einvCode1 = einvCode1;
    }

    public String getEinvCode2() {
        return einvCode2;
    }

    public void setEinvCode2(String einvCode2) {
        this.einvCode2 = einvCode2;
    }

    public String getEinvCode3() {
        return einvCode3;
    }

    public void setEinvCode3(String einvCode3) {
        this.einvCode3 = einvCode3;
    }

    public Date getLastupdate() {
        return lastupdate;
    }

    /**
     * Like setDocDate, this stores the reference itself, so a shared Date changed elsewhere
     * changes this value too.
     */
    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
    }

    public String getLastupdateUserId() {
        return lastupdateUserId;
    }

    public void setLastupdateUserId(String lastupdateUserId) {
        this.lastupdateUserId = lastupdateUserId;
    }

}
