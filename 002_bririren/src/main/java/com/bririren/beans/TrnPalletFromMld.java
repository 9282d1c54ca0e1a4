package com.bririren.beans;

import java.io.Serializable;
import java.math.BigInteger;

import javax.persistence.Column;

public class TrnPalletFromMld implements Serializable {
    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    @Column(name = "LINE_REC_KEY")
    private BigInteger lineRecKey;

    public TrnPalletFromMld() {
    }

    public BigInteger getRecKey() {
        return recKey;
    }

    public void setRecKey(BigInteger recKey) {
        this.recKey = recKey;
    }

    public BigInteger getLineRecKey() {
        return lineRecKey;
    }

    public void setLineRecKey(BigInteger lineRecKey) {
        this.lineRecKey = lineRecKey;
    }

}
