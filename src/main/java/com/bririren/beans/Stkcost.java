/*
 * Serializable JavaBean that carries one stock cost row: a key, area and organisation ids, stock
 * type and id, IN and OUT quantities, FYEAR and FPERIOD numbers, and the O_STK_QTY and C_STK_QTY
 * quantities. Each field is annotated with its column name and passes through a plain getter and
 * setter. No quantity is derived from another here; each is stored and returned exactly as set.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;

public class Stkcost implements Serializable {
    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    @Column(name = "VALAREA_ID")
    private String valareaId;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "STK_TYPE")
    private Character stkType;
    @Column(name = "STK_ID")
    private String stkId;
    /**
     * Quantities are BigDecimal, so arithmetic on them keeps exact decimal digits; compare them
     * with compareTo, because equals treats 5.0 and 5.00 as different.
     */
    @Column(name = "IN_QTY")
    private BigDecimal inQty;
    @Column(name = "OUT_QTY")
    private BigDecimal outQty;
    /**
     * Boxed Short values range from -32768 to 32767 and may be null; unboxing a null one to short
     * throws NullPointerException.
     */
    @Column(name = "FYEAR")
    private Short fyear;
    @Column(name = "FPERIOD")
    private Short fperiod;
    /**
     * The field keeps its capital first letter. For getOStkQty, the JavaBeans naming rule leaves a
     * name whose first two letters are capitals undecapitalized, so the bean property is named
     * OStkQty and matches this field.
     */
    @Column(name = "O_STK_QTY")
    private BigDecimal OStkQty;
    @Column(name = "C_STK_QTY")
    private BigDecimal CStkQty;

    public Stkcost() {
    }

    public BigInteger getRecKey() {
        return recKey;
    }

    public void setRecKey(BigInteger recKey) {
        this.recKey = recKey;
    }

    public String getValareaId() {
        return valareaId;
    }

    public void setValareaId(String valareaId) {
        this.valareaId = valareaId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public Character getStkType() {
        return stkType;
    }

    public void setStkType(Character stkType) {
        this.stkType = stkType;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public BigDecimal getInQty() {
        return inQty;
    }

    public void setInQty(BigDecimal inQty) {
        this.inQty = inQty;
    }

    public BigDecimal getOutQty() {
        return outQty;
    }

    public void setOutQty(BigDecimal outQty) {
        this.outQty = outQty;
    }

    public Short getFyear() {
        return fyear;
    }

    public void setFyear(Short fyear) {
        this.fyear = fyear;
    }

    public Short getFperiod() {
        return fperiod;
    }

    public void setFperiod(Short fperiod) {
        this.fperiod = fperiod;
    }

    public BigDecimal getOStkQty() {
        return OStkQty;
    }

    public void setOStkQty(BigDecimal OStkQty) {
        this.OStkQty = OStkQty;
    }

    public BigDecimal getCStkQty() {
        return CStkQty;
    }

    public void setCStkQty(BigDecimal CStkQty) {
        this.CStkQty = CStkQty;
    }
}
