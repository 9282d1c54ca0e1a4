/*
 * Holds one row's BigInteger key, a remark and a stkId String, each tagged by @Column, with plain
 * getters and setters that store values as given.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigInteger;

import javax.persistence.Column;

public class TrnFromBomlist implements Serializable {
    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    @Column(name = "REMARK")
    private String remark;
    @Column(name = "STK_ID")
    private String stkId;

    /**
     * Leaves the key, remark and stkId null until set.
     */
    public TrnFromBomlist() {
    }

    public BigInteger getRecKey() {
        return recKey;
    }

    public void setRecKey(BigInteger recKey) {
        this.recKey = recKey;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

}
