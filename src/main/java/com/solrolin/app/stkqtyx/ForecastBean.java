/*
 * Carries one forecast row between the code that builds it and the table that shows it, as a
 * mutable JavaBean. Each property is a private field with a plain getter and setter that neither
 * checks nor converts its value, so any property may be null and a row is filled by calling
 * setters one by one. ForecastIndicationSwitch reads the balance property to mark a row and build
 * its hint. Implementing Serializable lets rows go through standard Java serialization, which
 * needs every field type to be serializable; all field types here are.
 */
package com.solrolin.app.stkqtyx;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

/**
 * Holds one row of the stock forecast: the opening balance (type 'A') or one expected movement of
 * STKQTY with the running balance after it, as built by ForecastBufferingThread.
 */
public class ForecastBean implements Serializable {

    /**
     * Record key held as BigDecimal, while srcRecKey and srcLineRecKey are BigInteger, so copying
     * a key between them needs an explicit conversion such as toBigInteger or new
     * BigDecimal(BigInteger).
     */
    private BigDecimal recKey;
    /**
     * Boxed Character, so null can stand for "not set"; comparing it with a char literal such as
     * 'A' unboxes it and throws NullPointerException when it is null.
     */
    private Character type;
    /**
     * Running balance after this row: a negative value makes ForecastIndicationSwitch mark the
     * row, e.g. -5 gives the hint "Shortage: 5", while null or zero is not marked.
     */
    private BigDecimal balQty;
    private String stkId;
    private String storeId;
    private String stkattr1;
    private String stkattr2;
    private String stkattr3;
    private String stkattr4;
    private String stkattr5;
    private String batchId1;
    private String batchId2;
    private String batchId3;
    private String batchId4;
    private String srnId;
    private String csId;
    /**
     * Date is mutable, and setDueDate stores the given instance itself, so later changes the
     * caller makes to that Date show in this bean as well.
     */
    private Date dueDate;
    private String orgId;
    private String qtyareaId;
    private String srcCode;
    /**
     * Stored as given by setSrcDocDate, the same way as dueDate, so the bean and its caller share
     * one Date instance.
     */
    private Date srcDocDate;
    private String srcDocId;
    /**
     * BigInteger, unlike recKey; see the note on recKey about converting between the two key
     * types.
     */
    private BigInteger srcLineRecKey;
    private String srcLocId;
    private BigInteger srcRecKey;
    /**
     * Kept separately from balQty; nothing in this class derives one from the other, so whoever
     * fills the row must set both.
     */
    private BigDecimal stkQty;
    /**
     * Boxed like type, so it may be null and unboxing it then throws NullPointerException.
     */
    private Character statusFlg;
    private String uom;
    private BigDecimal uomQty;
    private String uomId;
    private BigDecimal uomRatio;
    private String userId;

    /**
     * A public no-argument constructor, since the block is given only the class and must create
     * instances itself.
     */
    public ForecastBean() {
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public Character getType() {
        return type;
    }

    public void setType(Character type) {
        this.type = type;
    }

    public BigDecimal getBalQty() {
        return balQty;
    }

    /**
     * No check is made, so a null balance is accepted and simply counts as no shortage in
     * ForecastIndicationSwitch.
     */
    public void setBalQty(BigDecimal balQty) {
        this.balQty = balQty;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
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

    public String getBatchId1() {
        return batchId1;
    }

    public void setBatchId1(String batchId1) {
        this.batchId1 = batchId1;
    }

    public String getBatchId2() {
        return batchId2;
    }

    public void setBatchId2(String batchId2) {
        this.batchId2 = batchId2;
    }

    public String getBatchId3() {
        return batchId3;
    }

    public void setBatchId3(String batchId3) {
        this.batchId3 = batchId3;
    }

    public String getBatchId4() {
        return batchId4;
    }

    public void setBatchId4(String batchId4) {
        this.batchId4 = batchId4;
    }

    public String getSrnId() {
        return srnId;
    }

    public void setSrnId(String srnId) {
        this.srnId = srnId;
    }

    public String getCsId() {
        return csId;
    }

    public void setCsId(String csId) {
        this.csId = csId;
    }

    public Date getDueDate() {
        return dueDate;
    }

    /**
     * Stores the reference without copying; see the note on the dueDate field.
     */
    public void setDueDate(Date dueDate) {
        this.dueDate = dueDate;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getQtyareaId() {
        return qtyareaId;
    }

    public void setQtyareaId(String qtyareaId) {
        this.qtyareaId = qtyareaId;
    }

    public String getSrcCode() {
        return srcCode;
    }

    public void setSrcCode(String srcCode) {
        this.srcCode = srcCode;
    }

    public Date getSrcDocDate() {
        return srcDocDate;
    }

    public void setSrcDocDate(Date srcDocDate) {
        this.srcDocDate = srcDocDate;
    }

    public String getSrcDocId() {
        return srcDocId;
    }

    public void setSrcDocId(String srcDocId) {
        this.srcDocId = srcDocId;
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

    public BigInteger getSrcRecKey() {
        return srcRecKey;
    }

    public void setSrcRecKey(BigInteger srcRecKey) {
        this.srcRecKey = srcRecKey;
    }

    public BigDecimal getStkQty() {
        return stkQty;
    }

    public void setStkQty(BigDecimal stkQty) {
        this.stkQty = stkQty;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getUom() {
        return uom;
    }

    public void setUom(String uom) {
        this.uom = uom;
    }

    public BigDecimal getUomQty() {
        return uomQty;
    }

    public void setUomQty(BigDecimal uomQty) {
        this.uomQty = uomQty;
    }

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
    }

    public BigDecimal getUomRatio() {
        return uomRatio;
    }

    public void setUomRatio(BigDecimal uomRatio) {
        this.uomRatio = uomRatio;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
