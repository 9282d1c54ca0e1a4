/*
 * Holds one row of REC_KEY, MAS_REC_KEY, PM_ID and PAY_MONEY behind plain getters and setters,
 * with no totals computed here.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;

public class ViewDayclosePaymentSum implements Serializable {
    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    /**
     * A second BigInteger key beside REC_KEY. The two are stored independently and neither is
     * checked against the other.
     */
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    @Column(name = "PM_ID")
    private String pmId;
    /**
     * PAY_MONEY as a BigDecimal keeps exact decimals. Add amounts with add and compare with
     * compareTo, since equals treats 2.5 and 2.50 as different.
     */
    @Column(name = "PAY_MONEY")
    private BigDecimal payMoney;

    public ViewDayclosePaymentSum() {
    }

    public BigInteger getRecKey() {
        return recKey;
    }

    public void setRecKey(BigInteger recKey) {
        this.recKey = recKey;
    }

    public BigInteger getMasRecKey() {
        return masRecKey;
    }

    public void setMasRecKey(BigInteger masRecKey) {
        this.masRecKey = masRecKey;
    }

    public String getPmId() {
        return pmId;
    }

    public void setPmId(String pmId) {
        this.pmId = pmId;
    }

    public BigDecimal getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(BigDecimal payMoney) {
        this.payMoney = payMoney;
    }

}
