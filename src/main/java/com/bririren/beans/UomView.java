/*
 * Holds one row pairing STK_ID with a UOM, its UOM_ID and a UOM_RATIO, plus REC_KEY. All sit
 * behind plain getters and setters with no checks, and all five fields start null and are set
 * independently.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;

public class UomView implements Serializable {
    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    @Column(name = "UOM")
    private String uom;
    /**
     * UOM_RATIO is a BigDecimal and is not checked here, so zero, negative or null ratios are
     * stored as given. A caller dividing by it must handle zero, as BigDecimal.divide by zero
     * throws ArithmeticException.
     */
    @Column(name = "UOM_RATIO")
    private BigDecimal uomRatio;
    @Column(name = "UOM_ID")
    private String uomId;
    @Column(name = "STK_ID")
    private String stkId;

    public UomView() {
    }

    public BigInteger getRecKey() {
        return recKey;
    }

    public void setRecKey(BigInteger recKey) {
        this.recKey = recKey;
    }

    public String getUom() {
        return uom;
    }

    public void setUom(String uom) {
        this.uom = uom;
    }

    public BigDecimal getUomRatio() {
        return uomRatio;
    }

    public void setUomRatio(BigDecimal uomRatio) {
        this.uomRatio = uomRatio;
    }

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

}
