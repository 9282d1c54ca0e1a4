/*
 * Carries one record's column values as a mutable, serializable JavaBean, grouped as location,
 * organisation and user IDs, party IDs with their city, country and state IDs, currency IDs,
 * document fields and free text. Each field has a plain getter and setter, and none checks, copies
 * or derives a value. The no-argument constructor leaves every field null, so callers must set
 * whichever columns they rely on before reading them. Related values, such as an ID and the
 * matching name or the record key and the line key, sit in separate fields that nothing keeps
 * consistent.
 */
package com.bririren.beans;

import java.math.BigDecimal;
import java.util.Date;
import java.io.Serializable;
import java.math.BigInteger;

import javax.persistence.Column;

public class TrnPalletFromMld implements Serializable {
    /**
     * Explicit so serialization compatibility does not depend on a hash computed from this long
     * field list; fields absent from a stream being read come back null.
     */
    private static final long serialVersionUID = 1L;
    /**
     * One of two BigInteger keys here, the other being lineRecKey; compare either with equals,
     * because == tests object identity.
     */
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    @Column(name = "LOC_ID")
    private String locId;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "USER_ID")
    private String userId;
    @Column(name = "VSL_ID")
    private String vslId;
    @Column(name = "MLLOC_ID")
    private String mllocId;
    @Column(name = "TRANSPORT_ID")
    private String transportId;
    @Column(name = "MARKING")
    private String marking;
    /**
     * Four party ID columns follow: CUST_ID, SHIP_ID, BILL_ID and CONS_ID, each an independent
     * String.
     */
    @Column(name = "CUST_ID")
    private String custId;
    @Column(name = "SHIP_ID")
    private String shipId;
    @Column(name = "BILL_ID")
    private String billId;
    @Column(name = "CONS_ID")
    private String consId;
    /**
     * Two separate currency columns, CURR_ID and SHIP_CURR_ID; neither setter changes the other.
     */
    @Column(name = "CURR_ID")
    private String currId;
    @Column(name = "SHIP_CURR_ID")
    private String shipCurrId;
    /**
     * City, country and state ID columns come in three sets, prefixed CONS, CUST and SHIP;
     * updating a party's ID does not clear or change its address IDs.
     */
    @Column(name = "CONS_CITY_ID")
    private String consCityId;
    @Column(name = "CONS_COUNTRY_ID")
    private String consCountryId;
    @Column(name = "CONS_STATE_ID")
    private String consStateId;
    @Column(name = "CUST_CITY_ID")
    private String custCityId;
    @Column(name = "CUST_COUNTRY_ID")
    private String custCountryId;
    @Column(name = "CUST_STATE_ID")
    private String custStateId;
    @Column(name = "SHIP_CITY_ID")
    private String shipCityId;
    @Column(name = "SHIP_COUNTRY_ID")
    private String shipCountryId;
    @Column(name = "SHIP_STATE_ID")
    private String shipStateId;
    @Column(name = "PKG_UOM")
    private String pkgUom;
    @Column(name = "SUPP_ID")
    private String suppId;
    /**
     * Boxed Character, so the status stays null until set; unboxing that null into a char throws
     * NullPointerException.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "DOC_ID")
    private String docId;
    /**
     * CUST_NAME is held apart from CUST_ID, so setting custId leaves custName unchanged; SUPP_NAME
     * and SUPP_ID behave the same way.
     */
    @Column(name = "CUST_NAME")
    private String custName;
    @Column(name = "DESCRIPTION")
    private String description;
    @Column(name = "REMARK")
    private String remark;
    @Column(name = "SUPP_NAME")
    private String suppName;
    /**
     * Second BigInteger key, stored apart from recKey; neither setter reads or changes the other.
     */
    @Column(name = "LINE_REC_KEY")
    private BigInteger lineRecKey;
    @Column(name = "DOC_DATE")
    private Date docDate;
    /**
     * BigDecimal equals counts scale, so an item number of 3.0 is not equal to 3 though compareTo
     * gives 0.
     */
    @Column(name = "ITEM_NO")
    private BigDecimal itemNo;

    public TrnPalletFromMld() {
    }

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

    public String getVslId() {
        return vslId;
    }

    public void setVslId(String vslId) {
        this.vslId = vslId;
    }

    public String getMllocId() {
        return mllocId;
    }

    public void setMllocId(String mllocId) {
        this.mllocId = mllocId;
    }

    public String getTransportId() {
        return transportId;
    }

    public void setTransportId(String transportId) {
        this.transportId = transportId;
    }

    public String getMarking() {
        return marking;
    }

    public void setMarking(String marking) {
        this.marking = marking;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getShipId() {
        return shipId;
    }

    public void setShipId(String shipId) {
        this.shipId = shipId;
    }

    public String getBillId() {
        return billId;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public String getConsId() {
        return consId;
    }

    public void setConsId(String consId) {
        this.consId = consId;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public String getShipCurrId() {
        return shipCurrId;
    }

    public void setShipCurrId(String shipCurrId) {
        this.shipCurrId = shipCurrId;
    }

    public String getConsCityId() {
        return consCityId;
    }

    public void setConsCityId(String consCityId) {
        this.consCityId = consCityId;
    }

    public String getConsCountryId() {
        return consCountryId;
    }

    public void setConsCountryId(String consCountryId) {
        this.consCountryId = consCountryId;
    }

    public String getConsStateId() {
        return consStateId;
    }

    public void setConsStateId(String consStateId) {
        this.consStateId = consStateId;
    }

    public String getCustCityId() {
        return custCityId;
    }

    public void setCustCityId(String custCityId) {
        this.custCityId = custCityId;
    }

    public String getCustCountryId() {
        return custCountryId;
    }

    public void setCustCountryId(String custCountryId) {
        this.custCountryId = custCountryId;
    }

    public String getCustStateId() {
        return custStateId;
    }

    public void setCustStateId(String custStateId) {
        this.custStateId = custStateId;
    }

    public String getShipCityId() {
        return shipCityId;
    }

    public void setShipCityId(String shipCityId) {
        this.shipCityId = shipCityId;
    }

    public String getShipCountryId() {
        return shipCountryId;
    }

    public void setShipCountryId(String shipCountryId) {
        this.shipCountryId = shipCountryId;
    }

    public String getShipStateId() {
        return shipStateId;
    }

    public void setShipStateId(String shipStateId) {
        this.shipStateId = shipStateId;
    }

    public String getPkgUom() {
        return pkgUom;
    }

    public void setPkgUom(String pkgUom) {
        this.pkgUom = pkgUom;
    }

    public String getSuppId() {
        return suppId;
    }

    public void setSuppId(String suppId) {
        this.suppId = suppId;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSuppName() {
        return suppName;
    }

    public void setSuppName(String suppName) {
        this.suppName = suppName;
    }

    public BigInteger getLineRecKey() {
        return lineRecKey;
    }

    public void setLineRecKey(BigInteger lineRecKey) {
        this.lineRecKey = lineRecKey;
    }

    /**
     * Returns the stored Date reference itself; calling setTime on it alters this bean as well.
     */
    public Date getDocDate() {
        return docDate;
    }

    /**
     * Keeps the caller's Date instead of a copy, so later mutation through that reference changes
     * docDate here.
     */
    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public BigDecimal getItemNo() {
        return itemNo;
    }

    public void setItemNo(BigDecimal itemNo) {
        this.itemNo = itemNo;
    }
}
