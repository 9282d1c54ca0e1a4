/*
 * Holds a screen's values as plain properties: the scanned PLU id, the tax invoice number,
 * amounts, and order and receive quantity totals. Nothing is computed here. Setters store whatever
 * they get, including null, and getters return the field unchanged, so any caller must keep the
 * totals in step.
 */
package com.solrolin.app.shopsodo.internal;

import java.math.BigDecimal;

public class UiBean {

    private String scanningPluId;
    private String taxInvNo;
    /**
     * srcAmt, taxAmt and totalAmt are separate fields; this class never checks that they add up.
     */
    private BigDecimal srcAmt;
    private BigDecimal taxAmt;
    private BigDecimal totalAmt;
    /**
     * Stored apart from totalAmt, and nothing here links the two values.
     */
    private BigDecimal accumulativeTotalAmt;
    private BigDecimal totalOrderQty;
    private BigDecimal totalReceiveQty;

    public BigDecimal getAccumulativeTotalAmt() {
        return accumulativeTotalAmt;
    }

    public void setAccumulativeTotalAmt(BigDecimal accumulativeTotalAmt) {
        this.accumulativeTotalAmt = accumulativeTotalAmt;
    }

    public BigDecimal getTotalOrderQty() {
        return totalOrderQty;
    }

    public void setTotalOrderQty(BigDecimal totalOrderQty) {
        this.totalOrderQty = totalOrderQty;
    }

    public BigDecimal getTotalReceiveQty() {
        return totalReceiveQty;
    }

    public void setTotalReceiveQty(BigDecimal totalReceiveQty) {
        this.totalReceiveQty = totalReceiveQty;
    }

    public BigDecimal getSrcAmt() {
        return srcAmt;
    }

    public void setSrcAmt(BigDecimal srcAmt) {
        this.srcAmt = srcAmt;
    }

    public BigDecimal getTaxAmt() {
        return taxAmt;
    }

    public void setTaxAmt(BigDecimal taxAmt) {
        this.taxAmt = taxAmt;
    }

    public String getTaxInvNo() {
        return taxInvNo;
    }

    public void setTaxInvNo(String taxInvNo) {
        this.taxInvNo = taxInvNo;
    }

    public BigDecimal getTotalAmt() {
        return totalAmt;
    }

    public void setTotalAmt(BigDecimal totalAmt) {
        this.totalAmt = totalAmt;
    }

    public String getScanningPluId() {
        return scanningPluId;
    }

    public void setScanningPluId(String scanningPluId) {
        this.scanningPluId = scanningPluId;
    }
}
