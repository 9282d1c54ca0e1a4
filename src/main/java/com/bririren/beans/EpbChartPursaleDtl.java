/*
 * Carries one row of chart detail with two quantities side by side for one chartId and chartDate,
 * each field named for its column with @Column. The getters and setters only read or replace a
 * field, so no total or difference of the two quantities is kept here.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

public class EpbChartPursaleDtl implements Serializable {
    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    @Column(name = "SRC_REC_KEY")
    private BigDecimal srcRecKey;
    @Column(name = "CHART_ID")
    private String chartId;
    @Column(name = "CHART_DATE")
    private Date chartDate;
    /**
     * purQty and salesQty stay null until set, so code that subtracts one from the other must
     * check both, because BigDecimal.subtract throws NullPointerException on a null argument.
     */
    @Column(name = "PUR_QTY")
    private BigDecimal purQty;
    @Column(name = "SALES_QTY")
    private BigDecimal salesQty;

    public EpbChartPursaleDtl() {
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

    /**
     * Keeps the given Date object, not a copy, so later changes to that Date show through this
     * bean.
     */
    public void setChartDate(Date chartDate) {
        this.chartDate = chartDate;
    }

    public BigDecimal getPurQty() {
        return purQty;
    }

    public void setPurQty(BigDecimal purQty) {
        this.purQty = purQty;
    }

    public BigDecimal getSalesQty() {
        return salesQty;
    }

    public void setSalesQty(BigDecimal salesQty) {
        this.salesQty = salesQty;
    }
}
