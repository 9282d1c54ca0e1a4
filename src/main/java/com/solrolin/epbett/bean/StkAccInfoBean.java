/*
 * Plain holder for a stock item's supplier, account, currency, tax and price figures; no field is
 * derived from another and all start null. It carries the price book fields of PurchasePriceBean
 * from pbCode to netPrice, but has no minPrice or pbItemRemark.
 */
package com.solrolin.epbett.bean;

import java.math.BigDecimal;

/**
 * The default supplier (account) of a stock item, its currency, tax and purchase price.
 */
public class StkAccInfoBean {

    /**
     * suppId and accId are stored independently; nothing here keeps them consistent.
     */
    private String suppId;
    private String accId;
    private String currId;
    /**
     * taxId and taxRate are set separately, so the rate is whatever the filler supplied, not
     * looked up from the id.
     */
    private String taxId;
    private BigDecimal taxRate;
    /**
     * pbCode through netPrice repeat the PurchasePriceBean fields of the same names.
     */
    private String pbCode;
    private BigDecimal pbPrice;
    private BigDecimal listPrice;
    private String discChr;
    private BigDecimal discNum;
    /**
     * BigDecimal keeps the scale it was set with, so 10.50 and 10.5 stay distinct values here even
     * though compareTo treats them as equal.
     */
    private BigDecimal netPrice;

    public String getSuppId() {
        return suppId;
    }

    public void setSuppId(String suppId) {
        this.suppId = suppId;
    }

    public String getAccId() {
        return accId;
    }

    public void setAccId(String accId) {
        this.accId = accId;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public String getTaxId() {
        return taxId;
    }

    public void setTaxId(String taxId) {
        this.taxId = taxId;
    }

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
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

    public BigDecimal getListPrice() {
        return listPrice;
    }

    public void setListPrice(BigDecimal listPrice) {
        this.listPrice = listPrice;
    }

    public String getDiscChr() {
        return discChr;
    }

    public void setDiscChr(String discChr) {
        this.discChr = discChr;
    }

    public BigDecimal getDiscNum() {
        return discNum;
    }

    public void setDiscNum(BigDecimal discNum) {
        this.discNum = discNum;
    }

    public BigDecimal getNetPrice() {
        return netPrice;
    }

    public void setNetPrice(BigDecimal netPrice) {
        this.netPrice = netPrice;
    }
}
