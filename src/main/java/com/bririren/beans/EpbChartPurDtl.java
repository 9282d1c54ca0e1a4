/*
 * Holds one row of chart detail in six nullable fields, each tagged with its column name through
 * @Column. Every method only reads or replaces one field, so nothing is computed or checked, and
 * the setters can be called in any order.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

public class EpbChartPurDtl implements Serializable {
    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    /**
     * Typed BigDecimal while recKey is BigInteger, so comparing the two needs a conversion first,
     * such as new BigDecimal(recKey).
     */
    @Column(name = "SRC_REC_KEY")
    private BigDecimal srcRecKey;
    @Column(name = "CHART_ID")
    private String chartId;
    @Column(name = "CHART_DATE")
    private Date chartDate;
    @Column(name = "QTY")
    private BigDecimal qty;
    /**
     * BigDecimal equals also compares scale, so a price of 2.5 and one of 2.50 are not equal,
     * while compareTo returns 0 for them.
     */
    @Column(name = "PRICE")
    private BigDecimal price;

    public EpbChartPurDtl() {
    }

    public BigInteger getRecKey() {
        return recKey;
    }

    public void setRecKey(BigInteger recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getSrcRecKey() {
        return srcRecKey;
    }

    public void setSrcRecKey(BigDecimal srcRecKey) {
        this.srcRecKey = srcRecKey;
    }

    public String getChartId() {
        return chartId;
    }

    public void setChartId(String chartId) {
        this.chartId = chartId;
    }

    public Date getChartDate() {
        return chartDate;
    }

    public void setChartDate(Date chartDate) {
        this.chartDate = chartDate;
    }

    public BigDecimal getQty() {
        return qty;
    }

    public void setQty(BigDecimal qty) {
        this.qty = qty;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }
}
