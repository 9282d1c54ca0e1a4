/*
 * Mutable holder for one purchase price result; it has no logic of its own.
 * EpPurpbutl.getPurchasePrice always returns a new instance. There, pbPrice, listPrice, netPrice
 * and minPrice are multiplied by uomRatio when pricing per unit of measure, while the discount
 * fields and the remark are copied unscaled.
 */
package com.solrolin.epbett.bean;

import java.math.BigDecimal;

/**
 * A purchase price found for a stock line: the price book it came from, its price, the list price, discount and net price.
 */
public class PurchasePriceBean {

    /**
     * DOC_ID of the PURPB_MAS price book whose PURPB_ITEM row supplied the figures.
     */
    private String pbCode;
    private BigDecimal pbPrice;
    private BigDecimal listPrice;
    /**
     * discChr and discNum are the only price-related fields EpPurpbutl does not multiply by the
     * unit factor.
     */
    private String discChr;
    private BigDecimal discNum;
    private BigDecimal netPrice;
    /**
     * Scaled by the same unit factor as the other prices, so it stays comparable with netPrice.
     */
    private BigDecimal minPrice;
    private String pbItemRemark;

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

    public BigDecimal getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(BigDecimal minPrice) {
        this.minPrice = minPrice;
    }

    public String getPbItemRemark() {
        return pbItemRemark;
    }

    public void setPbItemRemark(String pbItemRemark) {
        this.pbItemRemark = pbItemRemark;
    }
}
