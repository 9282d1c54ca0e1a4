/*
 * Carries one chart detail row: a record key, a source key, a chart id and date, and four
 * BigDecimal figures, each mapped by @Column and exposed through getters and setters. Nothing
 * computes or checks a value here, so thisYear and lastYear are stored as given rather than
 * derived from chartDate or amt.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

public class EpbChartDtl implements Serializable {
    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    /**
     * Held separately from recKey; nothing here links the two keys.
     */
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    @Column(name = "CHART_ID")
    private String chartId;
    /**
     * A mutable Date shared by reference through both accessors, so a caller editing it changes
     * this bean.
     */
    @Column(name = "CHART_DATE")
    private Date chartDate;
    /**
     * BigDecimal equals compares scale, so 2.5 and 2.50 differ under equals but compareTo returns
     * 0 for them.
     */
    @Column(name = "QTY")
    private BigDecimal qty;
    @Column(name = "AMT")
    private BigDecimal amt;
    @Column(name = "THIS_YEAR")
    private BigDecimal thisYear;
    @Column(name = "LAST_YEAR")
    private BigDecimal lastYear;

    public EpbChartDtl() {
    }

    public BigInteger getRecKey() {
        return recKey;
    }

    public void setRecKey(BigInteger recKey) {
        this.recKey = recKey;
    }

    public BigInteger getSrcRecKey() {
        return srcRecKey;
    }

    public void setSrcRecKey(BigInteger srcRecKey) {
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

    public BigDecimal getAmt() {
        return amt;
    }

    public void setAmt(BigDecimal amt) {
        this.amt = amt;
    }

    public BigDecimal getThisYear() {
        return thisYear;
    }

    public void setThisYear(BigDecimal thisYear) {
        this.thisYear = thisYear;
    }

    public BigDecimal getLastYear() {
        return lastYear;
    }

    public void setLastYear(BigDecimal lastYear) {
        this.lastYear = lastYear;
    }
}
